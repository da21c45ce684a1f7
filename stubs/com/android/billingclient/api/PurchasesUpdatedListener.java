// Stand-in for the Play Billing Library's PurchasesUpdatedListener, not the real library.
// purchases is null when the flow ends without a purchase.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
