/*
 * Shows the results of a Wi-Fi scan and may offer a one-time rating prompt. onCreate reads the
 * device list passed in the launching Intent and removes duplicates. It then splits the devices by
 * name into a suspicious list and a regular list, each shown in its own RecyclerView. Separately,
 * unless a rating was already submitted or already offered from this screen, a delayed runnable on
 * the main-thread Handler opens the rate-us dialog; onDestroy cancels it. Helper methods read
 * system dimension resources to keep content clear of the status and navigation bars.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.scan

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.databinding.ActivityWiFiScanResultsBinding
import hidden.cam.detector.spyware.antispyware.app.settings.ratingbar.ScaleRatingBar

class ActivityWiFiScanResults : AppCompatActivity() {

    private var dialogRateUs: Dialog? = null
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Sets the "offered" flag before showing the dialog. Once it has fired, onCreate never
     * schedules it again, whether the user rates, closes or dismisses.
     */
    private val rateUsRunnable = Runnable {

        getSharedPreferences("myPrefs", MODE_PRIVATE).edit().putBoolean("RateUsScaResult",true).apply()
        showDialogRateUs(this)

    }

    private lateinit var binding: ActivityWiFiScanResultsBinding

    /**
     * Each adapter stays null when the Intent carries no "wifi_devices" extra.
     */
    var adapterItemWifiFav: AdapterItemWifi? = null
    var adapterItemWifiSuspect: AdapterItemWifi? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )// Let the layout extend under the system bars.

        binding = ActivityWiFiScanResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        setStatusBarHeightAsTopMargin(binding.relativeLayoutTop)
        setBottomMarginToNavigationBarHeight(binding.scrollView)

        binding.imageBack.setOnClickListener {
            finish()
        }

        // Null when the extra is missing. In that case neither list is set up, but the rate-us
        // check below still runs.
        val devicesList: ArrayList<GetConnectedDevicesTask.MyDevice>? =
            intent.getParcelableArrayListExtra("wifi_devices")
        if (devicesList != null) {
            println("DMMDKDKKDKDK " + devicesList)
        }

        devicesList?.let {
            val listWithoutDuplicate = removeDuplicates(devicesList)
            // first holds devices named exactly "Unknown", which go to the suspicious list. second
            // holds all the others.
            val listWithoutDuplicateDoubt = separateWifiNetworks(listWithoutDuplicate)
            adapterItemWifiFav = AdapterItemWifi(this, listWithoutDuplicateDoubt.second)
            adapterItemWifiFav!!.setClickerFragment(this@ActivityWiFiScanResults)
            binding.recyclerViewItemWifi.adapter = adapterItemWifiFav
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerViewItemWifi.layoutManager = layoutManager

            // Only the section's visibility changes. Its adapter is still attached below, even
            // with an empty list.
            if (listWithoutDuplicateDoubt.first.isNullOrEmpty()){
                binding.linearSuspicious.visibility = View.GONE
            }


            adapterItemWifiSuspect = AdapterItemWifi(this, listWithoutDuplicateDoubt.first)
            adapterItemWifiSuspect!!.setClickerFragment(this@ActivityWiFiScanResults)
            binding.recyclerViewItemWifiSuspicious.adapter = adapterItemWifiSuspect
            val layoutManagerSuspect = LinearLayoutManager(this)
            layoutManagerSuspect.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerViewItemWifiSuspicious.layoutManager = layoutManagerSuspect

        }

        // rateUs
        val sharedPreferences = getSharedPreferences("myPrefs", MODE_PRIVATE)
        val wasRun = sharedPreferences.getBoolean("RateUsBoolean",false)
        val wasRunResult = sharedPreferences.getBoolean("RateUsScaResult",false)
        // Scheduled only when both flags are false, so a submitted rating or an earlier offer each
        // suppress it.
        if (wasRun.not() && wasRunResult.not()) {
            scheduleRateUsTask()
        }


    }



    // rateUs
    fun scheduleRateUsTask() {
        // Fires 3000 ms after scheduling, on the main looper. stopRateUsTask removes it if the
        // activity is destroyed first.
        handler.postDelayed(rateUsRunnable, 3000)
    }
    fun stopRateUsTask() {
        handler.removeCallbacks(rateUsRunnable)
    }
    /**
     * Builds a fresh Dialog on each call and keeps it in dialogRateUs, so onDestroy can dismiss
     * whichever one is current.
     */
    fun showDialogRateUs(context: Context) {


        dialogRateUs = Dialog(context)
        dialogRateUs!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogRateUs!!.setCancelable(true)
        dialogRateUs!!.setContentView(R.layout.dialog_rate_us)

        val linearSubmit: LinearLayout = dialogRateUs!!.findViewById(R.id.Submit)
        val imageClose: ImageView = dialogRateUs!!.findViewById(R.id.imageCloseRate)
        val ratingBar: ScaleRatingBar = dialogRateUs!!.findViewById(R.id.scaleRatingBar)

        val window = dialogRateUs!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The transparent background lets the layout's own shape show. MATCH_PARENT width
        // stretches the dialog across the screen.
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val sharedPreferences = context.getSharedPreferences("myPrefs", MODE_PRIVATE)

        linearSubmit.setOnClickListener {
            linearSubmit.alpha = 0.2f
            linearSubmit.animate().setInterpolator(LinearInterpolator())
                .setDuration(200)
                .alpha(1f)
                .setStartDelay(200)
                .start()


            // Only ratings of 4 or higher open the store; for example, 3.5 just closes the dialog.
            // Both branches record RateUsBoolean, so this screen never prompts again after a
            // submit.
            if (ratingBar.rating >= 4){
                sharedPreferences.edit().putBoolean("RateUsBoolean",true).apply()

                launchMarket()
                dialogRateUs!!.dismiss()
            }else{
                sharedPreferences.edit().putBoolean("RateUsBoolean",true).apply()
                dialogRateUs!!.dismiss()
            }
        }
        imageClose.setOnClickListener {
            imageClose.alpha = 0.2f
            imageClose.animate().setInterpolator(LinearInterpolator())
                .setDuration(200)
                .alpha(1f)
                .setStartDelay(200)
                .start()

            // Closing does not set RateUsBoolean, but the runnable has already set
            // RateUsScaResult, so this screen won't offer the dialog again.
            dialogRateUs!!.dismiss()
        }

        dialogRateUs!!.show()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable stops the dialog from being built on a destroyed activity.
        // Dismissing detaches any dialog still showing.
        stopRateUsTask()
        dialogRateUs?.dismiss()
    }
    private fun launchMarket() {
        // A market: URI needs an installed store app to handle it. Without one, the exception is
        // only logged and nothing else opens.
        val uri = Uri.parse("market://details?id=" + packageName)
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun removeDuplicates(wifiNetworks: List<GetConnectedDevicesTask.MyDevice>): List<GetConnectedDevicesTask.MyDevice> {
        // Compares by MyDevice.equals and keeps the first occurrence of each device, in the
        // original order.
        return wifiNetworks.distinct()
    }

    fun separateWifiNetworks(wifiNetworks: List<GetConnectedDevicesTask.MyDevice>): Pair<List<GetConnectedDevicesTask.MyDevice>, List<GetConnectedDevicesTask.MyDevice>> {
        val hiddenNetworks = wifiNetworks.filter {
            it.deviceName == "Unknown"
        }
        val visibleNetworks = wifiNetworks.filter {
            it.deviceName != "Unknown"
        }

        // The pair order matters: onCreate reads first as the suspicious list and second as the
        // regular list.
        return Pair(hiddenNetworks, visibleNetworks)
    }
    fun setStatusBarHeightAsTopMargin(view: View) {
        val resources: Resources = view.context.resources
        // getIdentifier returns 0 when the platform lacks this resource, and then the margin is
        // left unchanged.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(resourceId)
            // Assumes the view's parent supplies margin-capable LayoutParams; the cast throws
            // otherwise. Reassigning the params triggers a new layout.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = statusBarHeight
            view.layoutParams = layoutParams
        }
    }

    fun setBottomMarginToNavigationBarHeight(view: View) {
        if (navigationBarExists()) {
            val navigationBarHeight = getNavigationBarHeight()
            val paddingTop = view.paddingTop
            val paddingLeft = view.paddingLeft
            val paddingRight = view.paddingRight
            // Bottom padding becomes the bar height plus 10 px, for example 126 + 10 = 136. The
            // other three paddings are kept as they were.
            val paddingBottom = navigationBarHeight + 10 // Adding an extra 10 pixels
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    private fun navigationBarExists(): Boolean {
        val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // True only when the resource exists and its value is true. A missing resource counts as
        // no navigation bar.
        return resourceId > 0 && resources.getBoolean(resourceId)
    }

    private fun getNavigationBarHeight(): Int {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

}
