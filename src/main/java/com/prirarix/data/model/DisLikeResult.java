/*
 * Payload of ApiService.dislikeLifeCircle, holding the post's dislike state after the call.
 */
package com.prirarix.data.model;

public class DisLikeResult {

    /**
     * 现在是否点过不喜欢
     */
    public boolean nowDisliked;
}
