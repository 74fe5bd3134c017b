/*
 * Turns each server call into an RxJava Observable. A method packs its arguments with params(),
 * wraps them in a PostData with a command name and the caller's identity through one of the post()
 * overloads, passes that to the matching ApiService call, and unwraps the ApiResponse with
 * result(). Login, third-party login and registration store the returned token in UserSession.
 * Loading one's own profile stores it there and posts it on EventBus. Methods without a token
 * parameter read the current token from UserSession when they are called.
 */
package com.prirarix.data;

import com.prirarix.data.api.ApiService;
import com.prirarix.data.api.ServerException;
import com.prirarix.data.holder.UserProfileHolder;
import com.prirarix.data.model.AddPartyResult;
import com.prirarix.data.model.ApiResponse;
import com.prirarix.data.model.DisLikeResult;
import com.prirarix.data.model.Dishes;
import com.prirarix.data.model.FollowResult;
import com.prirarix.data.model.GiveTicketResult;
import com.prirarix.data.model.LifeCircle;
import com.prirarix.data.model.LifeCircleComment;
import com.prirarix.data.model.LikeResult;
import com.prirarix.data.model.MsgInfo;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.PostData;
import com.prirarix.data.model.User;
import com.prirarix.data.model.UserComment;
import com.prirarix.data.model.UserList;
import com.prirarix.data.model.UserProfile;
import com.prirarix.data.model.UserToken;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 所有接口请求：组装 PostData，调用 ApiService，ErrorId 非 0 时抛出 ServerException
 */
@Singleton
public class DataManager {

    private final ApiService apiService;

