/*
 * Tests SettingsActivity's rows with TestBilling reset. The tap helper clicks a row, idles the
 * main looper and returns the next started intent, so each test checks where a row leads. The
 * buy-pro row depends on Application.isPurchased. With it unset, the row opens purchase and marks
 * PurchaseReclama. With it set, the row reads as cancel and opens the store's subscription page.
 */
package hidden.cam.detector.spyware.antispyware.app.settings

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.TestBilling
import hidden.cam.detector.spyware.antispyware.app.Application
import hidden.cam.detector.spyware.antispyware.app.PurchaseActivity
import hidden.cam.detector.spyware.antispyware.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 12: the settings screen's rows (its rate-us row is in RateUsTest). */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Before
    fun setUp() = TestBilling.reset()

    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun SettingsActivity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent off the queue, or returns null when nothing was
        // started.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun unpaidBuyProOpensPurchaseScreenWithReclamaFlag() {
        val activity = open()
        assertEquals(activity.getString(R.string.buy_pro), activity.findViewById<TextView>(R.id.textBuyPro).text)
        // An unpaid tap opens PurchaseActivity and stores PurchaseReclama as true.
        val next = activity.tap(R.id.linearByPremium)!!
        assertEquals(PurchaseActivity::class.java.name, next.component!!.className)
        val prefs = activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("PurchaseReclama", false))
    }

    @Test
    fun paidRowSaysCancelAndOpensStoreSubscriptions() {
        // The flag is set before the activity is built, so the row's text and action follow the
        // paid state.
        Application.isPurchased = true
        val activity = open()
        assertEquals(
            activity.getString(R.string.cancel_subscription),
            activity.findViewById<TextView>(R.id.textBuyPro).text
        )
        val next = activity.tap(R.id.linearByPremium)!!
        // A paid tap opens the store's subscription management page through a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://play.google.com/store/account/subscriptions/", next.dataString)
        val prefs = activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        // The paid path never writes PurchaseReclama.
        assertFalse(prefs.contains("PurchaseReclama"))
    }

    @Test
    fun rowsOpenTipsPagesAndShare() {
        val activity = open()
        assertEquals(HiddenCamerasActivity::class.java.name, activity.tap(R.id.linearHiddenCameras)!!.component!!.className)
        // Each of these rows opens WebViewActivity with its page address in the "url" extra.
        mapOf(
            R.id.linearLayoutPrivacyPolicy to "https://vendor.example/privacy-policy/",
            R.id.linearLayoutTermsConditions to "https://vendor.example/terms/",
            R.id.linearLayoutSupport to "https://vendor.example/contact-us/"
        ).forEach { (row, url) ->
            val page = activity.tap(row)!!
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra("url"))
        }
        // Share sends plain text ending in a store details link built from the app's package name.
        val share = activity.tap(R.id.linearLayoutShare)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${activity.packageName}"))
    }

    @Test
    fun backFinishes() {
        val activity = open()
        // The back image only finishes the activity; the returned intent is not used.
        activity.tap(R.id.imageBack)
        assertTrue(activity.isFinishing)
    }
}
