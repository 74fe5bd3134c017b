/*
 * Payload that ApiService.giveTicket parses into: three ticket counts reported after a transfer.
 */
package com.prirarix.data.model;

/**
 * 转赠饭票的返回结果
 */
public class GiveTicketResult {
    public int senderTicket; // 赠送者拥有的饭票数量
    public int senderCreditTicket; // 赠送者拥有的信用饭票数量
    public int targetCreditTicket; // 接受者所拥有的信用饭票数
}
