package com.prirarix;

import com.prirarix.data.DataManager;
import com.prirarix.data.model.UserToken;
import com.prirarix.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starts the API stand-in on a free loopback port and points the app at it, as a run would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        server.start(0);
        System.setProperty("prirarix.api.url", server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("prirarix.api.url");
    }

    protected DataManager dataManager() {
        return FqApplication.getInstance().getAppComponent().getDataManager();
    }

    /** Registers an account through the app's DataManager; the account is then the signed-in one. */
    protected UserToken signUp(String phone, String password) {
        dataManager().sendVerifyCode(phone).toBlocking().single();
        return dataManager().register(phone, server.verifyCode(phone), password).toBlocking().single();
    }

    /** Lets the network calls (on Rx's io threads) finish and their results reach the main looper. */
    protected static void settle() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
