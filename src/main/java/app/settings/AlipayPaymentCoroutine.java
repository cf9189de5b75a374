package app.settings;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.torritor.time.api.model.CreateOrderResp;

import app.billing2.VipKeyNotifier;
import app.billing2.VipManager;

@v.q.j.a.e_2(c = "com.torritor.time.settings.AlipayViewModel$payWithAlipay$2", f = "AlipayViewModel.kt", l = {}, m = "invokeSuspend")
public final class AlipayPaymentCoroutine extends v.q.j.a.h implements v.s.a.p<q.a.z_2, v.q.d<? super v.m>, Object> {
    public final Activity activity;
    public final CreateOrderResp response;
    public q.a.z_2 scope;

    public AlipayPaymentCoroutine(Activity activity, CreateOrderResp createOrderResp, v.q.d continuation) {
        super(2, continuation);
        this.activity = activity;
        this.response = createOrderResp;
    }

    public final v.q.d<v.m> a(Object obj, v.q.d<?> continuation) {
        if (continuation != null) {
            AlipayPaymentCoroutine alipayPaymentCoroutine = new AlipayPaymentCoroutine(this.activity, this.response, continuation);
            alipayPaymentCoroutine.scope = (q.a.z_2) obj;
            return (v.q.d<v.m>) (v.q.d) alipayPaymentCoroutine;
        }
        v.s.b.f.f("completion");
        throw null;
    }

    public final Object d(Object obj, Object obj2) {
        return ((AlipayPaymentCoroutine) (Object) a(obj, (v.q.d) obj2)).f(v.m.a);
    }

    public final Object f(Object obj) {
        e.j.a.d.N0(obj);
        // "9000" is the Alipay result status of a successful payment
        if (v.s.b.f.a("9000", new PayTask(this.activity).payV2(this.response.getOrderInfo(), true).get("resultStatus"))) {
            VipManager vipManager = VipManager.instance;
            String orderNumber = this.response.getOrderNumber();
            synchronized (vipManager) {
                if (orderNumber != null) {
                    VipManager.mainHandler.post(new VipKeyNotifier(orderNumber));
                } else {
                    v.s.b.f.f("orderNumber");
                    throw null;
                }
            }
        }
        return v.m.a;
    }
}
