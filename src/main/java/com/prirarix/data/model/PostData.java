/*
 * Request body for every ApiService call. The map constructor turns params into a JSON string,
 * which the second constructor stores in data.
 */
package com.prirarix.data.model;

import com.prirarix.geo.AppUtils;
import com.google.gson.Gson;

import java.util.Map;

public class PostData {

    public String userId;
    public String sign;
    public String command;
    public String data;

    public PostData(String userId, String signSalt, String command, Map<String, Object> params) {
        this(userId, signSalt, command, new Gson().toJson(params));
    }

    public PostData(String userId, String signSalt, String command, String dataJson) {
        this.userId = userId;
        this.command = command;
        // The signed text is userId, command and signSalt concatenated in that order; data is not
        // part of it.
        this.sign = AppUtils.digestHex(userId + command + signSalt);
        data = dataJson;
    }
}
