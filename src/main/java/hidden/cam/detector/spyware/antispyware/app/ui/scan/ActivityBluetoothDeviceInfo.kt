/*
 * Shows a Bluetooth device's name, UUID, address and connection status from intent extras, and
 * reads its signal strength when the "IsConnected" extra is "Yes". onCreate fills the labels and
 * starts a dash animation in the RSSI label with startPrinting. It then passes the address and a
 * callback to BluetoothHelper. The callback stops the animation and writes either the value in dBm
 * or "Unknown". startPrinting, stopPrinting and onDestroy share the running flag and job, so the
 * loop ends once stopPrinting runs.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.scan

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import hidden.cam.detector.spyware.antispyware.app.databinding.ActivityBluetoothDeviceInfoBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityBluetoothDeviceInfo : AppCompatActivity() {
    private lateinit var binding: ActivityBluetoothDeviceInfoBinding
    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null
    /**
     * Guards the animation: startPrinting returns early while it is true, and the loop exits once
     * stopPrinting clears it.
     */
    private val isRunning = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Lets content draw under the status bar, which is why the top bar then gets a
        // status-bar-height top margin.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        binding = ActivityBluetoothDeviceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarHeightAsTopMargin(binding.relativeLayoutTop)


        binding.imageBack.setOnClickListener {
            finish()
        }
        val deviceName = intent.getStringExtra("DeviceName")
        val uuidDevice = intent.getStringExtra("UUID")
        val bluetoothDeviceAddress = intent.getStringExtra("DeviceAddress")
        val activeStatus = intent.getStringExtra("IsConnected")

        binding.deviceName.text = deviceName
        binding.UUIDAddress.text = uuidDevice
        binding.connectionBluetooth.text = activeStatus
        binding.deviceAddress.text = bluetoothDeviceAddress

        // Only the exact string "Yes" starts the RSSI read; a missing extra or any other value
        // leaves the RSSI label as inflated.
        if(activeStatus == "Yes") {
            startPrinting()
            val bluetoothHelper = BluetoothHelper(this)
            // With a null address no read starts, and the dash animation keeps running until the
            // activity is destroyed.
            bluetoothDeviceAddress?.let {
                bluetoothHelper.getDeviceRssi(it, BluetoothHelper.IdentifierType.ADDRESS) { rssi: Double ->
                    if (rssi.isNaN()) {
                        println("RSSI: Unknown")
                        stopPrinting()
                        binding.levelRSSI.text = "Unknown"
                    } else {
                        println("RSSI: $rssi")
                        stopPrinting()
                        binding.levelRSSI.text = "$rssi" + "dBm"
                    }
                }
            }
        }
    }

    fun setStatusBarHeightAsTopMargin(view: View) {
        val resources: Resources = view.context.resources
        // A result of 0 means the platform dimen was not found, so the margin is left unchanged.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            val statusBarHeight: Int = resources.getDimensionPixelSize(resourceId)
            val layoutParams: ViewGroup.MarginLayoutParams =
                view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = statusBarHeight
            view.layoutParams = layoutParams
        }
    }

    fun startPrinting() {
        if (isRunning.get()) return
        isRunning.set(true)

        // Runs on the main dispatcher, so the loop can set the label text directly.
        job = scope.launch {
            var dashes = ""
            while (isRunning.get()) {
                // Animated dash placeholder shown while the RSSI is being read
                binding.levelRSSI.text = dashes

                // Frames go "", "-", up to "-----"; the sixth append makes length 6, which resets
                // to "", giving a 3-second cycle at 500 ms per frame.
                dashes += "-"
                if (dashes.length > 5) dashes = ""
                delay(500)
            }
        }
    }

    fun stopPrinting() {
        isRunning.set(false)
        // Cancelling interrupts the pending delay instead of waiting up to 500 ms for the next
        // flag check.
        job?.cancel()
        job = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the loop so it stops writing to the views of a destroyed activity.
        stopPrinting()
    }
}
