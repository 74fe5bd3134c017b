/*
 * List entry for a user. Equality and hash depend only on UserId, so two objects with the same id
 * count as one in sets, maps and List.remove.
 */
package com.prirarix.data.model;

/**
 * 用户列表中的用户
 */
public class User {
    public int UserId;
    public String UserName;
    public String UserAvatar;
    public int UserFansCount;

    /** 同一用户（UserId 相同）不重复邀请 */
    @Override
    public boolean equals(Object o) {
        // Comparing getClass means an instance of a subclass never equals a plain User.
        return this == o || o != null && getClass() == o.getClass() && UserId == ((User) o).UserId;
    }

    @Override
    public int hashCode() {
        return UserId;
    }
}
