/*
 * Declares the app's HTTP API as a Retrofit interface. Every method POSTs a PostData object, which
 * Gson serializes as the JSON body, and returns an RxJava Observable of an ApiResponse whose Data
 * type differs per call. Only six paths are used (Account, User, Follow, Message, Party,
 * LivingCircle), and most methods share a path with others, so what a request asks for rests on
 * the PostData passed in, such as its command field. ApiFactory.create builds the implementation.
 * Because it uses RxJavaCallAdapterFactory.create(), each request runs only when its Observable is
 * subscribed, on the subscribing thread. Nothing here inspects the envelope's ErrorId; that is
 * left to the subscriber.
 */
package com.prirarix.data.api;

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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 通用接口
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final. Retrofit needs a base URL that ends in
     * '/', and this one does, so relative paths such as "Account" resolve under its /api/ segment.
     */
    String baseUrl = "https://api.dining.example/api/";

    // 帐户相关
    @Headers("Content-type: application/json")
    @POST("Account")
    Observable<ApiResponse<UserToken>> login(@Body PostData postData);

    /**
     * Shares the Account path with login, so only the PostData contents tell the two requests
     * apart. The reply's Data is parsed as a plain string.
     */
    @Headers("Content-type: application/json")
    @POST("Account")
    Observable<ApiResponse<String>> sendVerifyCode(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("User")
    Observable<ApiResponse<UserToken>> register(@Body PostData postData);

    // 用户相关
    @Headers("Content-type: application/json")
    @POST("User")
    Observable<ApiResponse<UserProfile>> getUserProfile(@Body PostData postData);

    /**
     * With a Void payload, only the envelope fields ErrorId, Command and ErrorDes carry meaning
     * for this call.
     */
    @Headers("Content-type: application/json")
    @POST("User")
    Observable<ApiResponse<Void>> updateProfile(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("User")
    Observable<ApiResponse<List<PartyInfo>>> getUserParties(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("User")
    Observable<ApiResponse<GiveTicketResult>> giveTicket(@Body PostData postData);

    /**
     * Shares the Follow path with followUser. Its Data is a UserList wrapper, not a bare list.
     */
    @Headers("Content-type: application/json")
    @POST("Follow")
    Observable<ApiResponse<UserList>> getFollowers(@Body PostData postData);

    // 消息相关
    @Headers("Content-type: application/json")
    @POST("Message")
    Observable<ApiResponse<List<MsgInfo>>> getMessages(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("Message")
    Observable<ApiResponse<Void>> handleMessage(@Body PostData postData);

    // 饭局相关
    @Headers("Content-type: application/json")
    @POST("Party")
    Observable<ApiResponse<AddPartyResult>> addParty(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("Party")
    Observable<ApiResponse<PartyInfo>> getParty(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("Party")
    Observable<ApiResponse<Dishes>> getDish(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("Party")
    Observable<ApiResponse<Void>> updateParty(@Body PostData postData);

    /**
     * Posts to the User path even though it sits among the party calls; like the other User calls,
     * it is told apart only by its body.
     */
    @Headers("Content-type: application/json")
    @POST("User")
    Observable<ApiResponse<List<User>>> getUserList(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("Party")
    Observable<ApiResponse<List<PartyInfo>>> getPartyList(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("Party")
    Observable<ApiResponse<List<PartyInfo>>> searchParties(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("User")
    Observable<ApiResponse<Void>> changePassword(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("LivingCircle")
    Observable<ApiResponse<Void>> deleteLifeCircle(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("LivingCircle")
    Observable<ApiResponse<List<UserComment>>> getUserComments(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("Follow")
    Observable<ApiResponse<FollowResult>> followUser(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("LivingCircle")
    Observable<ApiResponse<LikeResult>> likeLifeCircle(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("LivingCircle")
    Observable<ApiResponse<DisLikeResult>> dislikeLifeCircle(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("LivingCircle")
    Observable<ApiResponse<List<LifeCircle>>> getLifeCircles(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("LivingCircle")
    Observable<ApiResponse<List<LifeCircleComment>>> getCircleComments(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("LivingCircle")
    Observable<ApiResponse<Void>> createLifeCircle(@Body PostData postData);

    @Headers("Content-type: application/json")
    @POST("LivingCircle")
    Observable<ApiResponse<Void>> replyLifeCircle(@Body PostData postData);

    /**
     * A class nested in an interface is implicitly public and static, so callers reach it as
     * ApiService.ApiFactory.create() without any instance.
     */
    class ApiFactory {
        /** 接口地址：系统属性 prirarix.api.url，未设置时为 baseUrl */
        public static String baseUrl() {
            // Inside this method, the bare name baseUrl means the interface constant, not the
            // method. A value set through the system property must also end in '/', or Retrofit's
            // builder throws.
            return System.getProperty("prirarix.api.url", baseUrl);
        }

        public static ApiService create() {
            // serializeNulls writes null PostData fields as JSON null instead of dropping them.
            // The date pattern applies only to java.util.Date fields; models such as PartyInfo and
            // LifeCircle keep their dates as Strings, which it leaves untouched.
            Gson gson = new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            // Each create() call builds a new Gson, a new Retrofit and a new service instance;
            // nothing is cached here.
            return new Retrofit.Builder().baseUrl(baseUrl())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(ApiService.class);
        }
    }
}
