/*
 * Credential pair from login or register; isValid needs a UserId above 0 and a Token that is
 * neither null nor empty.
 */
package com.prirarix.data.model;

import android.text.TextUtils;

public class UserToken {

    public int UserId;
    public String Token;

    public UserToken(int userId, String token) {
        UserId = userId;
        Token = token;
    }

    public boolean isValid() {
        return UserId > 0 && !TextUtils.isEmpty(Token);
    }
}
