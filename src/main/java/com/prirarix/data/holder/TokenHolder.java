/*
 * Wraps one token string in a public field that can be reassigned.
 */
package com.prirarix.data.holder;

public class TokenHolder {

    public String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
