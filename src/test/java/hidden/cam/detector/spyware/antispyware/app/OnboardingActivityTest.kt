/*
 * Drives OnboardingActivity under Robolectric through its four-page main pager, the red indicator
 * balls, the auto-advancing review pager and the screens started from the last page. The "myPrefs"
 * preferences and TestBilling are the shared state that the tests set or read. The main looper is
 * paused, so posted work and timed callbacks run only when a test idles it. The helpers wrap a
 * click or a faked drag with that idling, so assertions see the page change or started activity.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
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

/** Job 2: onboarding pages, indicator balls, review slider and the last page's routes. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    /**
     * Reads the same preferences file that the activity writes its flags to.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
    private val looper = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        TestBilling.reset()
    }

    private fun open(): OnboardingActivity =
        Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

    private fun OnboardingActivity.pager(id: Int) = requireViewById<ViewPager>(id)

    /**
     * Clicks Continue and idles the looper, so a posted page change or a started activity is in
     * place before the caller checks.
     */
    private fun OnboardingActivity.pressContinue() {
        requireViewById<LinearLayout>(R.id.continueBtn).performClick()
        looper.idle()
    }

    /**
     * Returns the indices of the balls whose drawable came from img_red_ball; on page 2 the
     * expected result is [2]. mapIndexedNotNull drops every ball with another drawable.
     */
    private fun OnboardingActivity.redBalls() =
        listOf(R.id.imageBallNr1, R.id.imageBallNr2, R.id.imageBallNr3, R.id.imageBallNr4).mapIndexedNotNull { i, id ->
            i.takeIf { shadowOf(requireViewById<ImageView>(id).drawable).createdFromResId == R.drawable.img_red_ball }
        }

    /**
     * Fakes a leftward drag with four events 20 ms apart that share one down time; x goes 0.9,
     * 0.6, 0.3 and 0.0 of the width, at half the height.
     */
    private fun swipeLeft(view: View) {
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            val x = view.width * (0.9f - 0.3f * i)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, x, view.height / 2f, 0))
        }
        looper.idle()
    }

    @Test
    fun continueAdvancesThroughFourPages() {
        val onboarding = open()
        // Opening the activity is enough to store onboardingView as true.
        assertTrue(prefs.getBoolean("onboardingView", false))
        val main = onboarding.pager(R.id.viewPagerMain)
        assertEquals(4, main.adapter!!.count)
        // On the first page only ball 0 is red.
        assertEquals(listOf(0), onboarding.redBalls())
        for (page in 1..3) {
            onboarding.pressContinue()
            assertEquals(page, main.currentItem)
            assertEquals(listOf(page), onboarding.redBalls())
        }
        // Once the fourth page is reached, vpPlayer is visible.
        assertEquals(View.VISIBLE, onboarding.requireViewById<View>(R.id.vpPlayer).visibility)
    }

    @Test
    fun swipesDoNotMoveMainPager() {
        val onboarding = open()
        val main = onboarding.pager(R.id.viewPagerMain)
        // The main pager must ignore the drag, while the same drag moves the review pager to page
        // 1.
        swipeLeft(main)
        assertEquals(0, main.currentItem)
        val review = onboarding.pager(R.id.viewPagerReview)
        swipeLeft(review)
        assertEquals(1, review.currentItem)
    }

    @Test
    fun reviewSliderAdvancesEveryThreeSecondsAndWraps() {
        // The time is taken before the activity opens, so the next idle ends 2900 ms after
        // opening. If setup took 400 ms, it idles 2500 ms.
        val opened = SystemClock.uptimeMillis()
        val review = open().pager(R.id.viewPagerReview)
        // Just short of three seconds the slider must still be on page 0.
        looper.idleFor(Duration.ofMillis(opened + 2900 - SystemClock.uptimeMillis()))
        assertEquals(0, review.currentItem)
        val seen = (1..3).map {
            looper.idleFor(Duration.ofSeconds(3))
            review.currentItem
        }
        // Three more 3 s steps give pages 1 and 2, and then a wrap back to 0.
        assertEquals(listOf(1, 2, 0), seen)
    }

    @Test
    fun reviewSliderStopsOnceOnboardingLeavesPageZeroOrCloses() {
        // One activity has moved to page 1 and the other is destroyed; four seconds, past a
        // three-second step, must leave both review pagers on 0.
        val left = open()
        left.pressContinue()
        val closed = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        val reviews = listOf(left.pager(R.id.viewPagerReview), closed.get().pager(R.id.viewPagerReview))
        closed.pause().stop().destroy()
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(listOf(0, 0), reviews.map { it.currentItem })
    }

    @Test
    fun lastPageUnpaidGoesToPurchase() {
        val onboarding = open()
        // Three presses reach pages 1 to 3; the fourth leaves from the last page.
        repeat(4) { onboarding.pressContinue() }
        assertEquals(PurchaseActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // This route stores PurchaseReclama as true.
        assertTrue(prefs.getBoolean("PurchaseReclama", false))
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun lastPagePaidGoesToPermissionsOrMain() {
        // The looper is idled after the paid flag is set, so posted billing work runs before the
        // purchase state is checked.
        TestBilling.paid = true
        looper.idle()
        assertTrue(Application.isPurchased())
        // PermissionsView false leads to PermissionsActivity; true leads straight to MainActivity.
        for ((permissionsView, screen) in listOf(false to PermissionsActivity::class.java, true to MainActivity::class.java)) {
            // commit writes synchronously, so the value is stored before the activity opens.
            prefs.edit().putBoolean("PermissionsView", permissionsView).commit()
            val onboarding = open()
            repeat(4) { onboarding.pressContinue() }
            assertEquals(screen.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        }
    }
}
