/*
 * One comment on a living-circle post, tied to its post by PostId, with author data and a reply
 * count.
 */
package com.prirarix.data.model;

public class LifeCircleComment {

    public int CommentId;
    public int PostId;
    public int UserId;
    public String UserText;
    public String UserAvatar;
    public String CreateDate;
    public int ReplyCount;
    public String Text;
}