    @Inject
    public DataManager(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Reads the arguments as alternating key and value, so params("PartyId", 7) yields {PartyId=7}
     * and params() yields an empty map. Each key must be a String. With an odd count the last key
     * has no value, and keyValues[i + 1] throws ArrayIndexOutOfBoundsException. A repeated key
     * keeps its last value.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** 未登录的请求以手机号为 userId，不带 token */
    private static PostData post(String phone, String command, Map<String, Object> params) {
        // The phone, or the openId for third-party login, goes where a user id normally goes, and
        // the token is the empty string.
        return new PostData(phone, "", command, params);
    }

    private static PostData post(UserToken token, String command, Map<String, Object> params) {
        // Signed form: the numeric user id is sent as a string together with the token. The token
        // must be non-null because its fields are read here.
        return new PostData(String.valueOf(token.UserId), token.Token, command, params);
    }

    private static <T> Observable<T> result(Observable<ApiResponse<T>> response) {
        // Subscription moves to the io scheduler. Nothing here sets observeOn, so subscribers
        // receive results on an io thread unless they add one. An error response emits
        // ServerException carrying the error id, description and command; ToastUtil.showError
        // later shows that description.
        return response.subscribeOn(Schedulers.io()).flatMap(r -> r.ErrorId != ApiResponse.SUCCESS
                ? Observable.<T>error(new ServerException(r.ErrorId, r.ErrorDes, r.Command))
                : Observable.just(r.Data));
    }

    private static UserToken sessionToken() {
        // Read when the request is built, not when it is subscribed. A logged-out session yields
        // null, which post(UserToken, ...) cannot take.
        return UserSession.getInstance().getToken();
    }

    // 帐户

    public Observable<UserToken> loginWithPassword(String phone, String password) {
        // The token is stored only after a successful response, because an error skips doOnNext.
        // The method reference binds to the UserSession instance that is current when this line
        // runs.
        return result(apiService.login(post(phone, "Login", params("Phone", phone, "Password", password))))
                .doOnNext(UserSession.getInstance()::setToken);
    }

    public Observable<UserToken> thirdPartyLogin(String openId, String platformType, String accessToken) {
        // openId takes the place of the phone as the unsigned sender id. The token is stored the
        // same way as in password login.
        return result(apiService.login(post(openId, "ThirdPartyLogin",
                params("OpenId", openId, "PlatformType", platformType, "AccessToken", accessToken))))
                .doOnNext(UserSession.getInstance()::setToken);
    }

    public Observable<String> sendVerifyCode(String phone) {
        return result(apiService.sendVerifyCode(post(phone, "SendVerifyCode", params("Phone", phone))));
    }

    public Observable<UserToken> register(String phone, String verifyCode, String password) {
        return result(apiService.register(post(phone, "Register",
                params("Phone", phone, "VerifyCode", verifyCode, "Password", password))))
                .doOnNext(UserSession.getInstance()::setToken);
    }

    public Observable<Void> resetPassword(String phone, String verifyCode, String password) {
        // Unsigned, like login: the server identifies the account by phone and verify code.
        return result(apiService.changePassword(post(phone, "ResetPassword",
                params("Phone", phone, "VerifyCode", verifyCode, "Password", password))));
    }

    public Observable<Void> bindPhone(UserToken token, String phone, String verifyCode) {
        // Unlike the other account calls, this one is signed with an existing token.
        return result(apiService.updateProfile(post(token, "BindPhone", params("Phone", phone, "VerifyCode", verifyCode))));
    }

    // 用户

    /** 读取用户资料；是自己的资料时存入 UserSession 并通知界面 */
    public Observable<UserProfile> loadUserInfo(UserToken token, int userId) {
        // The profile is emitted to the subscriber in every case. The local cache and the event
        // are written only when the requested id is the token's own.
        return result(apiService.getUserProfile(post(token, "GetUserProfile", params("TargetUserId", userId))))
                .doOnNext(profile -> {
                    if (userId == token.UserId) {
                        UserSession.getInstance().setProfile(profile);
                        EventBus.getDefault().post(new UserProfileHolder(profile));
                    }
                });
    }

    public Observable<UserProfile> loadUserInfo(int userId) {
        // Uses the session token current at call time, so it needs a signed-in session.
        return loadUserInfo(sessionToken(), userId);
    }

    public Observable<UserProfile> loadUserProfile(UserToken token) {
        // Passing the token's own id means the result is always cached and broadcast.
        return loadUserInfo(token, token.UserId);
    }

    public Observable<Void> updateUserInfo(UserToken token, Map<String, Object> params) {
        // The caller's map is sent unchanged as the params, so its keys must already match the
        // server field names.
        return result(apiService.updateProfile(post(token, "UpdateProfile", params)));
    }

    public Observable<List<User>> searchUsers(UserToken token, String keyword, int pageIndex, int count, int userType) {
        return result(apiService.getUserList(post(token, "SearchUsers",
                params("Keyword", keyword, "PageIndex", pageIndex, "Count", count, "UserType", userType))));
    }

    /** 关注的人 */
    public Observable<UserList> loadFollowing(UserToken token, int userId, int pageIndex, int count) {
        // Shares the getFollowers endpoint with loadFans; only the command name decides which list
        // comes back.
        return result(apiService.getFollowers(post(token, "GetFollowing",
                params("TargetUserId", userId, "PageIndex", pageIndex, "Count", count))));
    }

    /** 粉丝 */
    public Observable<UserList> loadFans(UserToken token, int userId, int pageIndex, int count) {
        return result(apiService.getFollowers(post(token, "GetFans",
                params("TargetUserId", userId, "PageIndex", pageIndex, "Count", count))));
    }

    public Observable<FollowResult> followUser(UserToken token, int userId) {
        return result(apiService.followUser(post(token, "Follow", params("TargetUserId", userId))));
    }

    public Observable<GiveTicketResult> giveTicket(UserToken token, String targetUserId, int ticketCount) {
        return result(apiService.giveTicket(post(token, "GiveTicket",
                params("TargetUserId", targetUserId, "TicketCount", ticketCount))));
    }

    /** type: 0 收藏的，1 发起的，2 参加的 */
    public Observable<List<PartyInfo>> getParties(int userId, int type, int count, int pageIndex) {
        // Signed with the session token rather than a passed one; type is sent as given.
        return result(apiService.getUserParties(post(sessionToken(), "GetUserParties",
                params("TargetUserId", userId, "Type", type, "PageIndex", pageIndex, "Count", count))));
    }

    public Observable<List<UserComment>> getUserComments(UserToken token, int userId, int pageIndex, int count) {
        return result(apiService.getUserComments(post(token, "GetUserComments",
                params("TargetUserId", userId, "PageIndex", pageIndex, "Count", count))));
    }

    // 消息

    public Observable<List<MsgInfo>> loadMessages(UserToken token) {
        return result(apiService.getMessages(post(token, "GetMessages", params())));
    }

    public Observable<Void> handleMessage(UserToken token, int messageId) {
        return result(apiService.handleMessage(post(token, "HandleMessage", params("MessageId", messageId))));
    }

    /** 饭局发起者同意加入请求 */
    public Observable<Void> approveMessage(int userId, int partyId) {
        // Goes through the handleMessage endpoint with its own command and the session token.
        return result(apiService.handleMessage(post(sessionToken(), "ApproveJoin", params("UserId", userId, "PartyId", partyId))));
    }

    // 饭局

    public Observable<AddPartyResult> createParty(UserToken token, PartyInfo partyInfo) {
        // The whole PartyInfo object sits in the params map under "Party" and is sent with the
        // rest of the request.
        return result(apiService.addParty(post(token, "AddParty", params("Party", partyInfo))));
    }

    public Observable<List<PartyInfo>> searchParties(UserToken token, double longitude, double latitude, double radius, int type) {
        // The type argument is sent under the key SortType.
        return result(apiService.searchParties(post(token, "SearchParties",
                params("Longitude", longitude, "Latitude", latitude, "Radius", radius, "SortType", type))));
    }

    public Observable<Void> publishMealRequest(UserToken token, int type, double longitude, double latitude, double radius) {
        return result(apiService.updateParty(post(token, "PublishMealRequest",
                params("PartyType", type, "Longitude", longitude, "Latitude", latitude, "Radius", radius))));
    }

    public Observable<List<PartyInfo>> searchDishes(UserToken token, String keyword, int count, int offset) {
        // Paged by Offset rather than by PageIndex, unlike the other list calls here.
        return result(apiService.getPartyList(post(token, "SearchDishes",
                params("Keyword", keyword, "Count", count, "Offset", offset))));
    }

    public Observable<PartyInfo> getPartyInfo(UserToken token, int partyId) {
        return result(apiService.getParty(post(token, "GetParty", params("PartyId", partyId))));
    }

    /** 重新读取饭局详情，通过 EventBus 通知详情界面 */
    public Observable<PartyInfo> loadPartyDetail(int userId, int partyId) {
        // The same PartyInfo instance is both posted on EventBus and emitted to the subscriber.
        return getPartyInfo(sessionToken(), partyId).doOnNext(EventBus.getDefault()::post);
    }

    public Observable<Void> joinParty(UserToken token, int partyId) {
        return result(apiService.updateParty(post(token, "JoinParty", params("PartyId", partyId))));
    }

    /** dishId: 拼桌时选的菜品 */
    public Observable<Void> joinPartyWithDish(UserToken token, int partyId, int dishId) {
        // Sends the same JoinParty command as joinParty, adding only DishId.
        return result(apiService.updateParty(post(token, "JoinParty", params("PartyId", partyId, "DishId", dishId))));
    }

    public Observable<Dishes> chooseDish(UserToken token, int partyId) {
        return result(apiService.getDish(post(token, "ChooseDish", params("PartyId", partyId))));
    }

    /** 评价饭局中的某人；投诉时 rating 与 commentType 为 0 */
    public Observable<Void> commentParty(UserToken token, int targetId, int partyId, int rating, int commentType, String content) {
        // rating is sent as Score and content as CommentText.
        return result(apiService.updateParty(post(token, "CommentParty", params("TargetUserId", targetId,
                "PartyId", partyId, "Score", rating, "CommentType", commentType, "CommentText", content))));
    }

    // 生活圈

    public Observable<List<LifeCircle>> getLifeCircles(UserToken token, int pageIndex, int count) {
        // Posts are paged by PageIndex and Count.
        return result(apiService.getLifeCircles(post(token, "GetPosts", params("PageIndex", pageIndex, "Count", count))));
    }

    /** images: 上传后的图片地址，以逗号分隔 */
    public Observable<Void> createLifeCircle(UserToken token, String text, String images) {
        return result(apiService.createLifeCircle(post(token, "CreatePost", params("Text", text, "Images", images))));
    }

    public Observable<Void> deleteLifeCircle(UserToken token, int postId) {
        return result(apiService.deleteLifeCircle(post(token, "DeletePost", params("PostId", postId))));
    }

    public Observable<LikeResult> likeLifeCircle(UserToken token, int postId) {
        // Like and dislike are separate commands, each with its own result type.
        return result(apiService.likeLifeCircle(post(token, "LikePost", params("PostId", postId))));
    }

    public Observable<DisLikeResult> dislikeLifeCircle(UserToken token, int postId) {
        return result(apiService.dislikeLifeCircle(post(token, "DislikePost", params("PostId", postId))));
    }

    public Observable<List<LifeCircleComment>> getCircleComments(UserToken token, int postId, int pageIndex, int count) {
        // Comments of one post, paged the same way as the feed.
        return result(apiService.getCircleComments(post(token, "GetComments",
                params("PostId", postId, "PageIndex", pageIndex, "Count", count))));
    }

    public Observable<Void> replyLifeCircle(UserToken token, int postId, String text) {
        return result(apiService.replyLifeCircle(post(token, "ReplyPost", params("PostId", postId, "Text", text))));
    }
}
