/*
 * Lets the user grant location and Wi-Fi state, Bluetooth and camera permissions through three
 * switches, then continue to the main screen. Turning a switch on checks its group. If anything is
 * missing, it asks the system and flips the switch back off. onRequestPermissionsResult turns the
 * switch on only when every requested permission came back granted; otherwise it shows a dialog
 * that can open the app's system settings page. The continue button records "PermissionsView" in
 * the "myPrefs" preferences and replaces this screen with MainActivity, whichever switches are on.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import hidden.cam.detector.spyware.antispyware.app.databinding.ActivityPermissionsBinding
import hidden.cam.detector.spyware.antispyware.app.util.ViewUtils

class PermissionsActivity : AppCompatActivity() {

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. The returned result is ignored, so switch states change only
     * through the switch listeners and onRequestPermissionsResult.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // La întoarcere din setări
    }
    private lateinit var binding: ActivityPermissionsBinding

    /**
     * Each code ties one requestPermissions call to its branch in onRequestPermissionsResult, so
     * the three values must stay distinct.
     */
    companion object {
        const val PERMISSION_CAMERA_NR = 3
        const val REQUEST_BLUETOOTH_PERMISSIONS = 1
        const val PERMISSIONS_REQUEST_CODE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the layout draw under the status and navigation bars; the
        // margin helpers at the end of the class can push views clear of them.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding = ActivityPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.continueBtn.setOnClickListener {
            ViewUtils.vibrate(this@PermissionsActivity, 200)
            finishOnboarding()
        }
        // Only turning a switch on triggers a check; turning one off revokes nothing.
        binding.scWifi.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checkAndRequestPermissionsWifi()
        }
        binding.scBluetooth.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checkAndRequestPermissionsBluetooth()
        }
        binding.scCamera.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checkAndRequestPermissionCamera()
        }
        ViewUtils.startPulseAnimation(binding.continueBtn)
    }


    private fun finishOnboarding() {
        val prefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("PermissionsView", true).apply()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Builds the same list as checkAndRequestPermissionsBluetooth: BLUETOOTH and BLUETOOTH_ADMIN
     * always, plus CONNECT and SCAN from Android 12 (API S) on. It is true only if every entry is
     * granted, so on API 33 a denied BLUETOOTH_CONNECT alone makes it false.
     */
    private fun areBluetoothPermissionsGranted(): Boolean {
        val permissions = buildList {
            add(Manifest.permission.BLUETOOTH)
            add(Manifest.permission.BLUETOOTH_ADMIN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_CONNECT)
                add(Manifest.permission.BLUETOOTH_SCAN)
            }
        }
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun areWifiPermissionsGranted(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun isCameraPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(
        this, Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED


    private fun checkAndRequestPermissionsBluetooth() {
        val permissionsToRequest = buildList {
            add(Manifest.permission.BLUETOOTH)
            add(Manifest.permission.BLUETOOTH_ADMIN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_CONNECT)
                add(Manifest.permission.BLUETOOTH_SCAN)
            }
        }

        // If the group is already granted, the switch stays on and nothing is requested.
        if (!areBluetoothPermissionsGranted()) {
            ActivityCompat.requestPermissions(
                this, permissionsToRequest.toTypedArray(), REQUEST_BLUETOOTH_PERMISSIONS
            )
            // The switch is forced off at once because the answer arrives later in
            // onRequestPermissionsResult. When that reports all granted, setting isChecked to true
            // fires the listener again, which now finds the group granted and requests nothing, so
            // the switch stays on.
            binding.scBluetooth.isChecked = false
        }
    }

    private fun checkAndRequestPermissionsWifi() {
        val permissionsToRequest = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        if (!areWifiPermissionsGranted()) {
            ActivityCompat.requestPermissions(
                this, permissionsToRequest, PERMISSIONS_REQUEST_CODE
            )
            binding.scWifi.isChecked = false
        }
    }

    private fun checkAndRequestPermissionCamera() {
        if (!isCameraPermissionGranted()) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA_NR
            )
            binding.scCamera.isChecked = false
        }
    }

    /**
     * Each branch looks only at grantResults. For Wi-Fi, three PERMISSION_GRANTED entries turn the
     * switch on; a single denial leaves it off and shows the dialog titled with that group's
     * string.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_BLUETOOTH_PERMISSIONS -> {
                val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (allGranted) {
                    binding.scBluetooth.isChecked = true
                } else {
                    val name = this.getString(R.string.permissions_bluetooth_title)
                    showDialogAlert(name)
                }
            }

            PERMISSIONS_REQUEST_CODE -> {
                val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (allGranted) {
                    binding.scWifi.isChecked = true
                } else {
                    val name = this.getString(R.string.permissions_wifi_title)
                    showDialogAlert(name)
                }
            }

            PERMISSION_CAMERA_NR -> {
                val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (allGranted) {
                    binding.scCamera.isChecked = true
                } else {
                    val name = this.getString(R.string.permissions_camera_title)
                    showDialogAlert(name)
                }
            }
        }
    }

    // Dialogul alerta
    private fun showDialogAlert(name: String) {
        // A new dialog is built on each call, reusing the dialog_no_magnetic_field_sensor layout
        // with only its title replaced by name. The transparent background and full-width layout
        // let the layout's own shape show.
        val dialogAlert = Dialog(this)
        dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAlert.setCancelable(true)
        dialogAlert.setContentView(R.layout.dialog_no_magnetic_field_sensor)
        dialogAlert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogAlert.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Titlu dialog
        dialogAlert.findViewById<TextView>(R.id.textTitleDialog).text = name

        val tvCancel = dialogAlert.findViewById<TextView>(R.id.textCancel)
        // Tapping the cancel text fades it to 20% alpha over 200 ms, restores it, and only then
        // opens app settings. The dialog is dismissed right away without waiting for the fade.
        tvCancel.setOnClickListener {
            it.animate().apply {
                interpolator = LinearInterpolator()
                duration = 200
                alpha(0.2f).withEndAction {
                    alpha(1f)
                    openAppSettings()
                }
            }.start()
            dialogAlert.dismiss()
        }
        dialogAlert.show()
    }

    /**
     * ACTION_APPLICATION_DETAILS_SETTINGS with a "package" URI for this app opens its system info
     * page, where denied permissions can be granted by hand.
     */
    private fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
            settingsLauncher.launch(this)
        }
    }

    /**
     * Adds the navigation bar height as a bottom margin, only when the framework config says a
     * navigation bar is shown. The view's layoutParams must be MarginLayoutParams or the cast
     * throws.
     */
    fun setBottomMarginToNavigationBarHeight(view: View) {
        if (navigationBarExists()) {
            val navigationBarHeight = getNavigationBarHeight()
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = navigationBarHeight
            view.layoutParams = params
        }
    }

    private fun navigationBarExists(): Boolean {
        // getIdentifier returns 0 when the framework has no resource of that name, so a missing id
        // counts as no navigation bar here and as height 0 below.
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && resources.getBoolean(id)
    }

    private fun getNavigationBarHeight(): Int {
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Uses the same lookup for status_bar_height and applies it as a top margin; if the id is not
     * found, the margin is left unchanged.
     */
    fun setStatusBarHeightAsTopMargin(view: View) {

        val resources = view.context.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")

        if (id > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(id)

            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarHeight
            view.layoutParams = params

        }
    }

}
