package com.prirarix.data.model;

/**
 * 授权方式
 */
public enum AuthType {
    /**
     * 注册
     */
    REGISTER,
    /**
     * 忘记密码
     */
    FORGET_PASSWORD,
    /**
     * 绑定手机
     */
    BIND_PHONE,
}
