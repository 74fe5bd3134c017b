/*
 * Checked exception for errors the server reports. Its getMessage() text is fixed at construction,
 * so later writes to the public fields don't change it.
 */
package com.prirarix.data.api;

/**
 * 服务器下发异常
 */
public class ServerException extends Exception {

    public int errorCode;
    public String command;
    public String errorDes;

    public ServerException(int errorCode, String errorDes, String command) {
        super("ServerException - " + errorCode + " - "
                + errorDes + " - " + command);
        this.errorCode = errorCode;
        this.errorDes = errorDes;
        this.command = command;
    }
}
