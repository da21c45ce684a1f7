/*
 * Shows the details of one Wi-Fi device passed as string extras: name, IP address, MAC address and
 * connection state. onCreate lets the window draw under the system bars and offsets the header by
 * the status bar height. It then copies each extra into its TextView, replacing the text only for
 * an empty name or an "Unknown" MAC.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.scan

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.databinding.ActivityWiFiDeviceInfoBinding

class ActivityWiFiDeviceInfo : AppCompatActivity() {
    private lateinit var binding:ActivityWiFiDeviceInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding=ActivityWiFiDeviceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the status bar height as top margin
        setStatusBarHeightAsTopMargin(binding.relativeLayoutTop)

        binding.imageBack.setOnClickListener{
            finish()
        }


        // Retrieve data from intent
        val deviceName = intent.getStringExtra("DeviceName")
        val ipAddress = intent.getStringExtra("IpAddress")
        val macAddress = intent.getStringExtra("MacAddress")
        val isConnected = intent.getStringExtra("IsConnected")

        // Skip a missing deviceName and use a fallback value for an empty one
        deviceName?.let {
            binding.deviceName.text = if (it.isEmpty()) {
                getString(R.string.unknown_device)
            } else {
                it
            }
        }
        // The IP address is shown as received, with no fallback.
        binding.ipAddress.text = ipAddress

        // Handle "Unknown" MAC address case
        val actualMacAddress = if (macAddress == "Unknown") {
            "02:00:00:00:00:00"
        } else {
            macAddress
        }
        // Only the exact, case-sensitive string "Unknown" is replaced with the fixed literal. Any
        // other value, including null, is shown as received.
        binding.macAddress.text = actualMacAddress

        // The connection state arrives as a string and is shown without any mapping here.
        binding.connectionWiFi.text = isConnected
    }


    fun setStatusBarHeightAsTopMargin(view: View) {
        val resources: Resources = view.context.resources
        val statusBarHeightId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")

        // A 0 id means the resource is absent, and the margin stays as it is. The cast below
        // requires MarginLayoutParams.
        if (statusBarHeightId > 0) {
            val statusBarHeight: Int = resources.getDimensionPixelSize(statusBarHeightId)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarHeight
            view.layoutParams = params
        }
    }
}
