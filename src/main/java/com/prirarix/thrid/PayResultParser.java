/*
 * Extracts the resultStatus value from a semicolon-separated payment result string. The value
 * stays null when the input is null or has no matching part.
 */
package com.prirarix.thrid;

/**
 * 解析支付宝支付结果：resultStatus={9000};memo={...};result={...}
 */
public class PayResultParser {

    private String resultStatus;

    public PayResultParser(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                // Strips the "resultStatus={" prefix and the closing brace, so "resultStatus={42}"
                // gives "42". If several parts match, the last one wins.
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
