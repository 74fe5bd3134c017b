/*
 * One rating from one user to another, with score, text, rank fields and both user ids, returned
 * by getUserComments.
 */
package com.prirarix.data.model;

public class UserComment {

    public int FromUserId;
    public String FromUserName;
    public String FromUserAvatar;
    public int Score;
    public String CommentText;
    public String CreateDate;
    public int UserRankId;
    public int Rank;
    public int ToUserId;
}
