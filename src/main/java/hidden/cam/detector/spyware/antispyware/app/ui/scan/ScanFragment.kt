/*
 * Runs the scan screen, where the user picks Wi-Fi or Bluetooth and toggles a scan with one
 * button. A Wi-Fi scan runs a GetConnectedDevicesTask and gets its list back through
 * onResultWiFiScan. A Bluetooth scan runs BluetoothHelper.getAllBluetoothDevices, and a 60-second
 * CountDownTimer stops it if it runs too long. Each non-empty result is saved as a history entry
 * plus a device-list file under a shared timestamped name, then a results activity opens. The
 * fields itemSelect, startScanWifi, isCancelled, countDownTimer and bluetoothHelper are shared by
 * the click handlers, the callbacks and the lifecycle methods. Switching tabs or onPause stops
 * whatever is running, and onResume resets the button.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.scan

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import hidden.cam.detector.spyware.antispyware.app.Application
import hidden.cam.detector.spyware.antispyware.app.PurchaseActivity
import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.databinding.FragmentScanBinding
import hidden.cam.detector.spyware.antispyware.app.settings.SettingsActivity
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerBluetooth
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerHistory
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerWifi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("DEPRECATION", "UNCHECKED_CAST")
class ScanFragment : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentScanBinding? = null
    /**
     * Throws if read after onDestroyView, so any scan callback that arrives after the view is gone
     * and touches binding will crash.
     */
    private val binding get() = _binding!!

    /**
     * Replaced with a fresh instance at the start of every Bluetooth scan in getConnectedDevices,
     * so its startScanBluetooth flag and keywords always refer to the current scan.
     */
    var bluetoothHelper: BluetoothHelper? = null
    private var dialogAlert: Dialog? = null

    /**
     * Bluetooth scan limit in seconds; createTimer multiplies it by 1000, giving a 60000 ms timer
     * that ticks every 1000 ms.
     */
    private val counterTime: Long = 60
    var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * Request code for the Wi-Fi/location permission set, routed in
         * onRequestPermissionsResult.
         */
        const val PERMISSIONS_REQUEST_CODE = 11
        /**
         * Request code for the Bluetooth permission set; a result with this code only logs a
         * denial.
         */
        const val REQUEST_BLUETOOTH_PERMISSIONS = 103
    }

    /**
     * Volatile so a write from the UI thread is seen by any thread that reads it. Set true by
     * every stop path so onResultWiFiScan discards a Wi-Fi result that arrives after a stop, a tab
     * switch or a pause.
     */
    @Volatile
    private var isCancelled = false

    /**
     * Kept only so a running Wi-Fi scan can be cancelled; a new task is created for every start.
     */
    private var getConnectedDevicesTask: GetConnectedDevicesTask? = null

    enum class TipSelect { WIFI, BLUETOOTH}

    /**
     * A fragment field rather than view state, so the selected tab survives the view being
     * destroyed and recreated.
     */
    private var itemSelect : TipSelect = TipSelect.WIFI
    /**
     * True only while a Wi-Fi task is running; scanTogle reads it to decide between start and
     * stop.
     */
    private var startScanWifi = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentScanBinding.inflate(inflater, container, false)
        val root: View = binding.root

        setBottomMarginToNavigationBarHeight(binding.layoutBottom)
        setStatusBarHeightAsTopMargin(binding.relativeLayoutTop)

        bluetoothHelper = BluetoothHelper(requireContext())
        // Draws the tab icons and labels from itemSelect, because a recreated view must show the
        // tab that was already selected.
        if(itemSelect == TipSelect.WIFI) {
            binding.imageWifi.setImageResource(R.drawable.ic_wifi_active)
            binding.imageWifi.setBackgroundResource(R.drawable.bg_wifi_select)
            binding.imageBluetooth.setImageResource(R.drawable.ic_bluetooth_no_active)
            binding.imageBluetooth.setBackgroundColor(Color.TRANSPARENT)
            binding.textView.text = getString(R.string.wifi_scan)
            binding.textNameWifi.visibility = View.VISIBLE
        } else{
            binding.imageWifi.setImageResource(R.drawable.ic_wifi_no_active)
            binding.imageWifi.setBackgroundColor(Color.TRANSPARENT)
            binding.imageBluetooth.setImageResource(R.drawable.ic_bluetooth_active)
            binding.imageBluetooth.setBackgroundResource(R.drawable.bg_wifi_select)
            binding.textView.text = getString(R.string.bluetooth_scan)
            binding.textNameWifi.visibility = View.INVISIBLE
        }

        // Choosing the other tab also stops any scan of either kind. Otherwise a result from the
        // old mode would arrive while the new tab is showing.
        binding.imageWifi.setOnClickListener{
            if(itemSelect != TipSelect.WIFI) {
                binding.imageWifi.setImageResource(R.drawable.ic_wifi_active)
                binding.imageWifi.setBackgroundResource(R.drawable.bg_wifi_select)
                binding.textView.text = getString(R.string.wifi_scan)
                binding.textNameWifi.visibility = View.VISIBLE

                binding.imageBluetooth.setImageResource(R.drawable.ic_bluetooth_no_active)
                binding.imageBluetooth.setBackgroundColor(Color.TRANSPARENT)
                itemSelect = TipSelect.WIFI

                countDownTimer?.cancel()
                bluetoothHelper?.stopScanningAndExit()

                // Marks any in-flight Wi-Fi result as stale before the task is cancelled, so a
                // result that still gets delivered is ignored.
                isCancelled = true
                startScanWifi = false
                binding.lottiPress.pauseAnimation()
                binding.textScan.text = getString(R.string.scan)
                // Puts the animation back on the same 0.21 progress frame that every reset path in
                // this class uses.
                binding.lottiPress.progress = 0.21F
                getConnectedDevicesTask?.cancel(true)
            }
        }

        // Mirrors the Wi-Fi tab handler: it updates the tab visuals, then stops both scan kinds
        // and resets the button.
        binding.imageBluetooth.setOnClickListener{
            if(itemSelect != TipSelect.BLUETOOTH) {
                binding.imageWifi.setImageResource(R.drawable.ic_wifi_no_active)
                binding.imageWifi.setBackgroundColor(Color.TRANSPARENT)
                binding.imageBluetooth.setImageResource(R.drawable.ic_bluetooth_active)
                binding.imageBluetooth.setBackgroundResource(R.drawable.bg_wifi_select)
                binding.textView.text = getString(R.string.bluetooth_scan)
                binding.textNameWifi.visibility = View.INVISIBLE
                itemSelect = TipSelect.BLUETOOTH

                countDownTimer?.cancel()
                bluetoothHelper?.stopScanningAndExit()

                isCancelled = true
                startScanWifi = false
                binding.lottiPress.pauseAnimation()
                binding.textScan.text = getString(R.string.scan)
                binding.lottiPress.progress = 0.21F
                getConnectedDevicesTask?.cancel(true)
            }
        }

        // Private preferences file "myPrefs", used only to set the PurchaseReclama flag below.
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

        // Scanning is free while the saved history is empty. Once one scan has been saved (size
        // 1), later taps scan only if Application.isPurchased(). Otherwise the tap records
        // PurchaseReclama = true and opens PurchaseActivity instead of scanning.
        binding.textScan.setOnClickListener {

            val savedHistoryItems = SaveItemManagerHistory(requireContext()).getSaveItems()
            if (savedHistoryItems.size < 1) {
                scanTogle()
            } else {
                if (Application.isPurchased()) {
                    scanTogle()
                } else {
                    val editor = prefs.edit()
                    editor.putBoolean("PurchaseReclama", true)
                    editor.apply()

                    startActivity(Intent(requireContext(), PurchaseActivity::class.java))
                }
            }

        }

        // If this call triggers a permission prompt, the name stays empty for now.
        // onRequestPermissionsResult fills it in once the permissions are granted.
        if (checkAndRequestPermissions()) {
            binding.textNameWifi.text = getWifiConnect()
        } else {
            binding.textNameWifi.text = ""
        }

        binding.imageSettings.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }

        return root
    }

    /**
     * Acts as a start/stop switch for the selected mode. Wi-Fi needs location and Wi-Fi-state
     * permissions plus a connected Wi-Fi network, and startScanWifi chooses between start and
     * stop. Bluetooth needs an enabled adapter, and the helper's startScanBluetooth flag chooses
     * between start and stop. A missing prerequisite shows an alert, and a missing permission
     * triggers a prompt without scanning.
     */
    fun scanTogle(){
        if(itemSelect == TipSelect.WIFI) {
            if (checkAndRequestPermissions()) {

                val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!

                if (networkInfo.isConnected) {
                    if (!startScanWifi) {
                        startScanWifi = true
                        // Clears the stale-result flag before the new task starts, so this run's
                        // result will be processed.
                        isCancelled = false
                        binding.textScan.text = getString(R.string.stop)
                        binding.lottiPress.playAnimation()
                        binding.lottiPress.progress = 0.21F
                        // A new task object is built for each start; the old one is only
                        // overwritten.
                        getConnectedDevicesTask = GetConnectedDevicesTask(this, requireContext())
                        getConnectedDevicesTask?.execute()
                    } else {
                        isCancelled = true
                        startScanWifi = false
                        binding.lottiPress.pauseAnimation()
                        binding.textScan.text = getString(R.string.scan)
                        binding.lottiPress.progress = 0.21F
                        getConnectedDevicesTask?.cancel(true)
                    }
                } else {
                    showDialogAlert(
                        requireContext(),
                        "Wi-Fi is not enabled. Please turn on Wi-Fi to continue.",
                    )
                }
            }
        } else{
            if (isBluetoothEnabled()) {
                if (bluetoothHelper != null) {
                    // Starting goes through checkPermissions, which may only request permissions
                    // and return. Stopping cancels the 60-second timer before it can fire
                    // onFinish.
                    if (!bluetoothHelper!!.startScanBluetooth) {
                        checkPermissions()
                    } else {
                        countDownTimer?.cancel()
                        bluetoothHelper!!.stopScanningBluetoothDevices()
                        binding.lottiPress.pauseAnimation()
                        binding.textScan.text = getString(R.string.scan)
                        binding.lottiPress.progress = 0.21F
                    }
                }
            } else {
                showDialogAlert(
                    requireContext(),
                    "Bluetooth is not enabled. Please turn on Bluetooth to continue.",
                )
            }
        }
    }

    /**
     * The timer enforces the scan limit. Each tick checks whether the helper has stopped on its
     * own; if it has, the timer cancels itself and clears the field. If the scan is still running
     * when the 60 s expire, onFinish stops it and resets the button.
     */
    private fun createTimer() {
        countDownTimer = object : CountDownTimer(counterTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Scan already finished before the limit, so further ticks and onFinish have
                // nothing to do.
                if (!bluetoothHelper!!.startScanBluetooth) {
                    cancel()
                    countDownTimer = null
                }
            }
            override fun onFinish() {
                if (bluetoothHelper!!.startScanBluetooth) {
                    bluetoothHelper!!.stopScanningBluetoothDevices()
                    binding.lottiPress.pauseAnimation()
                    binding.textScan.text = getString(R.string.scan)
                    binding.lottiPress.progress = 0.21F
                    countDownTimer = null
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Reuses the dialog_no_magnetic_field_sensor layout and writes the given message into its
     * title view, so the method serves as a generic alert. Each call creates a new Dialog and
     * overwrites dialogAlert.
     */
    fun showDialogAlert(context: Context, title: String) {
        dialogAlert = Dialog(context)
        dialogAlert?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAlert?.setCancelable(true)
        dialogAlert?.setContentView(R.layout.dialog_no_magnetic_field_sensor)

        val textCancel = dialogAlert?.findViewById<TextView>(R.id.textCancel)
        val textTitle = dialogAlert?.findViewById<TextView>(R.id.textTitleDialog)

        // The transparent window background lets the layout's own background shape show, and
        // MATCH_PARENT stretches the dialog to the full screen width.
        dialogAlert?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogAlert?.window!!.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

        textTitle!!.text = title

        // Flashes the button to alpha 0.2, then fades it back to 1 over 200 ms after a 200 ms
        // delay. The dialog is dismissed right away, without waiting for the fade.
        textCancel!!.setOnClickListener { view ->
            view.alpha = 0.2f
            val animator = view.animate()
            animator.interpolator = LinearInterpolator()
            animator.duration = 200
            animator.alpha(1f)
            animator.startDelay = 200
            animator.start()
            dialogAlert!!.dismiss()
        }
        dialogAlert?.show()
    }

    /**
     * getDefaultAdapter returns null on hardware without Bluetooth, which counts as not enabled.
     */
    fun isBluetoothEnabled(): Boolean {
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled
    }

    /**
     * Wi-Fi scan completion. The flag and button text are always reset. The result is saved and
     * shown only if no stop, tab switch or pause happened since the start, and only if it is
     * non-null; a null result saves nothing.
     */
    fun onResultWiFiScan(result: List<GetConnectedDevicesTask.MyDevice>?){
        startScanWifi = false
        binding.textScan.text = getString(R.string.scan)
        if(!isCancelled) {
            // Only paused here when not cancelled, because every cancel path already pauses the
            // animation itself.
            binding.lottiPress.pauseAnimation()
            println("WIFI Result Scan size ${result?.size} Device ${result} ")

            if (result != null) {
                val (dateStr, timeStr) = getCurrentDateTime()
                // One timestamped name (WiFiList plus yyyyMMdd_HHmmss) links the history entry to
                // the file holding its device list.
                val imageName = "WiFiList${
                    SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale.getDefault()
                    ).format(Date())
                }"
                // The history item takes the count of named devices first and the count of
                // "Unknown" ones second, the reverse of the order this pair is returned in.
                val (numberUnknownItems, numberItems) = separateWifiNetworks(result)
                SaveItemManagerHistory(requireContext()).addSaveItem(
                    SaveItemManagerHistory.HistoryItem(
                        "wifi",
                        dateStr,
                        timeStr,
                        numberItems,
                        numberUnknownItems,
                        imageName,
                    )
                )
                SaveItemManagerWifi(requireContext()).saveItemsToFile(imageName, result)

                val intent = Intent(requireContext(), ActivityWiFiScanResults::class.java)
                // The full list is passed to the results screen as a parcelable ArrayList under
                // "wifi_devices".
                intent.putParcelableArrayListExtra("wifi_devices", ArrayList(result))
                startActivity(intent)
            }
        }
    }

    // Returns the number of devices named "Unknown" first, then the number of the others
    fun separateWifiNetworks(wifiNetworks : List<GetConnectedDevicesTask.MyDevice>) : Pair<Int, Int> {
        val unknownNetworks = wifiNetworks.filter { it.deviceName == "Unknown" }
        val knownNetworks = wifiNetworks.filter { it.deviceName != "Unknown" }
        return Pair(unknownNetworks.size, knownNetworks.size)
    }

    /**
     * Both strings come from one Date, so they always describe the same instant. The time uses a
     * 24-hour clock, for example "09:05" or "21:40".
     */
    fun getCurrentDateTime(): Pair<String, String> {
        val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        val currentDate = Date()

        val dateStr = dateFormatter.format(currentDate)
        val timeStr = timeFormatter.format(currentDate)

        return Pair(dateStr, timeStr)
    }

    /**
     * On Android 12 (API 31, S) and above, the scan starts only if all five Bluetooth and location
     * permissions are granted; otherwise they are requested. The scan is not restarted from
     * onRequestPermissionsResult, so the user taps again after granting. Below Android 12, the
     * scan starts with no runtime check here.
     */
    private fun checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
            ) {
                getConnectedDevices()
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN,
                    ),
                    REQUEST_BLUETOOTH_PERMISSIONS
                )
            }
        } else {
            getConnectedDevices()
        }
    }

    /**
     * Starts a Bluetooth scan: a new helper, the button switched to Stop, and the 60-second timer.
     * The callback cancels the timer and resets the button. An empty list saves nothing. A
     * non-empty list is split by keyword, recorded in history and in a file under a shared
     * timestamped name, and opened in ActivityBluetoothScanResults.
     */
    private fun getConnectedDevices() {
        bluetoothHelper = BluetoothHelper(requireContext())
        binding.textScan.text = getString(R.string.stop)
        binding.lottiPress.playAnimation()
        binding.lottiPress.progress = 0.21F
        createTimer()

        bluetoothHelper?.getAllBluetoothDevices { devices ->
            println("DKDKKWKEOPDLKSKDKDKDOSPSKWLKW 1111")

            countDownTimer?.cancel()
            binding.lottiPress.pauseAnimation()
            binding.textScan.text = getString(R.string.scan)
            binding.lottiPress.progress = 0.21F
            for (i in devices){

                println("Alex Device $i")
            }
            if (devices.isNotEmpty()) {

                val (dateStr, timeStr) = getCurrentDateTime()

                val imageName = "BluetoothList${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}"
                // Keywords are read from the helper at callback time, which is the instance
                // created at the start of this method unless another scan replaced it.
                val (suspiciousDevices, remainingDevices) = separateDevicesByKeywords(devices, bluetoothHelper!!.keywords)
                SaveItemManagerHistory(requireContext()).addSaveItem(
                    SaveItemManagerHistory.HistoryItem(
                        "bluetooth",
                        dateStr,
                        timeStr,
                        suspiciousDevices.size, remainingDevices.size, imageName)
                )
                SaveItemManagerBluetooth(requireContext()).saveItemsToFile(imageName, devices)

                val intent = Intent(requireContext(), ActivityBluetoothScanResults::class.java)
                intent.putParcelableArrayListExtra("bluetooth_devices", ArrayList(devices))

                requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                startActivity(intent)
            }
        }
    }

    /**
     * Sorts each device into exactly one of the two lists, and return@forEach acts as a continue.
     * The name test is a case-insensitive substring match, and the first matching keyword wins.
     * Example: with keywords ["cam"], "MiniCAM-01" goes to the first list and "Speaker" to the
     * second. With an empty keyword list, no device reaches the first list.
     */
    fun separateDevicesByKeywords(
        devices: List<BluetoothHelper.BluetoothDeviceInfo>,
        keywords: List<String>
    ): Pair<List<BluetoothHelper.BluetoothDeviceInfo>, List<BluetoothHelper.BluetoothDeviceInfo>> {
        val suspiciousDevices = mutableListOf<BluetoothHelper.BluetoothDeviceInfo>()
        val remainingDevices = mutableListOf<BluetoothHelper.BluetoothDeviceInfo>()

        devices.forEach { device ->
            if (device.suspicious) {
                remainingDevices.add(device)
                return@forEach
            }
            for (keyword in keywords) {
                if (device.deviceName.contains(keyword, true)) {
                    suspiciousDevices.add(device)
                    return@forEach
                }
            }
            remainingDevices.add(device)
        }
        return Pair(suspiciousDevices, remainingDevices)
    }

    /**
     * Only grantResults[0] is checked for either request code. For the Wi-Fi code, the network
     * name is refreshed only if all three location and Wi-Fi permissions now hold. A Bluetooth
     * denial is only logged.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_BLUETOOTH_PERMISSIONS) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                println("KDJFJEIJIDIJWKWKDK 322134")
            }
        }

        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (arePermissionsGranted()) {
                        binding.textNameWifi.text = getWifiConnect()
                    } else {
                        binding.textNameWifi.text = ""
                    }
                }
            }
        }
    }

    /**
     * Collects only the permissions not yet granted and requests just those. For example, if only
     * ACCESS_WIFI_STATE is missing, a one-element array is requested. It returns false whenever a
     * request was made, since the answer arrives later through onRequestPermissionsResult.
     */
    fun checkAndRequestPermissions(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        val permissionsToRequest = ArrayList<String>()

        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission)
            }
        }

        return if (permissionsToRequest.isNotEmpty()) {
            requestPermissions(
                permissionsToRequest.toTypedArray(),
                PERMISSIONS_REQUEST_CODE
            )
            false
        } else {
            true
        }
    }

    /**
     * Leaving the screen stops both scan kinds and the timer. isCancelled ensures a late Wi-Fi
     * result neither saves history nor opens an activity.
     */
    override fun onPause() {
        super.onPause()
        binding.lottiPress.pauseAnimation()
        isCancelled = true
        getConnectedDevicesTask?.cancel(true)
        countDownTimer?.cancel()
        bluetoothHelper?.stopScanningAndExit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Resets the button to its idle state and clears both flags, so the next tap starts a fresh
     * scan instead of stopping one.
     */
    override fun onResume() {
        super.onResume()
        binding.textScan.text = getString(R.string.scan)
        binding.lottiPress.pauseAnimation()
        binding.lottiPress.progress = 0.21F
        if (arePermissionsGranted()) {
            binding.textNameWifi.text = getWifiConnect()
        } else {
            binding.textNameWifi.text = ""
        }
        isCancelled = false
        startScanWifi = false
    }

    /**
     * Same three permissions as checkAndRequestPermissions, but it only checks and never prompts,
     * so onResume can call it without showing a dialog.
     */
    fun arePermissionsGranted(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Returns the current SSID, or an empty string when WifiManager reports UNKNOWN_SSID. A UTF-8
     * SSID comes wrapped in double quotes, so "\"HomeNet\"" becomes HomeNet.
     */
    fun getWifiConnect(): String {
        val applicationContext = requireContext().applicationContext
        val wifiInfo = (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo

        return if (wifiInfo.ssid == WifiManager.UNKNOWN_SSID) {
            ""
        } else{
            wifiInfo.ssid.removeSurrounding("\"")
        }
    }

    /**
     * Pushes the bottom layout above the system navigation bar, but only when the system resource
     * says a navigation bar is shown. The cast requires the view's parent to supply
     * MarginLayoutParams.
     */
    fun setBottomMarginToNavigationBarHeight(view: View) {
        if (navigationBarExists()) {
            val navigationBarHeight = getNavigationBarHeight()
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = navigationBarHeight
            view.layoutParams = layoutParams
        }
    }

    /**
     * getIdentifier returns 0 when the system resource does not exist, which counts as no
     * navigation bar.
     */
    private fun navigationBarExists(): Boolean {
        val hasNavigationBarId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return hasNavigationBarId > 0 && resources.getBoolean(hasNavigationBarId)
    }

    /**
     * Falls back to 0 px when the system does not define navigation_bar_height.
     */
    private fun getNavigationBarHeight(): Int {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Sets the top margin to the system status bar height so the top layout starts below the
     * status bar. If the resource is missing, the view is left unchanged.
     */
    fun setStatusBarHeightAsTopMargin(view: View) {
        val resources = view.context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

        if (resourceId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(resourceId)
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = statusBarHeight
            view.layoutParams = layoutParams
        }
    }
}
