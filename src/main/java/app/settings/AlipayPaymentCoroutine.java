/*
 * Runs one Alipay payment for a created order. Only when the SDK reports success does it queue a
 * VipKeyNotifier carrying the order number on VipManager's main-thread handler; any other status
 * ends the run with no callback.
 */
package app.settings;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.torritor.time.api.model.CreateOrderResp;

import app.billing2.VipKeyNotifier;
import app.billing2.VipManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the created order to the Alipay SDK and waits for its answer; it blocks, so it runs off the
 * main thread (payWithAlipay).
 */
public final class AlipayPaymentCoroutine implements Runnable {
    public final Activity activity;
    public final CreateOrderResp response;

    public AlipayPaymentCoroutine(Activity activity, CreateOrderResp createOrderResp) {
        this.activity = activity;
        this.response = createOrderResp;
    }

    @Override
    public final void run() {
        // "9000" is the Alipay result status of a successful payment
        if (Intrinsics.areEqual("9000", new PayTask(this.activity).payV2(this.response.getOrderInfo(), true).get("resultStatus"))) {
            VipManager vipManager = VipManager.instance;
            String orderNumber = this.response.getOrderNumber();
            // The post happens while holding the VipManager instance lock, so it is serialized
            // with other code synchronizing on that instance; the notifier itself runs later on
            // the main thread.
            synchronized (vipManager) {
                if (orderNumber != null) {
                    VipManager.mainHandler.post(new VipKeyNotifier(orderNumber));
                } else {
                    // A success without an order number throws instead of posting anything.
                    Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
                    throw null;
                }
            }
        }
    }
}
