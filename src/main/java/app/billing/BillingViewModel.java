/*
 * Exposes the VIP product's details to the UI and owns the billing connection for as long as the
 * ViewModel lives. The constructor reuses one process-wide BillingRepository. It derives vipSku by
 * mapping that repository's SKU list through SkuFinder. It then builds a BillingClient with the
 * repository as listener and calls connect. onCleared ends that connection. The client must be
 * assigned before connect runs.
 */
package app.billing;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

public final class BillingViewModel extends AndroidViewModel {
    public final LiveData<SkuDetails> vipSku;
    public final BillingRepository billingManager;

    public BillingViewModel(Application app) {
        super(app);

        // Lazily create the shared repository (double-checked locking)
        BillingRepository.Companion companion = BillingRepository.Companion;
        BillingRepository instance = BillingRepository.instance;
        if (instance == null) {
            // Locking on the companion and reading the field again keeps two ViewModels created at
            // the same moment from each building a repository.
            synchronized (companion) {
                instance = BillingRepository.instance;
                if (instance == null) {
                    instance = new BillingRepository(app);
                    BillingRepository.instance = instance;
                }
            }
        }
        this.billingManager = instance;
        LiveData skuLiveData = this.billingManager.skuDetailsLiveData;
        SkuFinder finder = new SkuFinder();
        // The mapped value is null until a SKU list containing the VIP product arrives.
        this.vipSku = Transformations.map(skuLiveData, finder);
        BillingRepository manager = this.billingManager;
        Context applicationContext = manager.application.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // The repository is set as the purchases-updated listener, so purchase results flow back
        // into it.
        manager.billingClient = BillingClient.newBuilder(applicationContext).setListener(manager).enablePendingPurchases().build();
        manager.connect();
    }

    @Override
    public void onCleared() {
        // Ends the billing connection.
        this.billingManager.billingClient.endConnection();
    }
}
