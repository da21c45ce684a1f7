/*
 * Tests the rate-us dialog of the Wi-Fi and Bluetooth results screens and of the settings screen,
 * with its flags kept in the myPrefs preferences. A results screen shows the dialog about three
 * seconds after opening and sets RateUsScaResult. Closing via imageCloseRate sets no rating flag,
 * submitting any rating sets RateUsBoolean, and 4 stars opens the store page for the app's
 * package. Time moves only through idleFor on the main looper, so a test can stop just before the
 * delay and step just past it.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.scan

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.settings.SettingsActivity
import hidden.cam.detector.spyware.antispyware.app.settings.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 14: the rate-us prompt of both results screens and of the settings screen. */
@RunWith(RobolectricTestRunner::class)
class RateUsTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

    /**
     * Runs the main-looper tasks due within the given seconds while moving the clock. Steps of 2.9
     * then 0.2 straddle a three-second delay.
     */
    private fun idle(seconds: Double) =
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((seconds * 1000).toLong()))

    /**
     * Counts every dialog shown so far in the test, not only the one still showing.
     */
    private fun shownDialogs() = ShadowDialog.getShownDialogs().size

    /** Touches the given star of the dialog's bar, then taps Submit; returns what was started. */
    private fun rateAndSubmit(activity: Activity, dialog: Dialog, stars: Int): Intent? {
        val bar = dialog.findViewById<ScaleRatingBar>(R.id.scaleRatingBar)
        // Touches three quarters of the way across the wanted star. For 4 of 5 stars on a 500 px
        // bar with no padding, x = 500 × 3.75 / 5 = 375, inside the fourth star.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (stars - 0.25f) / bar.numStars
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point and time form one tap, which the bar turns into a
        // rating.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
        }
        // Confirms the touch set the whole rating wanted before Submit is pressed.
        assertEquals(stars.toFloat(), bar.rating)
        dialog.findViewById<View>(R.id.Submit).performClick()
        // Half a second lets any delayed dismissal or store launch run.
        idle(0.5)
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBoolean("RateUsBoolean", false))
        // Null when the rating started no activity.
        return shadowOf(activity).nextStartedActivity
    }

    private fun assertOpensStore(activity: Activity, started: Intent?) {
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("market://details?id=${activity.packageName}", started.dataString)
    }

    @Test
    fun wifiPromptShowsOnceThreeSecondsAfterOpening() {
        val activity = Robolectric.buildActivity(ActivityWiFiScanResults::class.java).setup().get()
        idle(2.9)
        assertEquals(0, shownDialogs())
        idle(0.2)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The flag is set once the prompt has shown.
        assertTrue(prefs.getBoolean("RateUsScaResult", false))

        dialog.findViewById<View>(R.id.imageCloseRate).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(prefs.getBoolean("RateUsBoolean", false))
        assertNull(shadowOf(activity).nextStartedActivity)

        // A second results screen in the same test must not prompt again, so the count of dialogs
        // ever shown stays 1.
        Robolectric.buildActivity(ActivityWiFiScanResults::class.java).setup()
        idle(5.0)
        assertEquals(1, shownDialogs())
    }

    @Test
    fun wifiLowRatingOnlyCloses() {
        val activity = Robolectric.buildActivity(ActivityWiFiScanResults::class.java).setup().get()
        idle(3.1)
        // At 3 stars, Submit closes the dialog and starts nothing.
        assertNull(rateAndSubmit(activity, ShadowDialog.getLatestDialog(), 3))
    }

    @Test
    fun wifiNoPromptOnceRatedOrWhenClosedEarly() {
        // Already rated, so no prompt may appear even after five seconds.
        prefs.edit().putBoolean("RateUsBoolean", true).commit()
        Robolectric.buildActivity(ActivityWiFiScanResults::class.java).setup()
        idle(5.0)
        assertEquals(0, shownDialogs())

        prefs.edit().clear().commit()
        // The screen is closed with imageBack after one second, before the delay, and then
        // destroyed. This must cancel the pending prompt: nothing shows five seconds later and
        // RateUsScaResult stays unset.
        val controller = Robolectric.buildActivity(ActivityWiFiScanResults::class.java).setup()
        idle(1.0)
        controller.get().findViewById<View>(R.id.imageBack).performClick()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        idle(5.0)
        assertEquals(0, shownDialogs())
        assertFalse(prefs.getBoolean("RateUsScaResult", false))
    }

    @Test
    fun bluetoothPromptAfterThreeSecondsAndFourStarsOpenStore() {
        val activity = Robolectric.buildActivity(ActivityBluetoothScanResults::class.java).setup().get()
        idle(2.9)
        assertEquals(0, shownDialogs())
        idle(0.2)
        assertTrue(prefs.getBoolean("RateUsScaResult", false))
        assertOpensStore(activity, rateAndSubmit(activity, ShadowDialog.getLatestDialog(), 4))
    }

    @Test
    fun settingsRateUsRowFourStarsOpenStore() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.linearLayoutRateUs).performClick()
        // From the settings row the dialog needs no three-second wait, and half a second is enough
        // to show it.
        idle(0.5)
        assertOpensStore(activity, rateAndSubmit(activity, ShadowDialog.getLatestDialog(), 4))
    }
}
