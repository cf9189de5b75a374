package api.payment;

import com.torritor.time.api.model.ApiResult;
import com.torritor.time.api.model.CreateOrderResp;

import java.util.Map;

import v.q.d;

import z.h0.o;

public interface PaymentApi {
    public static final Holder Companion = Holder.INSTANCE;

    /**
     * Creates a payment order from the given field map; the response arrives wrapped in ApiResult.
     */
    @o("pay/createOrder")
    Object createOrder(@z.h0.a Map<String, Object> map, d<? super ApiResult<CreateOrderResp>> dVar);

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
