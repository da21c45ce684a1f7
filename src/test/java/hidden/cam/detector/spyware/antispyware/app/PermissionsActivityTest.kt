/*
 * Tests PermissionsActivity under Robolectric. Each switch requests its own group of permissions,
 * stays off while the request is pending, and turns on once a grant arrives. A camera refusal
 * shows a dialog whose button later opens the app's system settings page. Continue starts
 * MainActivity and records PermissionsView. Results are delivered by calling
 * onRequestPermissionsResult directly. The shadow application is granted the same permissions
 * first, so the grant and the reported result agree.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.Manifest.permission
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.Switch
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 4: permission switches, granted and refused results, the settings dialog and Continue. */
@RunWith(RobolectricTestRunner::class)
class PermissionsActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    private fun open(): PermissionsActivity =
        Robolectric.buildActivity(PermissionsActivity::class.java).setup().get()

    @Test
    fun switchesRequestTheirPermissionsAndGrantKeepsThemOn() {
        val permissions = open()
        // The lists are compared in order, so each switch must request exactly these names in this
        // order.
        val asked = mapOf(
            R.id.scWifi to listOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_WIFI_STATE, permission.ACCESS_COARSE_LOCATION),
            R.id.scBluetooth to listOf(permission.BLUETOOTH, permission.BLUETOOTH_ADMIN, permission.BLUETOOTH_CONNECT, permission.BLUETOOTH_SCAN),
            R.id.scCamera to listOf(permission.CAMERA),
        )
        for ((id, names) in asked) {
            val switch = permissions.requireViewById<Switch>(id)
            switch.performClick()
            // The shadow keeps the request code and names of the most recent permission request.
            val request = shadowOf(permissions).lastRequestedPermission
            assertEquals(names, request.requestedPermissions.toList())
            // The switch stays off until a result arrives.
            assertFalse(switch.isChecked)

            shadowOf(context).grantPermissions(*request.requestedPermissions)
            // Builds a result marking every requested permission granted, sized to match the
            // request.
            permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
            assertTrue(switch.isChecked)
            // The same request object must still be the latest one, so a grant must not trigger a
            // second request.
            assertSame(request, shadowOf(permissions).lastRequestedPermission)
        }
        // The granted path never shows a dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun refusalShowsDialogThatLeadsToAppSettings() {
        val permissions = open()
        val camera = permissions.requireViewById<Switch>(R.id.scCamera)
        camera.performClick()
        // Takes any activity queued by the click off the queue, so the loop below sees only the
        // settings screen.
        shadowOf(permissions).nextStartedActivity
        // Uses the activity's own camera request code, so the refusal is routed as the camera
        // result.
        permissions.onRequestPermissionsResult(PermissionsActivity.PERMISSION_CAMERA_NR,
            arrayOf(permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(camera.isChecked)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(permissions.getString(R.string.permissions_camera_title),
            dialog.requireViewById<TextView>(R.id.textTitleDialog).text.toString())
        // The time before the dialog button is clicked, used to measure how late the settings
        // screen opens.
        val clicked = SystemClock.uptimeMillis()
        dialog.requireViewById<TextView>(R.id.textCancel).performClick()
        assertFalse(dialog.isShowing)
        var settings: Intent? = null
        var tasks = 0
        // Runs posted tasks one at a time, at most 100, until an activity start appears;
        // runOneTask moves the clock to each task's time.
        while (settings == null && tasks++ < 100) {
            looper.runOneTask()
            settings = shadowOf(permissions).nextStartedActivity
        }
        // The settings screen opens at least 200 ms after the click, not at once.
        assertTrue(SystemClock.uptimeMillis() - clicked >= 200)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings!!.action)
        // The data is a package: URI naming this app.
        assertEquals(Uri.fromParts("package", context.packageName, null), settings.data)
    }

    @Test
    fun continueGoesToMainAndIsRemembered() {
        val permissions = open()
        permissions.requireViewById<View>(R.id.continueBtn).performClick()
        // Continue starts MainActivity and finishes this screen.
        assertEquals(MainActivity::class.java.name, shadowOf(permissions).nextStartedActivity.component!!.className)
        assertTrue(permissions.isFinishing)
        // The PermissionsView flag is stored as true, so the permissions screen can be skipped
        // later.
        assertTrue(context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("PermissionsView", false))
    }
}
