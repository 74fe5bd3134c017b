/*
 * Payload of getFollowers: a list of users plus a separate followCount number.
 */
package com.prirarix.data.model;

import java.util.List;

public class UserList {

    public List<User> list;
    public int followCount;
}
