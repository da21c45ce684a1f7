/*
 * Tests PurchaseActivity under Robolectric, with TestBilling offering a weekly subscription and a
 * one-time lifetime product. The tests cover the shown prices, the billing flow with TestBilling
 * unpaid and paid, how plan and trial choices move the radio and trial backgrounds, where the
 * close button leads for each PurchaseReclama value and task depth, and the legal pages.
 * ActivityManager's app tasks are faked, so the activity sees a chosen number of activities in its
 * task.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.TestBilling
import hidden.cam.detector.spyware.antispyware.app.settings.WebViewActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowLog

/** Job 3: purchase screen prices, billing flow, plan selection, close and the legal pages. */
@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
    private val looper = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        TestBilling.reset()
        // A subscription offer with a single pricing phase; its formatted price is the text
        // month_price must show.
        val offer = ProductDetails.SubscriptionOfferDetails("offer", ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("$4.99"))))
        // The weekly subscription, queried as SUBS, has offer details but no one-time price.
        TestBilling.products += ProductDetails("spy.camera.weekly", ProductType.SUBS, null, listOf(offer))
        // The lifetime product is INAPP, with a one-time price and no subscription offers.
        TestBilling.products += ProductDetails("spy.camera.lifetime", ProductType.INAPP, ProductDetails.OneTimePurchaseOfferDetails("$29.99"), null)
    }

    /**
     * Idling after setup lets the product query callbacks run, so the price fields are filled
     * before a test reads them.
     */
    private fun open(): PurchaseActivity {
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        looper.idle()
        return activity
    }

    /**
     * Installs one app task whose RecentTaskInfo reports the given number of activities.
     */
    private fun appTasks(numActivities: Int) {
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { this.numActivities = numActivities })
        shadowOf(context.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
    }

    private fun Activity.click(id: Int) {
        requireViewById<View>(id).performClick()
        looper.idle()
    }

    /**
     * Background drawables of the month radio, the year radio and the trial row, in that order.
     */
    private fun Activity.backgrounds() =
        listOf(R.id.month_radio, R.id.year_radio, R.id.llTrial).map { shadowOf(requireViewById<View>(it).background).createdFromResId }

    private fun nextScreen(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun startUnpaidOpensBillingFlowAndStays() {
        val purchase = open()
        purchase.click(R.id.start_trial)
        // With TestBilling unpaid, the billing flow ends as canceled, which is seen only through
        // this log line.
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "onPurchasesUpdated: Purchase Canceled" })
        assertFalse(Application.isPurchased)
        assertNull(nextScreen(purchase))
        assertFalse(purchase.isFinishing)
    }

    @Test
    fun startPaidBuysLifetimeAndGoesToPermissions() {
        val purchase = open()
        TestBilling.paid = true
        // The paid flag is set after opening, and the faked task holds a single activity.
        appTasks(1)
        // Selects the yearly (lifetime) plan before Start.
        purchase.click(R.id.year)
        purchase.click(R.id.start_trial)
        assertTrue(Application.isPurchased)
        assertEquals(PermissionsActivity::class.java.name, nextScreen(purchase))
        assertTrue(purchase.isFinishing)
    }

    @Test
    fun storePricesShownAndPlansMoveRadioBackgrounds() {
        val purchase = open()
        assertEquals("$4.99", purchase.requireViewById<TextView>(R.id.month_price).text.toString())
        assertEquals("$29.99", purchase.requireViewById<TextView>(R.id.year_price).text.toString())
        val trial = purchase.requireViewById<Switch>(R.id.scTrial)
        purchase.click(R.id.year)
        // Choosing the yearly plan turns the trial switch off.
        assertFalse(trial.isChecked)
        // Yearly: the year radio becomes active and the trial row takes bg_permission_view.
        assertEquals(listOf(R.drawable.radio_inactive, R.drawable.radio_active, R.drawable.bg_permission_view), purchase.backgrounds())
        trial.performClick()
        looper.idle()
        assertTrue(trial.isChecked)
        // Turning the trial on moves the choice back to the month radio and marks the trial row
        // active.
        assertEquals(listOf(R.drawable.radio_active, R.drawable.radio_inactive, R.drawable.bg_purchase_active), purchase.backgrounds())
    }

    @Test
    fun closeFromSplashGoesOnWithoutAd() {
        // Coming from the splash (PurchaseReclama false), with permissions already seen, closing
        // goes to MainActivity.
        prefs.edit().putBoolean("PurchaseReclama", false).putBoolean("PermissionsView", true).commit()
        val purchase = open()
        purchase.click(R.id.closeBtn)
        assertEquals(MainActivity::class.java.name, nextScreen(purchase))
        assertTrue(purchase.isFinishing)
    }

    @Test
    fun closeFromOnboardingGoesOnOnlyAsTaskRoot() {
        // With PurchaseReclama true, closing starts PermissionsActivity only when this screen is
        // the task's only activity.
        prefs.edit().putBoolean("PurchaseReclama", true).commit()
        appTasks(1)
        val root = open()
        root.click(R.id.closeBtn)
        assertEquals(PermissionsActivity::class.java.name, nextScreen(root))
        appTasks(2)
        val above = open()
        above.click(R.id.closeBtn)
        // With two activities in the task, closing starts nothing and only finishes.
        assertNull(nextScreen(above))
        assertTrue(above.isFinishing)
    }

    @Test
    fun privacyAndTermsOpenWebPages() {
        val purchase = open()
        // Each legal link is matched on the ending of the url extra passed to WebViewActivity.
        for ((id, path) in listOf(R.id.privacy to "/privacy-policy/", R.id.terms_use to "/terms/")) {
            purchase.click(id)
            val page = shadowOf(purchase).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertTrue(page.getStringExtra("url")!!.endsWith(path))
        }
    }
}
