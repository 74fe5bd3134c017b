/*
 * One living-circle post from getLifeCircles. It holds the author, text, '#'-joined image URLs,
 * preview comments, counts, and the viewer's like and dislike flags.
 */
package com.prirarix.data.model;

import java.util.List;

public class LifeCircle {

    public int PostId;
    public int UserId;
    public String UserText;
    public String UserAvatar;
    public String CreateDate;
    public String Text;
    /**
     * 用#分割的url
     */
    public String Images;

    public List<LifeCircleComment> PreviewComments;
    public int LikeCount;
    public int DislikeCount;
    public int CommentCount;

    public String LastReplyDate;
    public boolean Liked;
    public boolean Disliked;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LifeCircle that = (LifeCircle) o;

        // Equality and hash use PostId only. A refreshed copy with new counts or comments
        // therefore counts as the same post in lists and sets.
        return PostId == that.PostId;

    }

    @Override
    public int hashCode() {
        return PostId;
    }
}
