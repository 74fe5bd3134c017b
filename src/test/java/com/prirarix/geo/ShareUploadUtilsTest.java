package com.prirarix.geo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prirarix.FqApplication;
import com.prirarix.stub.ApiServer;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** A picture goes through the Qiniu SDK to the upload host named by the API setting. */
@RunWith(RobolectricTestRunner.class)
public class ShareUploadUtilsTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        server.start(0);
        System.setProperty("prirarix.api.url", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("prirarix.api.url");
    }

    @Test
    public void pictureIsUploaded() throws Exception {
        File picture = new File(FqApplication.getInstance().getCacheDir(), "dish.jpg");
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 0, 13, 10, (byte) 0xff, (byte) 0xd9};
        Files.write(picture.toPath(), bytes);
        final ResponseInfo[] info = new ResponseInfo[1];
        final JSONObject[] answer = new JSONObject[1];

        FqApplication.getInstance().getUploadManager().put(picture.getPath(), "dish-1", "probe:token", (key, i, response) -> {
            info[0] = i;
            answer[0] = response;
        }, null);
        for (int i = 0; i < 100 && info[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(String.valueOf(info[0]), info[0].isOK());
        assertArrayEquals(bytes, server.uploadedFile(answer[0].getString("key")));
    }
}
