/*
 * Declares a Retrofit endpoint that posts a map body to pay/createOrder as a Kotlin suspend call,
 * whose Continuation receives an ApiResult wrapping a CreateOrderResp.
 */
package api.payment;

import com.torritor.time.api.model.ApiResult;
import com.torritor.time.api.model.CreateOrderResp;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentApi {
    public static final Holder Companion = Holder.INSTANCE;

    @POST("pay/createOrder")
    Object createOrder(@Body Map<String, Object> map, Continuation<? super ApiResult<CreateOrderResp>> continuation);

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
