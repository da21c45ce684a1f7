// Test hook of the billing stand-in (see BillingClient), not part of the real library. Only tests
// may touch it: they register the products the store offers and may set the stand-in to paid. No
// app code, start, setting, system property or date sets anything here, so a run is always unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class TestBilling {
    /** Products that product queries answer with; empty unless a test adds some. */
    public static final List<ProductDetails> products = new ArrayList<>();

    /** Set by tests only: owned-purchase queries and billing flows then answer with a purchase. */
    public static volatile boolean paid = false;

    private TestBilling() {
    }

    public static void reset() {
        products.clear();
        paid = false;
    }
}
