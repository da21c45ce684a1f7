/*
 * Starts two app-wide jobs as soon as the process starts: a check of owned purchases through the
 * billing library, and the load of one app-open ad. checkPurchases connects a BillingClient and,
 * once setup reports OK, queryOwned asks for subscriptions and for one-time products. Each answer
 * bumps a counter, and any purchased item sets the shared isPurchased flag, which other code reads
 * through the companion. AppOpenAdManager holds at most one loaded ad. showAdIfAvailable forwards
 * to it, and after each show, or failed show, the ad is dropped and the next one is loaded.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class Application : android.app.Application() {

    /**
     * Created and first loaded in onCreate, which runs before any activity, so showAdIfAvailable
     * can be called from any screen.
     */
    lateinit var appOpenAdManager: AppOpenAdManager

    companion object {
        private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"

        /** Read and assigned as a field by some callers, read through isPurchased() by others. */
        @JvmField
        var isPurchased = false

        /**
         * Counts answered purchase queries, from 0 to 2, and only checkPurchases resets it. A
         * query with a non-OK result still counts, so reaching 2 means both queries have replied,
         * not that both succeeded.
         */
        private var purchasesAnswered = 0

        @JvmStatic
        fun isPurchased(): Boolean = isPurchased

        /** How many of the two owned-purchase queries (subscriptions, one-time products) have answered. */
        @JvmStatic
        fun isPurchasedLoading(): Int = purchasesAnswered
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    override fun onCreate() {
        super.onCreate()
        checkPurchases()
        appOpenAdManager = AppOpenAdManager()
        appOpenAdManager.loadAd(this)
    }

    private fun checkPurchases() {
        // Both values start over before connecting, so readers see "not purchased, 0 answered"
        // until the queries reply.
        isPurchased = false
        purchasesAnswered = 0
        val billingClient = BillingClient.newBuilder(this)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // If setup fails, neither query runs and the counter stays at 0, so
                // isPurchasedLoading never reaches 2.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryOwned(billingClient, BillingClient.ProductType.SUBS)
                    queryOwned(billingClient, BillingClient.ProductType.INAPP)
                } else {
                    Log.i("TAG", "Purchase check: billing setup failed")
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.i("TAG", "Purchase check: billing connection lost")
            }
        })
    }

    private fun queryOwned(billingClient: BillingClient, productType: String) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        // The two callbacks may arrive in either order. Example: an empty subscription list and
        // one PURCHASED one-time product leave isPurchased true and the counter at 2. A PENDING
        // item alone does not set the flag.
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            ) {
                isPurchased = true
            }
            purchasesAnswered++
        }
    }

    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

    /** Loads one app-open ad ahead and shows it when asked, then loads the next. */
    inner class AppOpenAdManager {
        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        private var isShowingAd = false

        fun loadAd(context: Context) {
            // At most one load runs and at most one ad is held, so a second call returns at once.
            if (isLoadingAd || isAdAvailable()) {
                return
            }
            isLoadingAd = true
            AppOpenAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(),
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                        Log.d("TAG", "App open ad failed to load: ${loadAdError.message}")
                    }
                })
        }

        fun isAdAvailable(): Boolean = appOpenAd != null

        fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
            // A call made while an ad is on screen returns without calling its listener.
            if (isShowingAd) {
                return
            }
            val ad = appOpenAd
            // When no ad is ready, the caller continues at once and a load starts for next time.
            if (ad == null) {
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
                return
            }
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    finishShowing(activity, onShowAdCompleteListener)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    finishShowing(activity, onShowAdCompleteListener)
                }
            }
            isShowingAd = true
            ad.show(activity)
        }

        private fun finishShowing(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
            // An app-open ad is shown once, so it is dropped before the next load. isAdAvailable
            // stays false until that load finishes.
            appOpenAd = null
            isShowingAd = false
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(activity)
        }
    }
}
