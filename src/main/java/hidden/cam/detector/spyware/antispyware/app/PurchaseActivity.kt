/*
 * Shows a paywall screen that loads one subscription product and one one-time product through
 * Google Play Billing, lets the user choose between them, starts the purchase flow and, once a
 * purchase reports PURCHASED, acknowledges it and leaves the screen. billingSetup runs from
 * onCreate, and on a successful connection queries both products, whose results fill purchaseList,
 * purchaseListLifetime and the two price labels. The month and year rows and the scTrial switch
 * decide which ProductDetails sits in productDetails, which makePurchase reads. Purchase results
 * arrive through purchasesUpdatedListener and go to completePurchase. Most exits open MainActivity
 * when the "PermissionsView" flag in the "myPrefs" preferences is true and PermissionsActivity
 * otherwise.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.common.collect.ImmutableList

import hidden.cam.detector.spyware.antispyware.app.databinding.ActivityPurchaseBinding
import hidden.cam.detector.spyware.antispyware.app.settings.WebViewActivity
import hidden.cam.detector.spyware.antispyware.app.util.ViewUtils

class PurchaseActivity : AppCompatActivity() {
    /**
     * Built in billingSetup; every query, billing flow and acknowledgement goes through this one
     * client, so billingSetup must run before any of them.
     */
    private lateinit var billingClient: BillingClient
    /**
     * The product the next purchase will buy; assigned by the row clicks, onResume and the
     * subscription query. It stays uninitialized until one of these finds a loaded product, which
     * makePurchase checks before use.
     */
    private lateinit var productDetails: ProductDetails
    /**
     * Holds the last purchase handed to completePurchase; nothing else reads it.
     */
    private lateinit var purchase:Purchase
    private lateinit var binding: ActivityPurchaseBinding
    /**
     * Subscription results are appended on each successful query, and only index 0 is ever
     * selected or priced.
     */
    private lateinit var purchaseList:ArrayList<ProductDetails>
    /**
     * One-time product results, filled the same way as purchaseList; index 0 drives the year row
     * and its price label.
     */
    private lateinit var purchaseListLifetime:ArrayList<ProductDetails>
    /**
     * Nullable so onResume can release the previous player before building a new one, and
     * onDestroy can release it and clear the reference.
     */
    private var player: ExoPlayer? = null

    /**
     * Acts only when the purchase state is PURCHASED; pending or other states fall through with
     * nothing done. The flag update and navigation run inside runOnUiThread so they happen on the
     * main thread whichever thread delivered the purchase.
     */
    private fun completePurchase(item: Purchase) {
        this.purchase=item
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            confirmDelivery(this.purchase)
            runOnUiThread {
                // The same flag is read by the close and start buttons and by billingSetup, so
                // setting it here changes how those paths behave afterwards.
                Application.isPurchased = true
                setResult(RESULT_OK)
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                // A count of 1 means this activity is alone in the first app task, so finishing
                // would leave nothing and the next screen is started first. If it was opened from
                // another activity, for example a count of 2, it just finishes and returns there.
                if (manager.appTasks[0].taskInfo.numActivities == 1) {
                    val sharedPreferences: SharedPreferences = this.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
                    if (sharedPreferences.getBoolean("PermissionsView", false)) {
                        val i = Intent(this, MainActivity::class.java)
                        startActivity(i)
                        finish()
                    } else {
                        val i = Intent(this, PermissionsActivity::class.java)
                        startActivity(i)
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window draw under the system bars, which is why the text block is given a
        // bottom margin equal to the navigation bar height.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding=ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBottomMarginToNavigationBarHeight(binding.LinearListText)
        // The lists must exist before billingSetup, because the query callbacks append to them.
        purchaseList = ArrayList()
        purchaseListLifetime = ArrayList()

        billingSetup()

        val sharedPreferences: SharedPreferences = this.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        // Besides routing, the button flashes: alpha drops to 0.2 and then, after a 400 ms delay,
        // animates linearly back to 1.0 over another 400 ms.
        binding.closeBtn.setOnClickListener { view->
            ViewUtils.vibrate(this, 200)
            view.alpha = 0.2f
            val viewPropertyAnimator = view.animate()
            viewPropertyAnimator.interpolator = LinearInterpolator()
            viewPropertyAnimator.duration = 400
            viewPropertyAnimator.alpha(1.0f)
            viewPropertyAnimator.startDelay = 400
            viewPropertyAnimator.start()
            // Three paths: with "PurchaseReclama" unset and no purchase, an ad is shown and
            // routing waits for its completion; with a purchase, routing happens at once; with
            // "PurchaseReclama" set, it uses the same task-count check as completePurchase.
            if (!sharedPreferences.getBoolean("PurchaseReclama", false)) {
                if (!Application.isPurchased) {
                    (application as Application).showAdIfAvailable(this,
                        object : Application.OnShowAdCompleteListener {
                            override fun onShowAdComplete() {
                                if (sharedPreferences.getBoolean("PermissionsView", false)) {
                                    val intent = Intent(this@PurchaseActivity, MainActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    val intent = Intent(this@PurchaseActivity, PermissionsActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }
                    )
                }else{
                    if (sharedPreferences.getBoolean("PermissionsView", false)) {
                        val i = Intent(this, MainActivity::class.java)
                        startActivity(i)
                        finish()
                    } else {
                        val i = Intent(this, PermissionsActivity::class.java)
                        startActivity(i)
                        finish()
                    }

                }
            } else {
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                if (manager.appTasks[0].taskInfo.numActivities == 1) {
                    if (sharedPreferences.getBoolean("PermissionsView", false)) {
                        val i = Intent(this, MainActivity::class.java)
                        startActivity(i)
                        finish()
                    } else {
                        val i = Intent(this, PermissionsActivity::class.java)
                        startActivity(i)
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }

        // Uses the same flash animation; when a purchase is already known it only finishes,
        // otherwise makePurchase runs, which returns without action if no product has loaded yet.
        binding.startTrial.setOnClickListener {vw->
            ViewUtils.vibrate(this, 200)
            vw.alpha = 0.2f
            val viewPropertyAnimator = vw.animate()
            viewPropertyAnimator.interpolator = LinearInterpolator()
            viewPropertyAnimator.duration = 400
            viewPropertyAnimator.alpha(1.0f)
            viewPropertyAnimator.startDelay = 400
            viewPropertyAnimator.start()

            if (Application.isPurchased){
                finish()
            }else{
                makePurchase()
            }
        }

        // Selects the first subscription product. Setting isChecked fires the switch listener only
        // if the state changes; when it was off, that listener calls month.performClick again, and
        // the second pass stops there because the switch is already on.
        binding.month.setOnClickListener {
            binding.scTrial.isChecked=true
            binding.llTrial.setBackgroundResource(R.drawable.bg_purchase_active)
            binding.monthRadio.setBackgroundResource(R.drawable.radio_active)
            binding.yearRadio.setBackgroundResource(R.drawable.radio_inactive)
            binding.textPurchase.text=getString(R.string.subscription_automatically)
            if (purchaseList.isNotEmpty()){
                productDetails=purchaseList[0]
            }
        }

        // Selects the first one-time product; clearing the switch can trigger the listener once
        // more, which repeats this body the same way the month row does.
        binding.year.setOnClickListener {

            binding.llTrial.setBackgroundResource(R.drawable.bg_permission_view)
            binding.monthRadio.setBackgroundResource(R.drawable.radio_inactive)
            binding.scTrial.isChecked=false
            binding.yearRadio.setBackgroundResource(R.drawable.radio_active)
            if (purchaseListLifetime.isNotEmpty()){
                productDetails=purchaseListLifetime[0]
            }

        }

        // The switch and the rows stay in step: on maps to the month row, off to the year row,
        // with a 200 ms vibration on each change.
        binding.scTrial.setOnCheckedChangeListener { compoundButton, switch ->
            ViewUtils.vibrate(this, 200)
            if (switch) {
                binding.month.performClick()
            }else{
                binding.year.performClick()
            }
        }
        // The privacy and terms links both open WebViewActivity, passing the page address in the
        // "url" extra.
        binding.privacy.setOnClickListener {view->
            Log.v("web", "view")
            val i = Intent(this,WebViewActivity::class.java)
            i.putExtra("url", "https://publisher.example/privacy-policy/" )
            startActivity(i)
        }
        binding.termsUse.setOnClickListener {view->
            Log.v("web", "view")
            val i = Intent(this,WebViewActivity::class.java)
            i.putExtra("url", "https://publisher.example/terms/" )
            startActivity(i)
        }

    }

    /**
     * Only an OK result with a non-null list reaches completePurchase, once per purchase;
     * cancellation and every other response code are just logged.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    completePurchase(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.i("TAG", "onPurchasesUpdated: Purchase Canceled")
            } else {
                Log.i("TAG", "onPurchasesUpdated: Error")
            }
        }

    /**
     * The listener is attached here so results from launchBillingFlow reach
     * purchasesUpdatedListener; enablePendingPurchases allows pending purchases to be reported,
     * which completePurchase leaves alone until they are PURCHASED.
     */
    private fun billingSetup() {
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.i("TAG", "OnBillingSetupFinish connected")
                    // Both queries start together and complete asynchronously, so their callbacks
                    // may arrive in either order.
                    retrieveProductsSubs()
                    retrieveProductsInapp()
                    // A user already marked as purchased skips the paywall once billing connects
                    // and is routed straight on.
                    if(Application.isPurchased){
                        if (getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
                                .getBoolean("PermissionsView", false)) {
                            val i = Intent(this@PurchaseActivity, MainActivity::class.java)
                            startActivity(i)
                            finish()
                        } else {
                            val i = Intent(this@PurchaseActivity, PermissionsActivity::class.java)
                            startActivity(i)
                            finish()
                        }
                    }

                } else {
                    Log.i("TAG", "OnBillingSetupFinish failed")
                }
            }
            // The loss is logged; the client is not restarted here.
            override fun onBillingServiceDisconnected() {
                Log.i("TAG", "OnBillingSetupFinish connection lost")
            }
        })
    }

    /**
     * Each resume restarts the button pulse, rebuilds the looping video and resets the rows to the
     * subscription choice.
     */
    override fun onResume() {
        super.onResume()
        ViewUtils.startPulseAnimation(binding.startTrial)

        //region video
        player?.release()
        val playerA = ExoPlayer.Builder(this).build()
        binding.vpPlayer.setPlayer(playerA)
        // Points at the raw resource named "premium" inside this app's own package.
        val mediaItem = MediaItem.fromUri("android.resource://" + packageName + "/raw/premium")
         playerA.setMediaItem(mediaItem)
         // REPEAT_MODE_ONE loops the single item; with playWhenReady set, playback starts as soon
         // as prepare finishes.
         playerA.repeatMode =  Player.REPEAT_MODE_ONE
         playerA.prepare()
         playerA.playWhenReady = true
        player = playerA

        binding.llTrial.setBackgroundResource(R.drawable.bg_purchase_active)
        binding.monthRadio.setBackgroundResource(R.drawable.radio_active)
        binding.yearRadio.setBackgroundResource(R.drawable.radio_inactive)
        binding.textPurchase.text=getString(R.string.subscription_automatically)

        // On the first resume the list is usually still empty because the query is asynchronous,
        // and the subscription callback makes the selection instead.
        if (purchaseList.isNotEmpty()){
            productDetails=purchaseList[0]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    /**
     * Queries a single INAPP product and appends every match; the price label is updated on the UI
     * thread only when oneTimePurchaseOfferDetails supplies a formatted price.
     */
    fun retrieveProductsInapp(){
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("spy.camera.lifetime")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
            .build()
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult,skuDetailsList->
            System.out.println("OnBillingSetupFinish skuDetailsList lifetime ${skuDetailsList.toString()} QQQ ${skuDetailsList.toString()}")
            if (skuDetailsList.isNotEmpty()) {
                for (productDetails in skuDetailsList) {
                    purchaseListLifetime.add(productDetails)
                }
                runOnUiThread {
                    if (purchaseListLifetime.isNotEmpty()){
                        val price = purchaseListLifetime[0].oneTimePurchaseOfferDetails?.formattedPrice
                        if (price != null) {
                            binding.yearPrice.text = price.toString()
                        }
                    }
                }
            } else {
                Log.d("Rorh", "MYAPP-TEST---No product matches found")
            }
        }
    }

    /**
     * Queries a single SUBS product. When results arrive, productDetails is set to the first one,
     * so the subscription becomes the selection even if the year row was tapped before the answer
     * came back.
     */
    fun retrieveProductsSubs(){
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("spy.camera.weekly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult,skuDetailsList->
            System.out.println("OnBillingSetupFinish skuDetailsList weekly ${skuDetailsList.toString()} QQQ ${skuDetailsList.toString()}")
            if (skuDetailsList.isNotEmpty()) {
                for (productDetails in skuDetailsList) {
                    purchaseList.add(productDetails)
                }

                runOnUiThread {
                    if (purchaseList.isNotEmpty()) {
                        productDetails=purchaseList[0]
                        // The label shows the first pricing phase of the offer chosen by count:
                        // offer 0 when there is one offer. Any count other than 1 or 2 leaves the
                        // label unchanged.
                        if (productDetails.subscriptionOfferDetails?.size == 1) {
                            val price=productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                            binding.monthPrice.text=price
                        } else if (productDetails.subscriptionOfferDetails?.size == 2) {
                            // with two offers the displayed price comes from the second one
                            val price=productDetails.subscriptionOfferDetails?.get(1)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                            binding.monthPrice.text=price
                        }
                    }
                }
            } else {
                Log.d("Rorh", "MYAPP-TEST---No product matches found")
            }
        }
    }
    /**
     * Subscriptions need an offer token, taken from the first subscription offer; one-time
     * products are launched with the product details alone. The result comes back through
     * purchasesUpdatedListener.
     */
    fun makePurchase() {
        // nothing to buy until a product has been loaded
        if (!this::productDetails.isInitialized) {
            return
        }
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    ImmutableList.of(
                        productDetails.subscriptionOfferDetails?.get(0)?.offerToken
                            ?.let {
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(it)
                                    .build()
                            }!!
                    )
                )
                .build()

            billingClient.launchBillingFlow(this, billingFlowParams)
        } else {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )
                )
                .build()

            billingClient.launchBillingFlow(this, billingFlowParams)
        }

    }
    /**
     * Acknowledges only purchases not yet acknowledged, so repeated delivery of the same purchase
     * sends no second request.
     */
    fun confirmDelivery(purchase: Purchase) {
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                val responseCode = billingResult.responseCode
            }
        }
    }
    /**
     * Adds space equal to the navigation bar height only when the system reports a navigation bar;
     * otherwise the margin is left as it is. The view's layout params must be MarginLayoutParams
     * for the cast to succeed.
     */
    fun setBottomMarginToNavigationBarHeight(view: View) {
        if (navigationBarExists()) {
            val navigationBarHeight = getNavigationBarHeight()
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = navigationBarHeight
            view.layoutParams = params
        }
    }

    /**
     * Works like the bottom-margin helper, using the system "status_bar_height" dimension;
     * getIdentifier returns 0 when the resource is missing, and the margin is then left unchanged.
     */
    fun setStatusBarHeightAsTopMargin(view: View) {
        val resources = view.context.resources
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId)
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = statusBarHeight
            view.layoutParams = layoutParams
        }
    }


    /**
     * Both conditions are needed: the system resource must exist and its boolean value must be
     * true.
     */
    private fun navigationBarExists(): Boolean {
        val navigationBarId: Int =
            resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return navigationBarId > 0 && resources.getBoolean(navigationBarId)
    }

    /**
     * Returns the height in pixels, for example 144 for a 48dp bar at density 3.0, and 0 when the
     * system dimension cannot be found.
     */
    private fun getNavigationBarHeight(): Int {
        val navigationBarId: Int =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (navigationBarId > 0) {
            resources.getDimensionPixelSize(navigationBarId)
        } else {
            0
        }
    }

}
