/*
 * Builds MainActivity under Robolectric, finds its navigation host and checks which fragment the
 * host shows, first at start and then after each bottom navigation item is selected. The
 * shown-fragment lambda is evaluated again after every selection because the host's child fragment
 * manager changes its primary navigation fragment on each navigation. Each selection is followed
 * by idling the main looper, so the check sees the finished transaction.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.TestBilling
import hidden.cam.detector.spyware.antispyware.app.ui.history.HistoryFragment
import hidden.cam.detector.spyware.antispyware.app.ui.infrared.InfraredFragment
import hidden.cam.detector.spyware.antispyware.app.ui.magnetic.MagneticFragment
import hidden.cam.detector.spyware.antispyware.app.ui.scan.ScanFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: the main screen's bottom navigation among Scan, Infrared, Magnetic and History. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Returns TestBilling to its reset state before the test runs.
     */
    @Before
    fun setUp() = TestBilling.reset()

    @Test
    fun opensOnScanAndEachBottomItemShowsItsFragment() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cast throws if that container holds anything other than a NavHostFragment, which
        // fails the test at this point.
        val navHost = activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // The primary navigation fragment is the destination the host currently shows; the lambda
        // reads it fresh on each call.
        val shown = { navHost.childFragmentManager.primaryNavigationFragment as Fragment }
        assertTrue(shown() is ScanFragment)

        val navView = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
        // Scan comes last, so the loop also checks the return to the start destination after the
        // other three.
        for ((item, type) in listOf(
            R.id.navigation_infrared to InfraredFragment::class.java,
            R.id.navigation_magnetic to MagneticFragment::class.java,
            R.id.navigation_history to HistoryFragment::class.java,
            R.id.navigation_scan to ScanFragment::class.java,
        )) {
            // Setting selectedItemId acts like a tap: it runs the view's item selection handling.
            navView.selectedItemId = item
            // The fragment transaction is posted to the main looper; idling runs it before the
            // assertions read the fragment.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("item $item shows ${shown()}", type.isInstance(shown()))
            // The fragment must also have reached the resumed state, not merely have been added.
            assertTrue(shown().isResumed)
        }
    }
}
