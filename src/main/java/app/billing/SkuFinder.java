/*
 * Picks the "ta_vip_3" entry out of a list of SkuDetails and returns the first match, or null when
 * none matches; it serves as vipSku's mapping function.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import androidx.arch.core.util.Function;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuFinder implements Function {

    @Override
    public final Object apply(Object obj) {
        Iterator it = ((List) obj).iterator();
        while (true) {
            Object item;
            if (it.hasNext()) {
                item = it.next();
                // Non-matching items loop back for the next element; a match or an exhausted
                // iterator reaches the return.
                if (!Intrinsics.areEqual(((SkuDetails) item).getSku(), "ta_vip_3")) {
                    continue;
                }
            } else {
                item = null;
            }
            return (SkuDetails) item;
        }
    }
}
