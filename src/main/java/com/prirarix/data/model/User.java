package com.prirarix.data.model;

/**
 * 用户列表中的用户
 */
public class User {
    public int UserId;
    public String UserName;
    public String UserAvatar;
    public int UserFansCount;
}
