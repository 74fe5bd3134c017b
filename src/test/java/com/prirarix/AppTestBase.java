package com.prirarix;

import com.prirarix.data.DataManager;
import com.prirarix.data.model.UserToken;
import com.prirarix.stub.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** Starts the API stand-in on a free loopback port and points the app at it, as a run would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debounce is one static flag, turned back on by a post that a test
        // ending right after a click drops; each test starts with clicks enabled.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The default EventBus outlives a test: its screens stay subscribed, and its main-thread
        // poster waits forever on a message that the last test's looper dropped. A new one each test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = new ApiServer();
        // Port 0 lets the system choose a free port; baseUrl then gives the address the app uses.
        server.start(0);
        // The app reads its API address from this property; stopServer clears it so no later test
        // sees a stopped server's address.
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
        // The code must be requested first, since server.verifyCode gives the code issued to that
        // phone.
        dataManager().sendVerifyCode(phone).toBlocking().single();
        return dataManager().register(phone, server.verifyCode(phone), password).toBlocking().single();
    }

    /** Lets the network calls (on Rx's io threads) finish and their results reach the main looper. */
    protected static void settle() {
        // Fifty rounds of 20 ms, about one second, for io-thread work. Each round drains the main
        // looper so results posted meanwhile run, and a final idle drains what the last sleep
        // brought.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps going.
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
