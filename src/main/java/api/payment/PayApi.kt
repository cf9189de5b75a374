/*
 * Sends order-creation requests to a payment endpoint through one Retrofit service, built when the
 * object is first used. Each request passes through a logging interceptor set to log nothing and
 * then through a ServerSetting interceptor built with the key "order.url". Responses are decoded
 * by Moshi with Kotlin reflection support.
 */
package api.payment

import com.torritor.time.api.model.CreateOrderResp
import app.bmob.ServerSetting
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object PayApi {
    private val service: PaymentApi = Retrofit.Builder()
        .baseUrl("https://api.app.example/ta/")
        .client(OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Level NONE keeps the interceptor in the chain but logs neither headers nor
                // bodies.
                level = HttpLoggingInterceptor.Level.NONE
            })
            .addInterceptor(ServerSetting("order.url"))
            .build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(PaymentApi::class.java)

    /**
     * Sends the amount and subject as a two-entry map and suspends until the reply arrives, then
     * returns only the reply's data field.
     */
    suspend fun createOrder(amount: Float, subject: String): CreateOrderResp =
        service.createOrder(
            hashMapOf<String, Any>(
                "payAmount" to amount,
                "paySubject" to subject,
            )
        ).data
}
