/*
 * Publishes a successful SKU details query into the repository's LiveData, which feeds
 * BillingViewModel.vipSku. Failed queries and null or empty lists leave the current value
 * unchanged.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingRepository repository;

    public SkuDetailsListener(BillingRepository billingRepository) {
        this.repository = billingRepository;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if (billingResult.getResponseCode() == 0) {
            List<SkuDetails> source;
            if (list != null) {
                source = list;
            } else {
                source = Collections.emptyList();
            }
            if (!source.isEmpty()) {
                // A non-empty source implies list is non-null here; setValue, unlike postValue,
                // must be called on the main thread.
                this.repository.skuDetailsLiveData.setValue(list);
            }
        }
    }
}
