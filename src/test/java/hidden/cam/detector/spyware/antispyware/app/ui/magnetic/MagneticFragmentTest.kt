/*
 * Tests the magnetic tab. With a magnetometer added to the sensor manager, Scan registers a
 * listener and readings sent to the listeners move the ArcProgress. Stop, or leaving the tab,
 * unregisters the listener and resets the arc to 0. Without a sensor, Scan shows a dialog and the
 * label stays Scan. Each step idles the main looper so that posted UI work lands before the
 * asserts.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.magnetic

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.TestBilling
import com.google.android.material.bottomnavigation.BottomNavigationView
import hidden.cam.detector.spyware.antispyware.app.MainActivity
import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.util.ArcProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog

/** Job 10: the magnetometer reading on the arc, start and stop, and the dialog without a sensor. */
@RunWith(RobolectricTestRunner::class)
class MagneticFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(SensorManager::class.java)
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        TestBilling.reset()
        // With location granted the Scan tab, where the app starts, asks for nothing.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_WIFI_STATE)
    }

    @Test
    fun startShowsTheMappedMagnitudeClampedTo200AndStopOrLeavingResetsIt() {
        // The sensor is added before the tab opens. The second test adds none, which takes the
        // dialog path.
        val sensor = SensorBuilder.newBuilder().setType(Sensor.TYPE_MAGNETIC_FIELD).build()
        shadowOf(sensorManager).addSensor(sensor)
        openTab()
        click(R.id.textScan)
        assertEquals(app.getString(R.string.stop), scanText())

        // The field vector (360, 480, 0) has magnitude sqrt(129600 + 230400) = 600, and the arc
        // must show 100 for it.
        send(sensor, 360f, 480f, 0f)
        assertEquals(100, arc())
        // A magnitude of 1500 is well above the 600 that gave 100, and the arc must stop at 200.
        send(sensor, 0f, 0f, 1500f)
        assertEquals(200, arc())

        // Stop resets the arc to 0, sets the label back to Scan and leaves no listener registered.
        click(R.id.textScan)
        assertEquals(0, arc())
        assertEquals(app.getString(R.string.scan), scanText())
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())

        // Scan registers exactly one listener again. Switching to history without tapping Stop
        // must remove it too.
        click(R.id.textScan)
        assertEquals(1, shadowOf(sensorManager).listeners.size)
        selectTab(R.id.navigation_history)
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
    }

    @Test
    fun withoutASensorStartShowsTheDialog() {
        openTab()
        click(R.id.textScan)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.scan), scanText())

        // textCancel lives in the dialog's own layout, so it is looked up on the dialog rather
        // than the activity.
        dialog.findViewById<View>(R.id.textCancel)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    private fun openTab() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        selectTab(R.id.navigation_magnetic)
    }

    private fun selectTab(itemId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = itemId
        idle()
    }

    /**
     * Builds one event with the x, y and z values, delivers it to every registered listener, then
     * idles the main looper so posted work runs.
     */
    private fun send(sensor: Sensor, x: Float, y: Float, z: Float) {
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensor, floatArrayOf(x, y, z)).build()
        )
        idle()
    }

    /**
     * Looks views up on the activity, since the shown tab's views are part of its hierarchy.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)!!

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun arc() = view<ArcProgress>(R.id.arc_progress).progress

    private fun scanText() = view<TextView>(R.id.textScan).text

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
