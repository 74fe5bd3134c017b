/*
 * Keeps the login token and profile in memory and mirrors each change into a private
 * SharedPreferences file as Gson JSON, so a new instance restores both from disk. getInstance ties
 * the instance to the current Application object and rebuilds it when that object changes.
 * DataManager writes the token after login and registration, and the profile when users load their
 * own data.
 */
package com.prirarix.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prirarix.FqApplication;
import com.prirarix.data.model.UserProfile;
import com.prirarix.data.model.UserToken;

/**
 * 登录状态：token 与用户资料，保存在 SharedPreferences 中，重启后仍在
 */
public class UserSession {

    private static final String PREFS = "user_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PROFILE = "profile";

    private static UserSession instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private UserToken token;
    private UserProfile profile;

    private UserSession(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Gson returns null for a null string, so a first launch starts with no token and no
        // profile.
        token = gson.fromJson(prefs.getString(KEY_TOKEN, null), UserToken.class);
        profile = gson.fromJson(prefs.getString(KEY_PROFILE, null), UserProfile.class);
    }

    public static synchronized UserSession getInstance() {
        // 每个 Application 实例（如每次测试）读取自己的 SharedPreferences
        if (instance == null || instance.context != FqApplication.getInstance()) {
            instance = new UserSession(FqApplication.getInstance());
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return token != null && token.isValid();
    }

    public UserToken getToken() {
        return token;
    }

    public void setToken(UserToken token) {
        this.token = token;
        // apply() writes in the background. The field is updated first, so readers see the new
        // token at once.
        prefs.edit().putString(KEY_TOKEN, gson.toJson(token)).apply();
    }

    public int getUserId() {
        // 0 stands for no token; ids compared with this get 0 after logout.
        return token != null ? token.UserId : 0;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
        prefs.edit().putString(KEY_PROFILE, gson.toJson(profile)).apply();
    }

    public void logout() {
        token = null;
        profile = null;
        // clear() removes every key in this preferences file, token and profile alike.
        prefs.edit().clear().apply();
    }
}
