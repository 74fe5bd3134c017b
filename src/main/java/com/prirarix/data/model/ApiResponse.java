/*
 * Generic envelope that every ApiService reply is parsed into, with the payload typed by T.
 */
package com.prirarix.data.model;

/**
 * 通用解析对象
 */
public class ApiResponse<T> {

    public static final int SUCCESS = 0;

    public int ErrorId;
    public String Command;
    public String ErrorDes;
    public T Data;
}
