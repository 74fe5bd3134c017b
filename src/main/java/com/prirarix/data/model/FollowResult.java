/*
 * Payload of ApiService.followUser, holding the follow state after the call.
 */
package com.prirarix.data.model;

public class FollowResult {

    /**
     * 现在是否已经关注
     */
    public boolean nowFollowed;
}
