/*
 * Payload type that ApiService.addParty parses its reply's Data into, holding one party id.
 */
package com.prirarix.data.model;

/**
 * 创建饭局的返回字段
 */
public class AddPartyResult {

    public int partyId;
}
