package app.billing;

import com.android.billingclient.api.SkuDetails;

import e.c.a.a.t_2;
import e.c.a.a.w_2;

import java.util.List;

import v.o.j;

public final class SkuDetailsListener implements w_2 {
    public final BillingRepository viewModel;

    public SkuDetailsListener(BillingRepository billingRepository) {
        this.viewModel = billingRepository;
    }

    @Override
    public final void a(t_2 billingResult, List<SkuDetails> list) {
        // Publishes only on code 0 with a non-empty SKU list. A null list is replaced before the
        // check. Otherwise the LiveData keeps its previous value.
        if (billingResult.a == 0) {
            List<SkuDetails> source;
            if (list != null) {
                source = list;
            } else {
                source = j.a_4;
            }
            if (!source.isEmpty()) {
                this.viewModel.skuDetailsLiveData.i(list);
            }
        }
    }
}
