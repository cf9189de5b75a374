/*
 * Declares the Retrofit endpoints of a Bmob REST backend in the suspend style. Each method takes a
 * trailing Continuation, so a Kotlin coroutine caller gets the decoded model, and the declared
 * Object return carries either the result or the suspension marker. Paths start with "1/" and have
 * no host, so the base URL comes from whatever Retrofit instance builds this interface. The
 * "where" query strings are sent exactly as the caller builds them. BmobSignInterceptor, shown
 * alongside, adds the signing headers to the requests it intercepts.
 */
package app.bmob;

import com.torritor.time.bmob.model.BmobConfig;
import com.torritor.time.bmob.model.BmobFeatureFlag;
import com.torritor.time.bmob.model.BmobMyApp;
import com.torritor.time.bmob.model.BmobPayCode;
import com.torritor.time.bmob.model.BmobPayInfo;
import com.torritor.time.bmob.model.BmobResults;
import com.torritor.time.bmob.model.BmobServerTime;
import com.torritor.time.bmob.model.BmobSignInUser;
import com.torritor.time.bmob.model.BmobSignUpUser;
import com.torritor.time.bmob.model.BmobUpdateResult;
import com.torritor.time.data.user.UserData;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BmobApi2 {
    /**
     * Exposes the single ApiCompanion instance as a constant on the interface.
     */
    ApiCompanion Companion = ApiCompanion.INSTANCE;

    /**
     * Username and password travel as URL query parameters, so they are part of the URL that
     * BmobSignInterceptor signs.
     */
    @GET("1/login")
    Object login(@Query("username") String username,
                 @Query("password") String password,
                 Continuation<? super BmobSignInUser> continuation);

    @POST("1/users")
    Object signUp(@Body UserData userData, Continuation<? super BmobSignUpUser> continuation);

    @GET("1/timestamp")
    Object getServerTime(Continuation<? super BmobServerTime> continuation);

    /**
     * Overwrites fields of one codeList row chosen by objectId; each map key becomes a JSON field
     * of the request body.
     */
    @PUT("1/classes/codeList/{objectId}")
    Object updateCodeList(@Path("objectId") String objectId,
                          @Body Map<String, Object> codeList,
                          Continuation<? super BmobUpdateResult> continuation);

    /**
     * Bmob feature flag requests.
     */
    @GET("1/classes/FeatureFlag")
    Object getFeatureFlags(@Query("where") String where, Continuation<? super BmobResults<BmobFeatureFlag>> continuation);

    @GET("1/classes/config")
    Object getConfig(@Query("where") String where, Continuation<? super BmobResults<BmobConfig>> continuation);

    /**
     * limit caps how many codeList rows one call returns; where filters them before the cap
     * applies.
     */
    @GET("1/classes/codeList")
    Object getPayCodes(@Query("where") String where, @Query("limit") int limit, Continuation<? super BmobResults<BmobPayCode>> continuation);

    @GET("1/classes/PayInfo")
    Object getPayInfo(@Query("where") String where, Continuation<? super BmobResults<BmobPayInfo>> continuation);

    /**
     * Takes no filter, so the response holds every appList row the server returns.
     */
    @GET("1/classes/appList")
    Object getMyApps(Continuation<? super BmobResults<BmobMyApp>> continuation);

    /**
     * User profile requests.
     */
    @PUT("1/users/{objectId}")
    Object updateUser(@Header("X-Bmob-Session-Token") String sessionToken,
                      @Path("objectId") String objectId,
                      @Body UserData payload,
                      Continuation<? super BmobUpdateResult> continuation);

    /**
     * Has no members; callers use only its single INSTANCE.
     */
    final class ApiCompanion {
        public static final ApiCompanion INSTANCE = new ApiCompanion();
    }
}
