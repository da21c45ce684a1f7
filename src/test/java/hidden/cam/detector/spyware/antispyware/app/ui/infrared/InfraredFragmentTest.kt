/*
 * Drives the infrared tab of the main screen with two fake cameras, front "0" and back "1". A
 * torch callback records each torch change into torchChanges. Tests reach the fragment as the nav
 * host's primary fragment, click its views and idle the main looper after each step. They check
 * the colour list's check mark and the LightingColorFilter on the preview's layer paint. They
 * check that Scan opens the back camera and Stop closes it, and that flash toggles the back torch
 * outside a preview but goes into the capture request during one. They also check that a denied
 * camera permission is requested before any camera opens.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.infrared

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.TestBilling
import com.google.android.material.bottomnavigation.BottomNavigationView
import hidden.cam.detector.spyware.antispyware.app.MainActivity
import hidden.cam.detector.spyware.antispyware.app.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.util.ReflectionHelpers

/** Job 9: the infrared tab's colour filters, camera preview, flash and camera permission. */
@RunWith(RobolectricTestRunner::class)
class InfraredFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Robolectric shadows this manager, so addCamera can register cameras that the fragment then
     * finds.
     */
    private val cameraManager = app.getSystemService(CameraManager::class.java)!!
    /**
     * The callback runs on the main looper, so this list only changes when the tests idle.
     */
    private val torchChanges = mutableListOf<Pair<String, Boolean>>()
    private lateinit var activity: MainActivity
    private lateinit var fragment: InfraredFragment

    @Before
    fun setUp() {
        TestBilling.reset()
        // The two cameras face different ways, so the tests can check that id 1, the back one, is
        // the camera opened and the one whose torch switches.
        addCamera("0", CameraCharacteristics.LENS_FACING_FRONT)
        addCamera("1", CameraCharacteristics.LENS_FACING_BACK)
        // Registered before any tab opens, so every torch change from each test step is captured.
        cameraManager.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                torchChanges += cameraId to enabled
            }
        }, Handler(Looper.getMainLooper()))
        // With location granted the Scan tab, where the app starts, asks for nothing.
        shadowOf(app).grantPermissions(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_WIFI_STATE)
    }

    @Test
    fun choosingAColourMovesTheCheckAndFiltersThePreview() {
        openTab()
        val list = view<RecyclerView>(R.id.recyclerViewColor)
        // A freshly opened tab shows five colour rows with row 0 checked and a red multiply
        // filter.
        assertEquals(5, list.childCount)
        assertEquals(listOf(0), checkedRows(list))
        assertEquals(Color.RED, filterColour())

        // Row 2 maps to blue. Idling lets the click's updates to the list and to the preview
        // filter run.
        list.getChildAt(2).performClick()
        idle()
        assertEquals(listOf(2), checkedRows(list))
        assertEquals(Color.BLUE, filterColour())
    }

    @Test
    fun scanShowsTheBackCameraPreviewWithFlashInItsRequestAndStopClosesIt() {
        openTab()
        // Gives the TextureView the surface texture the camera preview draws into before Scan is
        // tapped.
        view<TextureView>(R.id.textureView).setSurfaceTexture(SurfaceTexture(0))
        click(R.id.textScan)
        // Reads the fragment's private cameraDevice field by reflection, so the field names used
        // here must match the fragment's.
        val camera = field<CameraDevice>("cameraDevice")!!
        assertEquals("1", camera.id)
        assertEquals(app.getString(R.string.stop), scanText())

        click(R.id.imageFlash)
        val request = field<CaptureRequest.Builder>("previewRequest")!!
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, request.get(CaptureRequest.FLASH_MODE))
        // During a preview, flash is carried as FLASH_MODE_TORCH in the request, and no torch
        // change is recorded through CameraManager.
        assertEquals(emptyList<Pair<String, Boolean>>(), torchChanges)
        assertEquals(R.drawable.ic_flash_on, flashImage())

        click(R.id.textScan)
        // Stop clears captureSession and closes the camera. createCaptureRequest on a closed
        // CameraDevice throws IllegalStateException.
        assertNull(field<Any>("captureSession"))
        assertThrows(IllegalStateException::class.java) { camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW) }
        assertEquals(app.getString(R.string.scan), scanText())
        // Stop also resets the flash icon to ic_flash_of.
        assertEquals(R.drawable.ic_flash_of, flashImage())
    }

    @Test
    fun flashSwitchesTheBackTorchAndLeavingTheTabTurnsItOff() {
        openTab()
        // Outside a preview, each flash tap flips the back camera's torch through CameraManager,
        // recorded as (id, on) pairs.
        click(R.id.imageFlash)
        assertEquals(listOf("1" to true), torchChanges)
        assertEquals(R.drawable.ic_flash_on, flashImage())
        click(R.id.imageFlash)
        assertEquals(listOf("1" to true, "1" to false), torchChanges)
        assertEquals(R.drawable.ic_flash_of, flashImage())

        // The torch is turned on again, then leaving for the magnetic tab must switch it off,
        // which shows as the last recorded change.
        click(R.id.imageFlash)
        selectTab(R.id.navigation_magnetic)
        assertEquals("1" to false, torchChanges.last())
    }

    @Test
    fun scanWithoutCameraPermissionAsksForItAndOpensOnlyWhenGranted() {
        // Camera stays denied for both rounds, so the granted answer reaches the app only through
        // onRequestPermissionsResult below.
        shadowOf(app).denyPermissions(CAMERA)
        // The DENIED round expects the label to stay Scan and the GRANTED round expects Stop. Each
        // round builds a fresh activity.
        for ((result, text) in listOf(PERMISSION_DENIED to R.string.scan, PERMISSION_GRANTED to R.string.stop)) {
            openTab()
            click(R.id.textScan)
            // Robolectric records the request instead of showing a prompt, and its request code is
            // replayed below so the answer reaches whatever asked.
            val request = shadowOf(activity).lastRequestedPermission
            assertArrayEquals(arrayOf(CAMERA), request.requestedPermissions)
            assertEquals(app.getString(R.string.scan), scanText())
            @Suppress("DEPRECATION")
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            idle()
            assertEquals(app.getString(text), scanText())
        }
        // Only the granted round opened a camera, and it is the back one.
        assertEquals("1", field<CameraDevice>("cameraDevice")!!.id)
    }

    /**
     * Builds camera characteristics with only LENS_FACING set and registers them with the camera
     * manager under the given id.
     */
    private fun addCamera(id: String, facing: Int) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
        shadowOf(cameraManager).addCamera(id, characteristics)
    }

    private fun openTab() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        selectTab(R.id.navigation_infrared)
        // The tab's fragment is found as the primary navigation fragment of the nav host's child
        // fragment manager.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        fragment = host.childFragmentManager.primaryNavigationFragment as InfraredFragment
    }

    private fun selectTab(itemId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = itemId
        idle()
    }

    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)!!

    /**
     * Reflective read of a private fragment field by name. It is null while the field is unset.
     */
    private fun <T> field(name: String): T? = ReflectionHelpers.getField(fragment, name)

    private fun scanText() = view<TextView>(R.id.textScan).text

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /**
     * Returns the indices of rows whose imageCheck view is VISIBLE.
     */
    private fun checkedRows(list: RecyclerView) = (0 until list.childCount)
        .filter { list.getChildAt(it).findViewById<View>(R.id.imageCheck)!!.visibility == View.VISIBLE }

    private fun filterColour(): Int {
        // Reads the View's private mLayerPaint and returns the multiply colour of its
        // LightingColorFilter. The cast fails if no filter or another filter type is set.
        val paint = ReflectionHelpers.getField<Paint>(view<TextureView>(R.id.textureView), "mLayerPaint")
        return (paint.colorFilter as LightingColorFilter).colorMultiply
    }

    /**
     * Identifies the flash icon by the resource id its drawable was created from.
     */
    private fun flashImage() = shadowOf(view<ImageView>(R.id.imageFlash).drawable).createdFromResId

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
