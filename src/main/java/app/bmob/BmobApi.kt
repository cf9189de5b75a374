/*
 * Wraps a Retrofit service for a Bmob-style REST backend in one singleton. Each method turns plain
 * arguments into a JSON "where" filter or an update map. The init block builds Moshi, an OkHttp
 * client and Retrofit once, on first access to the object, and every method calls the shared
 * service. Query helpers return the first result or null, so a missing body and an empty result
 * both give null. HttpException failures can be turned into a BmobError with parseError.
 */
package app.bmob

import android.os.Build

import com.android.billingclient.api.Purchase
import com.torritor.time.bmob.model.BmobConfig
import com.torritor.time.bmob.model.BmobError
import com.torritor.time.bmob.model.BmobFeatureFlag
import com.torritor.time.bmob.model.BmobMyApp
import com.torritor.time.bmob.model.BmobPayCode
import com.torritor.time.bmob.model.BmobPayInfo
import com.torritor.time.bmob.model.BmobServerTime
import com.torritor.time.bmob.model.BmobSignUpUser
import com.torritor.time.bmob.model.BmobUpdateResult
import com.torritor.time.data.user.StringIntAdapter
import com.torritor.time.data.user.UserData
import com.torritor.time.security.NativeInterface

import app.storage.PreferenceStore

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object BmobApi {
    /**
     * Assigned only in init; every request helper below goes through this one service.
     */
    val service: BmobApi2

    /**
     * Returns the object itself, for callers that use an instance accessor.
     */
    val instance get() = this

    init {
        // StringIntAdapter is added before the reflective factory, so Moshi tries it first for the
        // types it handles.
        val moshi = Moshi.Builder()
            .add(StringIntAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()

        // OkHttp runs application interceptors in the order they are added: logging, then signing,
        // then ServerSetting. Level NONE means nothing is logged.
        val client = okhttp3.OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.NONE)
            )
            .addInterceptor(BmobSignInterceptor(BmobApi2.Companion, NativeInterface()))
            .addInterceptor(ServerSetting("bmob.url"))
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://bapi.backend.example/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()

        service = retrofit.create(BmobApi2::class.java)
    }

    /**
     * Uses its own Moshi without StringIntAdapter. It returns null when there is no error body.
     * OkHttp lets a response body be read only once, so the error body can be parsed a single time
     * per exception.
     */
    fun parseError(exception: HttpException): BmobError? {
        val responseBody = exception.response()?.errorBody() ?: return null
        val json = responseBody.string()
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(BmobError::class.java)
            .fromJson(json)
    }

    /**
     * Null when the service returns no body.
     */
    suspend fun getServerTimestamp(): Long? {
        return service.getServerTime()
            ?.timestamp
    }

    suspend fun signUp(userName: String, password: String): BmobSignUpUser? {
        // Copies the current UserData, putting null, the name and the password twice into its
        // first four constructor properties.
        val user = UserData.current().copy(null, userName, password, password)
        return service.signUp(user)
    }

    suspend fun queryAccount(account: String): BmobPayCode? {
        // JSONObject.quote escapes quotes and backslashes, so an account of a"b becomes "a\"b" and
        // stays a single JSON string inside the filter.
        val where = """{"account":${JSONObject.quote(account)}}"""
        // The limit of 1 means only one row comes back even when several match.
        return service.getPayCodes(where, 1)
            ?.results
            ?.firstOrNull()
    }

    suspend fun queryPayCode(code: String): BmobPayCode? {
        val where = """{"code":${JSONObject.quote(code)}}"""
        return service.getPayCodes(where, 1)
            ?.results
            ?.firstOrNull()
    }

    suspend fun queryUnsoldPayCode(): BmobPayCode? {
        // Codes whose "sold" flag is missing or false
        val unsold = """{"${'$'}or":[{"sold":{"${'$'}exists":false}},{"sold":false}]}"""
        // In a raw string, ${'$'} yields a literal dollar sign, producing the $or and $exists
        // operators.
        return service.getPayCodes(unsold, 1)
            ?.results
            ?.firstOrNull()
    }

    suspend fun queryAlipayOrder(orderNumber: String): BmobPayCode? {
        val where = """{"alipay_order_number":${JSONObject.quote(orderNumber)}}"""
        return service.getPayCodes(where, 1)
            ?.results
            ?.firstOrNull()
    }

    /**
     * Matches the gp_order_id field that updatePurchaseSold writes.
     */
    suspend fun queryPurchaseId(orderId: String): BmobPayCode? {
        val where = """{"gp_order_id":${JSONObject.quote(orderId)}}"""
        return service.getPayCodes(where, 1)
            ?.results
            ?.firstOrNull()
    }

    /**
     * Matches the gp_buy_token field that updatePurchaseSold writes.
     */
    suspend fun queryPurchaseToken(token: String): BmobPayCode? {
        val where = """{"gp_buy_token":${JSONObject.quote(token)}}"""
        return service.getPayCodes(where, 1)
            ?.results
            ?.firstOrNull()
    }

    suspend fun queryDeviceId(device: String): BmobPayCode? {
        val where = """{"device":${JSONObject.quote(device)}}"""
        return service.getPayCodes(where, 1)
            ?.results
            ?.firstOrNull()
    }

    /**
     * No limit is passed here, so only the first of any matches is returned.
     */
    suspend fun getPayInfo(tag: String): BmobPayInfo? {
        val where = """{"tag":${JSONObject.quote(tag)}}"""
        return service.getPayInfo(where)
            ?.results
            ?.firstOrNull()
    }

    /**
     * An absent response gives an empty list rather than null.
     */
    suspend fun getAppList(): List<BmobMyApp> {
        return service.getMyApps()
            ?.results
            .orEmpty()
    }

    suspend fun getConfig(key: String): BmobConfig? {
        val where = """{"key":${JSONObject.quote(key)}}"""
        return service.getConfig(where)
            ?.results
            ?.firstOrNull()
    }

    suspend fun getFeatureFlag(name: String): BmobFeatureFlag? {
        val where = """{"name":${JSONObject.quote(name)}}"""
        return service.getFeatureFlags(where)
            ?.results
            ?.firstOrNull()
    }

    /**
     * openTimes is sent as a string. It becomes "0" when cold_launch_count was never stored.
     */
    suspend fun updateDeviceInfo(objectId: String, device: String): BmobUpdateResult? {
        val body = hashMapOf<String, Any>(
            "device" to device,
            "manufacturer" to Build.MANUFACTURER,
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "osVersion" to Build.VERSION.RELEASE,
            "appVersion" to "1.8.8",
            "channel" to "Xiaomi",
            "openTimes" to PreferenceStore.getPreferences("default").getInt("cold_launch_count", 0).toString(),
        )
        return service.updateCodeList(objectId, body)
    }

    /**
     * Marks the row sold and stores the purchase token and order id, so later queryPurchaseToken
     * or queryPurchaseId lookups find it.
     */
    suspend fun updatePurchaseSold(objectId: String, purchase: Purchase): BmobUpdateResult? {
        val body = hashMapOf<String, Any>(
            "sold" to true,
            "gp_buy_token" to purchase.purchaseToken,
            "gp_order_id" to purchase.orderId,
        )
        return service.updateCodeList(objectId, body)
    }
}
