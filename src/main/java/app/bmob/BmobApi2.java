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

import z.h0.f;
import z.h0.i;
import z.h0.o;
import z.h0.p;
import z.h0.s_2;
import z.h0.t_2;

public interface BmobApi2 {
    ApiCompanion Companion = ApiCompanion.INSTANCE;

    @f("1/login")
    Object login(@t_2("username") String username,
                 @t_2("password") String password,
                 v.q.d<? super BmobSignInUser> continuation);

    @o("1/users")
    Object signUp(@z.h0.a UserData userData, v.q.d<? super BmobSignUpUser> continuation);

    @f("1/timestamp")
    Object getServerTime(v.q.d<? super BmobServerTime> continuation);

    @p("1/classes/codeList/{objectId}")
    Object updateCodeList(@s_2("objectId") String objectId,
                          @z.h0.a Map<String, Object> codeList,
                          v.q.d<? super BmobUpdateResult> continuation);

    /**
     * Bmob feature flag requests.
     */
    @f("1/classes/FeatureFlag")
    Object getFeatureFlags(@t_2("where") String where, v.q.d<? super BmobResults<BmobFeatureFlag>> continuation);

    @f("1/classes/config")
    Object getConfig(@t_2("where") String where, v.q.d<? super BmobResults<BmobConfig>> continuation);

    @f("1/classes/codeList")
    Object getPayCodes(@t_2("where") String where, @t_2("limit") int limit, v.q.d<? super BmobResults<BmobPayCode>> continuation);

    @f("1/classes/PayInfo")
    Object getPayInfo(@t_2("where") String where, v.q.d<? super BmobResults<BmobPayInfo>> continuation);

    @f("1/classes/appList")
    Object getMyApps(v.q.d<? super BmobResults<BmobMyApp>> continuation);

    /**
     * User profile requests.
     */
    @p("1/users/{objectId}")
    Object updateUser(@i("X-Bmob-Session-Token") String sessionToken,
                      @s_2("objectId") String objectId,
                      @z.h0.a UserData payload,
                      v.q.d<? super BmobUpdateResult> continuation);

    final class ApiCompanion {
        public static final ApiCompanion INSTANCE = new ApiCompanion();
    }
}
