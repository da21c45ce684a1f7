/*
 * Shows the back camera's live preview in textureView through a colour filter picked from a
 * horizontal list. A tap on textScan opens the camera; the device callback stores it, startPreview
 * builds a capture session on the texture's surface, and repeatPreview issues the repeating
 * request. repeatPreview runs again whenever the flash changes. The flash button drives the system
 * torch while the camera is closed, and the preview request's FLASH_MODE while it is open.
 * closeCamera, also run from onPause, releases the session and the device. The two margin helpers
 * keep the top bar and the bottom layout clear of the system bars.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.infrared

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.databinding.FragmentInfraredBinding
import hidden.cam.detector.spyware.antispyware.app.settings.SettingsActivity

@Suppress("DEPRECATION")
class InfraredFragment : Fragment() {

    /**
     * One entry of the colour list; colorName is what updateColor receives and parses into the
     * filter colour.
     */
    data class Color(val colorName: String, val colorIcon: Int)

    companion object {
        const val REQUEST_CAMERA_PERMISSION = 104
    }

    private var _binding: FragmentInfraredBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // The names are colour names that android.graphics.Color.parseColor knows.
    private val listColor = listOf(
        Color("Red", R.drawable.ic_color_1),
        Color("Green", R.drawable.ic_color_2),
        Color("Blue", R.drawable.ic_color_3),
        Color("Yellow", R.drawable.ic_color_4),
        Color("Magenta", R.drawable.ic_color_5)
    )

    /**
     * Starts at Red, the first entry, and onCreateView applies it to the preview before any tap.
     */
    var itemSelect: String = listColor[0].colorName

    /**
     * True from the moment openCamera finds a back camera until closeCamera runs, including while
     * the device is still opening.
     */
    private var startCamera = false
    /**
     * Matches what the flash icon shows, and decides the FLASH_MODE that repeatPreview puts into
     * the request.
     */
    private var flashOn = false
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var previewRequest: CaptureRequest.Builder? = null

    /**
     * Camera and session callbacks run on the main thread through this handler, so they can touch
     * the views and these fields directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val cameraManager
        get() = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInfraredBinding.inflate(inflater, container, false)
        val root: View = binding.root

        setBottomMarginToNavigationBarHeight(binding.layoutBottom)
        setStatusBarHeightAsTopMargin(binding.relativeLayoutTop)

        val adapterColor = AdapterColor(requireContext(), listColor)
        adapterColor.setClickerFragment(this)
        binding.recyclerViewColor.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewColor.adapter = adapterColor
        updateColor(itemSelect)

        // The camera may open before the preview surface exists; the preview then starts here.
        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                startPreview(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            // Returning true lets the system release the SurfaceTexture, so a later preview waits
            // for a new one from onSurfaceTextureAvailable.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }

        binding.textScan
            .setOnClickListener {
                // The button dims to 20% and then, after a 200 ms pause, fades back to full over
                // 200 ms.
                it.alpha = 0.2f

                it.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(200)
                    .alpha(1.0f)
                    .setStartDelay(200)
                    .start()

                // The same button stops a running preview, starts one when the permission is held,
                // or asks for the permission. The answer to the request arrives in
                // onRequestPermissionsResult.
                if (startCamera) {
                    closeCamera()
                } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    openCamera()
                } else {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
                }
            }

        binding.imageFlash
            .setOnClickListener {
                setFlash(!flashOn)
            }

        binding.imageSettings
            .setOnClickListener {
                startActivity(Intent(requireContext(), SettingsActivity::class.java))
            }

        return root
    }

    /**
     * Checks the chosen colour and multiplies the preview by it, which darkens everything else so
     * that a bright infrared spot stands out.
     */
    fun updateColor(colorName: String) {
        itemSelect = colorName
        binding.recyclerViewColor.adapter?.notifyDataSetChanged()
        binding.textureView.setLayerPaint(Paint().apply {
            // LightingColorFilter with add 0 multiplies each channel by the colour's channel over
            // 255. With Red (0xFFFF0000), a pixel 0x80C0FF becomes 0x800000, keeping only its red.
            // parseColor throws IllegalArgumentException for a name it does not know.
            colorFilter = LightingColorFilter(android.graphics.Color.parseColor(colorName), 0)
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denied or cancelled request, which gives an empty grantResults, leaves the camera
        // closed and the button text unchanged.
        if (requestCode == REQUEST_CAMERA_PERMISSION
            && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        }
    }

    /**
     * Returns the first back-facing camera in the system's list, or null when there is none. A
     * null makes openCamera, and setFlash with the camera closed, return without doing anything.
     */
    private fun backCameraId(): String? = cameraManager.cameraIdList.firstOrNull {
        cameraManager.getCameraCharacteristics(it)
            .get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
    }

    private fun openCamera() {
        // startCamera and the button text change only after a back camera is found.
        val cameraId = backCameraId() ?: return
        startCamera = true
        binding.textScan.text = getString(R.string.stop)

        cameraManager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                // Stopped (or left the screen) while the camera was opening.
                if (!startCamera) {
                    camera.close()
                    return
                }
                cameraDevice = camera
                // surfaceTexture is null until the texture view is ready. startPreview then
                // returns, and onSurfaceTextureAvailable starts the preview later.
                startPreview(binding.textureView.surfaceTexture)
            }

            // A lost or failed device resets all camera state through closeCamera, so the next tap
            // opens the camera afresh.
            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
                closeCamera()
            }

            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                closeCamera()
            }
        }, handler)
    }

    private fun startPreview(texture: SurfaceTexture?) {
        val device = cameraDevice
        if (device == null || texture == null) return

        // The preview has a single output, the texture view's surface, which is both the request's
        // target and the session's only surface.
        val surface = Surface(texture)
        val request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        request.addTarget(surface)

        device.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                captureSession = session
                // The builder is kept so that repeatPreview can change FLASH_MODE and reissue the
                // request without building a new session.
                previewRequest = request
                repeatPreview()
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                closeCamera()
            }
        }, handler)
    }

    private fun closeCamera() {
        // The preview's torch goes out with the camera.
        if (startCamera && flashOn) showFlash(false)
        startCamera = false
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        binding.textScan.text = getString(R.string.scan)
    }

    // The open camera refuses setTorchMode, so while it is open the preview's request carries
    // the torch.
    private fun setFlash(on: Boolean) {
        // With the camera closed and no back camera found, the whole call returns before the icon
        // changes.
        if (!startCamera) cameraManager.setTorchMode(backCameraId() ?: return, on)
        showFlash(on)
        // While the camera is open, the new flashOn reaches the hardware only when repeatPreview
        // rebuilds the repeating request.
        if (startCamera) repeatPreview()
    }

    private fun showFlash(on: Boolean) {
        flashOn = on
        binding.imageFlash.setImageResource(if (on) R.drawable.ic_flash_on else R.drawable.ic_flash_of)
    }

    private fun repeatPreview() {
        val session = captureSession ?: return
        val request = previewRequest ?: return
        request.set(
            CaptureRequest.FLASH_MODE,
            if (flashOn) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF
        )
        // Replaces the previous repeating request; the null listener means no per-frame results
        // are delivered.
        session.setRepeatingRequest(request.build(), null, handler)
    }

    /**
     * Leaving the screen releases the camera and the torch, so the next tap on textScan starts
     * a new preview.
     */
    override fun onPause() {
        super.onPause()

        closeCamera()
        // closeCamera has already cleared startCamera, so this call reaches setTorchMode and turns
        // off a torch that was lit while the camera was closed.
        if (flashOn) setFlash(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that the binding's views are not held after the fragment's view is gone.
        _binding = null
    }

    fun setBottomMarginToNavigationBarHeight(view: View) {
        // Nothing changes when the platform reports no navigation bar. Otherwise, the view's
        // layout params must be MarginLayoutParams, or the cast throws.
        if (navigationBarExists()) {
            val navigationBarHeight = getNavigationBarHeight()
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = navigationBarHeight
            view.layoutParams = params
        }
    }

    fun setStatusBarHeightAsTopMargin(view: View) {
        val resources = view.context.resources
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such resource, and the margin is then
        // left as it is.
        if (identifier > 0) {
            val dimensionPixelSize = resources.getDimensionPixelSize(identifier)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = dimensionPixelSize
            view.layoutParams = params
        }
    }

    private fun navigationBarExists(): Boolean {
        val identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // A missing resource counts as no navigation bar.
        return identifier > 0 && resources.getBoolean(identifier)
    }

    private fun getNavigationBarHeight(): Int {
        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // A missing resource gives 0, so the bottom margin becomes 0.
        return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
    }

}
