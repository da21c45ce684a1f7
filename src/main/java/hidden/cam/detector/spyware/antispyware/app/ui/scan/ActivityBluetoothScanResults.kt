/*
 * Shows the Bluetooth scan results passed in by the launching intent, split into two lists, and
 * may show a one-time rating prompt. onCreate reads the device list, calls
 * separateDevicesByKeywords with the BluetoothHelper keywords, and gives each half its own
 * AdapterItemBluetooth and RecyclerView. It also posts rateUsRunnable on the main-thread handler
 * unless either rating flag in the "myPrefs" preferences is already set. The runnable records its
 * flag and opens the dialog, whose buttons dismiss it and may open the store page. onDestroy
 * cancels a pending runnable and dismisses the dialog, which ties the prompt to this screen's
 * lifetime.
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
import hidden.cam.detector.spyware.antispyware.app.databinding.ActivityBluetoothScanResultsBinding
import hidden.cam.detector.spyware.antispyware.app.settings.ratingbar.ScaleRatingBar

class ActivityBluetoothScanResults : AppCompatActivity() {
    private lateinit var binding:ActivityBluetoothScanResultsBinding
    var adapterItemBluetoothFav: AdapterItemBluetooth? = null
    var adapterItemBluetoothSuspect: AdapterItemBluetooth? = null

    /**
     * Bound to the main looper so rateUsRunnable runs on the UI thread, where the dialog can be
     * built and shown.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var dialogRateUs: Dialog? = null
    /**
     * Sets RateUsScaResult before the dialog appears, so later visits skip scheduling in onCreate
     * even if the user closes the dialog without rating. Inside this property lambda, this is the
     * activity.
     */
    private val rateUsRunnable = Runnable {
        getSharedPreferences("myPrefs", MODE_PRIVATE)
            .edit()
            .putBoolean("RateUsScaResult", true)
            .apply()

        showDialogRateUs(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window extend under the system bars, which is why the header gets a status-bar
        // top margin and the scroll view gets navigation-bar bottom padding below.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding=ActivityBluetoothScanResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the status bar height as top margin
        setStatusBarHeightAsTopMargin(binding.relativeLayoutTop)
        setBottomMarginToNavigationBarHeight(binding.scrollView)




        // If the extra is absent the list is null, so both adapters stay null and neither
        // RecyclerView gets an adapter or a layout manager.
        val devicesSend = intent.getParcelableArrayListExtra<BluetoothHelper.BluetoothDeviceInfo>("bluetooth_devices")

        val bluetoothHelper = BluetoothHelper(this)


        if (devicesSend != null) {
            val (favoriteDevices, otherDevices) = separateDevicesByKeywords(devicesSend, bluetoothHelper.keywords)

            // Initialize and populate adapterItemBluetoothFav with favorite devices
            adapterItemBluetoothFav = AdapterItemBluetooth(this, favoriteDevices)
            adapterItemBluetoothFav!!.setClickerFragment(this)
            // Keyword-matched devices go to recyclerViewItemWifi. Everything else, including every
            // suspicious device, goes to recyclerViewItemWifiSuspicious below.
            binding.recyclerViewItemWifi.adapter = adapterItemBluetoothFav
            val layoutManager1 = LinearLayoutManager(this)
            layoutManager1.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerViewItemWifi.layoutManager = layoutManager1

            // Initialize and populate adapterItemBluetoothSuspect with other devices
            adapterItemBluetoothSuspect = AdapterItemBluetooth(this, otherDevices)
            adapterItemBluetoothSuspect!!.setClickerFragment(this)
            binding.recyclerViewItemWifiSuspicious.adapter = adapterItemBluetoothSuspect
            val layoutManager2 = LinearLayoutManager(this)
            layoutManager2.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerViewItemWifiSuspicious.layoutManager = layoutManager2
        }

        val sharedPreferences = getSharedPreferences("myPrefs", MODE_PRIVATE)
        val rateUsBoolean = sharedPreferences.getBoolean("RateUsBoolean", false)
        val rateUsScaResult = sharedPreferences.getBoolean("RateUsScaResult", false)

        // Scheduled only while neither flag is true: RateUsBoolean is written on submit, and
        // RateUsScaResult is written just before the dialog shows.
        if (!rateUsBoolean && !rateUsScaResult) {
            scheduleRateUsTask()
        }


        binding.imageBack.setOnClickListener{
            finish()
        }
    }


    fun scheduleRateUsTask() {
        // Fires once after 3000 ms. stopRateUsTask removes it if the activity is destroyed first.
        handler.postDelayed(rateUsRunnable, 3000)
    }


    fun stopRateUsTask() {
        handler.removeCallbacks(rateUsRunnable)
    }


    fun showDialogRateUs(context: Context) {
        // A new Dialog is built on every call and kept in dialogRateUs, so the click handlers and
        // onDestroy can dismiss it.
        dialogRateUs = Dialog(context)
        dialogRateUs!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogRateUs!!.setCancelable(true)
        dialogRateUs!!.setContentView(R.layout.dialog_rate_us)

        val submit = dialogRateUs!!.findViewById<LinearLayout>(R.id.Submit)
        val dialogClose = dialogRateUs!!.findViewById<ImageView>(R.id.imageCloseRate)
        val ratingBar = dialogRateUs!!.findViewById<ScaleRatingBar>(R.id.scaleRatingBar)

        dialogRateUs!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width and content height. The transparent background set above leaves only the
        // layout's own drawing visible.
        dialogRateUs!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )


        val sharedPreferences = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

        submit.setOnClickListener { v ->
            v.alpha = 0.2f
            val animation = v.animate()
            animation.interpolator = LinearInterpolator()
            animation.duration = 200
            animation.alpha(1f)
            animation.startDelay = 200
            animation.start()
            // A rating of 4 or more, such as 4.5, opens the store page. A lower rating, such as
            // 3.5, only closes the dialog. Both paths set RateUsBoolean, so onCreate never
            // schedules the prompt again.
            val rate = ratingBar.rating
            if (rate >= 4) {
                sharedPreferences.edit().putBoolean("RateUsBoolean", true).apply()
                launchMarket()
                dialogRateUs!!.dismiss()
            } else {
                sharedPreferences.edit().putBoolean("RateUsBoolean", true).apply()
                dialogRateUs!!.dismiss()
            }
        }

        // Closing writes no preference here. RateUsScaResult was already set by the runnable, so
        // the prompt still does not return.
        dialogClose.setOnClickListener { v ->
            v.alpha = 0.2f
            val animation = v.animate()
            animation.interpolator = LinearInterpolator()
            animation.duration = 200
            animation.alpha(1f)
            animation.startDelay = 200
            animation.start()
            dialogRateUs!!.dismiss()
        }
        dialogRateUs!!.show()
    }

      private fun launchMarket() {
        // Uses the market scheme with this app's package name. If no app handles it, the exception
        // is caught and logged and nothing opens.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToGooglePlayStore = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToGooglePlayStore)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }




    /**
     * Suspicious devices always go to the second list. Other devices go to the first list when
     * their name contains any keyword, ignoring case, and to the second otherwise. Example: with
     * keywords ["cam"], a non-suspicious "MyCamera" is a favorite, while a suspicious "MyCamera"
     * and a non-suspicious "Speaker" are others. Each device lands in exactly one list, and input
     * order is kept.
     */
    fun separateDevicesByKeywords(devices: List<BluetoothHelper.BluetoothDeviceInfo>, keywords: List<String>): Pair<List<BluetoothHelper.BluetoothDeviceInfo>, List<BluetoothHelper.BluetoothDeviceInfo>> {
        val favoriteDevices = mutableListOf<BluetoothHelper.BluetoothDeviceInfo>()
        val otherDevices = mutableListOf<BluetoothHelper.BluetoothDeviceInfo>()

        devices.forEach { device ->
            // Check if the device is suspicious and should go into otherDevices
            if (device.suspicious) {
                otherDevices.add(device)
            } else {
                // If not suspicious, check for keywords to determine if it's a favorite
                var isFavorite = false
                for (word in keywords) {
                    if (device.deviceName.contains(word, ignoreCase = true)) {
                        favoriteDevices.add(device)
                        isFavorite = true
                        // Stops at the first matching keyword, so a device matching several
                        // keywords is added only once.
                        break
                    }
                }
                // If it's not suspicious and doesn't contain a keyword, consider it an "other" device
                if (!isFavorite) {
                    otherDevices.add(device)
                }
            }
        }

        return Pair(favoriteDevices, otherDevices)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback stops the delayed runnable from opening a dialog for a finished
        // activity. The dismiss call closes a dialog that is still open.
        stopRateUsTask()
        dialogRateUs?.dismiss()
    }

    fun setStatusBarHeightAsTopMargin(view: View) {
        val resources: Resources = view.context.resources
        // getIdentifier returns 0 when the platform lacks the resource, and then the margin is
        // left unchanged. The view's layout params must be MarginLayoutParams, or the cast below
        // throws.
        val statusBarHeightId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")

        if (statusBarHeightId > 0) {
            val statusBarHeight: Int = resources.getDimensionPixelSize(statusBarHeightId)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarHeight
            view.layoutParams = params
        }
    }

    fun setBottomMarginToNavigationBarHeight(view: View) {
        if (navigationBarExists()) {
            val navBarHeight: Int = getNavigationBarHeight()
            // Adds 10 px beyond the bar height, so a 126 px bar gives 136 px of bottom padding.
            // The other sides keep their padding, and nothing changes when no navigation bar is
            // reported.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                navBarHeight + 10
            )
        }
    }

    private fun navigationBarExists(): Boolean {
        val id: Int = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // True only if the platform defines config_showNavigationBar and its value is true.
        return id > 0 && resources.getBoolean(id)
    }

    private fun getNavigationBarHeight(): Int {
        val id: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // Falls back to 0 when the platform does not define the dimension.
        return if (id > 0) {
            resources.getDimensionPixelSize(id)
        } else 0
    }

}
