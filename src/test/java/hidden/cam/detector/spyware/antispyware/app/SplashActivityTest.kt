/*
 * Starts SplashActivity from the launcher intent and checks where it routes, based on the
 * onboardingView and PurchaseReclama preferences and TestBilling's paid flag. The timed cases: a
 * first run reaches onboarding within nine seconds, and a later unpaid run reaches purchase after
 * 7.5 s but by 8.1 s. A paid run reaches main within two seconds and starts nothing more
 * afterwards. A splash destroyed early starts nothing.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.TestBilling
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1: the splash started from the launcher routes to onboarding, purchase or main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
    private val looper = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        TestBilling.reset()
    }

    private fun launch(): Activity {
        // The launcher intent must resolve to SplashActivity, so the manifest's entry point is
        // checked too.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    private fun startedScreen(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstRunReachesOnboardingAfterSplash() {
        val splash = launch()
        looper.idleFor(Duration.ofSeconds(9))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        // The onboarding screen replaces the whole task, so back cannot return to the splash.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashLeftBeforeTheTimerEndsOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        looper.idleFor(Duration.ofSeconds(3))
        // The splash is destroyed three seconds in; nothing may start even after nine more
        // seconds.
        splash.pause().stop().destroy()
        looper.idleFor(Duration.ofSeconds(9))
        assertNull(startedScreen(splash.get()))
    }

    @Test
    fun laterUnpaidRunReachesPurchaseAfterEightSeconds() {
        prefs.edit().putBoolean("onboardingView", true).putBoolean("PurchaseReclama", true).commit()
        val splash = launch()
        looper.idleFor(Duration.ofMillis(7500))
        // Both billing answers are already in at 7.5 s, yet no screen has started, so the wait
        // here is the timer.
        assertEquals(2, Application.isPurchasedLoading())
        assertNull(startedScreen(splash))
        looper.idleFor(Duration.ofMillis(600))
        assertEquals(PurchaseActivity::class.java.name, startedScreen(splash))
        // Going to purchase from the splash sets PurchaseReclama back to false.
        assertFalse(prefs.getBoolean("PurchaseReclama", true))
    }

    @Test
    fun paidRunReachesMainOnceBothQueriesAnswered() {
        TestBilling.paid = true
        prefs.edit().putBoolean("onboardingView", true).commit()
        val splash = launch()
        // With TestBilling paid, both answers and the purchase are known as soon as setup returns.
        assertEquals(2, Application.isPurchasedLoading())
        assertTrue(Application.isPurchased)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, startedScreen(splash))
        assertTrue(splash.isFinishing)
        // Eight more seconds must not start a second screen after the early route to main.
        looper.idleFor(Duration.ofSeconds(8))
        assertNull(startedScreen(splash))
    }
}
