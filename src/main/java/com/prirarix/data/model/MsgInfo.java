/*
 * An application message with sender details and a party id; getMessageText picks its display
 * sentence from ApproveType.
 */
package com.prirarix.data.model;

/**
 * 申请消息
 */
public class MsgInfo {

    public String CreateDate;
    public boolean Handled;
    public int MessageId;
    public int UserId;
    public int SenderId;
    public String SenderName;
    public String SenderAvatar;
    public int PartyId;
    public int ApproveType; // 记录申请类型：0表示发起饭局的请求；1(2,3,4)表示加入饭局的请求

    public String getMessageText() {
        String msg;
        // Codes 1 to 4 share the invitation text. Code 0 and any unlisted code, such as 9, fall
        // through to the request text.
        switch (ApproveType) {
        case 1:
        case 2:
        case 3:
        case 4:
            msg = SenderName + "向我发起了一个饭局邀请";
            break;
        case 0:
        default:
            msg = SenderName + "向我发起了一个吃饭请求";
            break;
        }
        return msg;
    }
}
