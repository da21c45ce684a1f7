// Stand-in for the Play Billing Library's BillingClient, not the real library: a billing service
// that answers unpaid. Setup answers OK; a product query answers with the products registered in
// TestBilling for the asked ids and types (none unless a test registers some); the owned-purchase
// query answers with none; a billing flow answers USER_CANCELED with no purchases; acknowledging
// answers OK. Only while a test has set TestBilling.paid do the owned-purchase query and the billing
// flow answer with a PURCHASED purchase. Every answer is posted to the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, whereas the library records that pending purchases are supported.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with a null listener and without pending purchases enabled, where the library's
         * build throws IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored; the library uses it to connect to the billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Never reports a disconnect, unlike the library, whose setup can fail or drop.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : TestBilling.products) {
                if (details.getProductId().equals(product.productId)
                        && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>();
        if (TestBilling.paid) {
            List<String> ids = new ArrayList<>();
            for (ProductDetails details : TestBilling.products) {
                if (details.getProductType().equals(params.productType)) {
                    ids.add(details.getProductId());
                }
            }
            owned.add(new Purchase(ids, Purchase.PurchaseState.PURCHASED, "test-token", true));
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (TestBilling.paid) {
            List<String> ids = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
                ids.add(item.productDetails.getProductId());
            }
            List<Purchase> purchases = Collections.singletonList(
                    new Purchase(ids, Purchase.PurchaseState.PURCHASED, "test-token", false));
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.OK), purchases));
        } else {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * The token is not checked, so any token, null included, is acknowledged.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }
}
