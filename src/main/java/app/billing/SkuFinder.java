package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.Iterator;
import java.util.List;

import v.s.b.f;

public final class SkuFinder<I, O> implements r.c.a.c.a {

    /**
     * Returns the first SKU whose productId is "ta_vip_3". Returns null for an empty list or when
     * nothing matches.
     */
    @Override
    public final Object a(Object obj) {
        Iterator it = ((List) obj).iterator();
        while (true) {
            Object item;
            if (it.hasNext()) {
                item = it.next();
                if (!f.a(((SkuDetails) item).b.optString("productId"), "ta_vip_3")) {
                    continue;
                }
            } else {
                item = null;
            }
            return (SkuDetails) item;
        }
    }
}
