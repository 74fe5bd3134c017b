/*
 * Wraps one UserProfile in a public field that callers may reassign or leave null.
 */
package com.prirarix.data.holder;

import com.prirarix.data.model.UserProfile;

public class UserProfileHolder {

    public UserProfile profile;

    public UserProfileHolder(UserProfile profile) {
        this.profile = profile;
    }
}
