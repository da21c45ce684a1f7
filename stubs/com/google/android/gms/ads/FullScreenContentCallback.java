// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback, not the real library: what a
// shown full-screen ad reports. The stand-in never shows an ad, so nothing ever calls it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
