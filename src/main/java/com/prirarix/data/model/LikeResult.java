/*
 * Payload of ApiService.likeLifeCircle, holding the post's like state after the call.
 */
package com.prirarix.data.model;

public class LikeResult {

    /**
     * 现在是否已经点赞
     */
    public boolean nowLiked;
}
