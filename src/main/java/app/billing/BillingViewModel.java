package app.billing;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;

import e.c.a.a.d;
import e.c.a.a.l;

import r.p.d0;
import r.p.s_2;

public final class BillingViewModel extends r.p.a {
    public final LiveData<SkuDetails> vipSku;
    public final BillingRepository billingManager;

    public BillingViewModel(Application app) {
        super(app);

        // Lazily create the shared repository (double-checked locking)
        BillingRepository.Companion companion = BillingRepository.Companion;
        BillingRepository instance = BillingRepository.instance;
        if (instance == null) {
            synchronized (companion) {
                // The second read under the lock stops two view models racing here from each
                // building a repository.
                instance = BillingRepository.instance;
                if (instance == null) {
                    instance = new BillingRepository(app, null);
                    BillingRepository.instance = instance;
                }
            }
        }
        this.billingManager = instance;
        LiveData skuLiveData = this.billingManager.skuDetailsLiveData;
        SkuFinder finder = new SkuFinder();
        s_2 mediator = new s_2();
        // vipSku follows the repository's SKU list, mapped by SkuFinder to the VIP entry or to
        // null.
        mediator.j(skuLiveData, new d0(mediator, finder));
        this.vipSku = mediator;
        BillingRepository manager = this.billingManager;
        Context applicationContext = manager.application.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Every new view model puts a fresh client on the shared repository and connects it.
        manager.billingClient = new l(applicationContext, 0, 0, true, manager);
        manager.connect();
    }

    @Override
    public void b() {
        // Ends the billing connection. Exceptions are logged, not rethrown, and the state is set
        // to 3 even when a step fails.
        d billingClient = this.billingManager.billingClient;
        l client = (l) billingClient;
        try {
            client.d.a();
            if (client.i != null) {
                l.c connection = client.i;
                synchronized (connection.a_4) {
                    connection.c_3 = null;
                    connection.b = true;
                }
            }
            // Unbinding happens only while both the connection and h are set. Both are then
            // cleared.
            if (client.i != null && client.h != null) {
                e.c.a.c.a.e("BillingClient", "Unbinding from service.");
                client.e_4.unbindService(client.i);
                client.i = null;
            }
            client.h = null;
            if (client.p != null) {
                client.p.shutdownNow();
                client.p = null;
            }
        } catch (Exception ex) {
            String valueOf = String.valueOf(ex);
            e.c.a.c.a.f("BillingClient", new StringBuilder(valueOf.length() + 48).append("There was an exception while ending connection: ").append(valueOf).toString());
        } finally {
            client.a_4 = 3;
        }
    }
}
