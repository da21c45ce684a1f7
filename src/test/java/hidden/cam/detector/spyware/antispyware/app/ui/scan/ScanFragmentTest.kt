package hidden.cam.detector.spyware.antispyware.app.ui.scan

import android.Manifest.permission.*
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.os.ParcelUuid
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.TestBilling
import hidden.cam.detector.spyware.antispyware.app.Application
import hidden.cam.detector.spyware.antispyware.app.MainActivity
import hidden.cam.detector.spyware.antispyware.app.PurchaseActivity
import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.ui.scan.BluetoothHelper.BluetoothDeviceInfo
import hidden.cam.detector.spyware.antispyware.app.ui.scan.GetConnectedDevicesTask.MyDevice
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerBluetooth
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerHistory
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerWifi
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.time.Duration

/** Jobs 6, 7 and 8: the Wi-Fi scan (loopback sweep), the Bluetooth scan and the scan gate. */
@RunWith(RobolectricTestRunner::class)
class ScanFragmentTest {
    /**
     * Getters rather than stored values, so each access reads the current application and default
     * adapter.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()
    private lateinit var activity: MainActivity
    private lateinit var scan: TextView

    @Before
    fun setUp() {
        TestBilling.reset()
        shadowOf(app).grantPermissions(
            ACCESS_FINE_LOCATION, ACCESS_WIFI_STATE, ACCESS_COARSE_LOCATION,
            BLUETOOTH, BLUETOOTH_ADMIN, BLUETOOTH_CONNECT, BLUETOOTH_SCAN
        )
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        // A loopback address keeps the sweep on 127.0.0.x, so every host it finds is a loopback
        // address.
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        // The adapter is on by default, and the gate test turns it off where it needs that case.
        shadowOf(adapter).setEnabled(true)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Without this network info the scan gate treats Wi-Fi as off, as the gate test, which never
     * calls it, shows.
     */
    private fun wifiConnected() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(
        ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
    )

    /**
     * Starts the main activity on the scan tab. With bluetooth true it taps the Bluetooth switch
     * first, then keeps the Scan label for later taps.
     */
    private fun openScanTab(bluetooth: Boolean) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (bluetooth) activity.findViewById<View>(R.id.imageBluetooth).performClick()
        scan = activity.findViewById(R.id.textScan)
    }

    private fun tap() {
        scan.performClick()
        idle()
    }

    private fun assertScanText(id: Int) = assertEquals(app.getString(id), scan.text.toString())

    private fun device(address: String, name: String?) =
        adapter.getRemoteDevice(address).also { shadowOf(it).setName(name) }

    /**
     * Sends a broadcast with the device and RSSI extras, then idles so that registered receivers
     * run.
     */
    private fun broadcast(action: String, device: BluetoothDevice? = null, rssi: Short = 0) {
        app.sendBroadcast(Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, rssi))
        idle()
    }

    private fun found(address: String, name: String?) = broadcast(BluetoothDevice.ACTION_FOUND, device(address, name))

    /**
     * Pops the next started intent, failing if there is none, and checks the class it targets.
     */
    private fun started(type: Class<*>, from: android.app.Activity = activity): Intent {
        val intent = shadowOf(from).nextStartedActivity!!
        assertEquals(type.name, intent.component!!.className)
        return intent
    }

    /**
     * Polls for up to 30 real seconds because the sweep runs off the main thread. Each pass idles
     * the main looper so results posted back get delivered.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
    }

    /**
     * The sweep counts as running while a thread named SubnetDevices exists.
     */
    private fun sweepRunning() = Thread.getAllStackTraces().keys.any { it.name == "SubnetDevices" }

    private fun RecyclerView.tapRow(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun history() = SaveItemManagerHistory(app).getSaveItems()

    /**
     * The Bluetooth scan counts as listening while any receiver for ACTION_FOUND is registered on
     * the application.
     */
    private fun scanReceiverRegistered() = shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(BluetoothDevice.ACTION_FOUND) }

    @Test
    fun wifiScanSavesItsDevicesAndListsThemWithDeviceInfo() {
        wifiConnected()
        openScanTab(bluetooth = false)
        assertEquals("HomeNet", activity.findViewById<TextView>(R.id.textNameWifi).text.toString())
        tap()
        assertScanText(R.string.stop)
        // The results screen only starts after the background sweep posts back, so waitFor keeps
        // idling until an intent appears.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = started(ActivityWiFiScanResults::class.java)
        assertScanText(R.string.scan)
        val devices = intent.getParcelableArrayListExtra<MyDevice>("wifi_devices")!!
        // The first device is this phone: manufacturer and model, the loopback IP, and the MAC it
        // was given, which is taken from the result.
        val own = MyDevice("${Build.MANUFACTURER} ${Build.MODEL}", "127.0.0.1", devices[0].macAddress, true, true)
        val found = devices.drop(1)
        assertEquals(own, devices[0])
        assertTrue(found.isNotEmpty())
        // Every other device is an unnamed loopback host distinct from the phone's own address.
        assertTrue(found.all { it.deviceName == "Unknown" && it.ipAddress.startsWith("127.0.0.") && it.ipAddress != own.ipAddress })
        val entry = history().single()
        // The entry counts the phone as 1 in sizeFav and the rest in sizeSuspicious, and fileWifi
        // names the file holding the whole list.
        assertEquals(listOf("wifi", 1, found.size), listOf(entry.tipCategory, entry.sizeFav, entry.sizeSuspicious))
        assertEquals(devices, SaveItemManagerWifi(app).readItemsFromFile(entry.fileWifi))

        val results = Robolectric.buildActivity(ActivityWiFiScanResults::class.java, intent).setup().get()
        idle()
        assertEquals(found.size, results.findViewById<RecyclerView>(R.id.recyclerViewItemWifiSuspicious).adapter!!.itemCount)
        val known = results.findViewById<RecyclerView>(R.id.recyclerViewItemWifi)
        assertEquals(1, known.adapter!!.itemCount)
        known.tapRow(0)
        // Robolectric only records the started intent, so the device info screen is built here
        // from it.
        val info = Robolectric.buildActivity(ActivityWiFiDeviceInfo::class.java, started(ActivityWiFiDeviceInfo::class.java, results)).setup().get()
        assertEquals(listOf(own.deviceName, own.ipAddress, own.macAddress, "Yes"),
            listOf(R.id.deviceName, R.id.ipAddress, R.id.macAddress, R.id.connectionWiFi).map { info.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun wifiStopTapCancelsTheRunningSweep() {
        wifiConnected()
        openScanTab(bluetooth = false)
        tap()
        // No idling here, so that no result can reach the fragment before the second tap.
        val end = System.currentTimeMillis() + 5_000
        // Busy-waits, without idling, for up to 5 seconds until the sweep thread exists.
        while (!sweepRunning() && System.currentTimeMillis() < end) Thread.sleep(10)
        tap()
        assertScanText(R.string.scan)
        // Once the cancelled sweep thread is gone, a pause and an idle flush any late post. None
        // may start results or write history.
        waitFor { !sweepRunning() }
        Thread.sleep(500)
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(history().isEmpty())
    }

    @Test
    fun wifiResultsDropDuplicatesAndHideAnEmptySuspiciousSection() {
        // Builds the results screen straight from an intent carrying the given devices, with no
        // scan.
        fun results(vararg devices: MyDevice) = Robolectric.buildActivity(ActivityWiFiScanResults::class.java,
            Intent(app, ActivityWiFiScanResults::class.java).putParcelableArrayListExtra("wifi_devices", arrayListOf(*devices))
        ).setup().get()
        val phone = MyDevice("Phone", "127.0.0.1", "aa", true, true)
        val host = MyDevice("Unknown", "127.0.0.2", "Unknown", true, false)
        val other = MyDevice("Unknown", "127.0.0.3", "Unknown", true, false)
        // Duplicates are dropped by value, keeping first-seen order. The phone, the only device
        // whose last flag is true, lands in the fav list, and host and other in the suspect list.
        val mixed = results(phone, host, phone, other, host)
        assertEquals(listOf(phone), mixed.adapterItemWifiFav!!.listWifi)
        assertEquals(listOf(host, other), mixed.adapterItemWifiSuspect!!.listWifi)
        assertEquals(View.VISIBLE, mixed.findViewById<View>(R.id.linearSuspicious).visibility)
        // With only the known device in the intent, the suspicious section is hidden.
        assertEquals(View.GONE, results(phone, phone).findViewById<View>(R.id.linearSuspicious).visibility)
    }

    @Test
    fun noScanStartsWithoutWifiOrBluetoothOrTheBluetoothPermissions() {
        // Wi-Fi network info is never set here, so the first tap must refuse with the Wi-Fi
        // dialog.
        openScanTab(bluetooth = false)
        val dialogTitle = { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textTitleDialog).text.toString() }
        tap()
        assertEquals("Wi-Fi is not enabled. Please turn on Wi-Fi to continue.", dialogTitle())
        // Switches to Bluetooth and turns the adapter off to get the Bluetooth dialog.
        activity.findViewById<View>(R.id.imageBluetooth).performClick()
        shadowOf(adapter).setEnabled(false)
        tap()
        assertEquals("Bluetooth is not enabled. Please turn on Bluetooth to continue.", dialogTitle())
        shadowOf(adapter).setEnabled(true)
        // With the adapter on but BLUETOOTH_SCAN denied, the tap must request permissions and
        // start no discovery.
        shadowOf(app).denyPermissions(BLUETOOTH_SCAN)
        tap()
        assertTrue(BLUETOOTH_SCAN in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertFalse(adapter.isDiscovering)
        assertScanText(R.string.scan)
    }

    @Test
    fun bluetoothScanEndsOnDiscoveryFinishedThenListsDevicesByKeywordAndReadsRssi() {
        // The UUID reported for the paired buds, expected back in their entry and on the info
        // screen.
        val uuid = "0000110b-0000-1000-8000-00805f9b34fb"
        val buds = device("00:11:22:33:44:55", "samsung Buds")
        shadowOf(buds).setUuids(arrayOf(ParcelUuid.fromString(uuid)))
        // A paired device whose name is not cached reports null.
        val nameless = device("00:11:22:33:44:66", null)
        // Two paired devices: the buds, which the headset profile reports as connected, and one
        // with no name that it does not report.
        shadowOf(adapter).setBondedDevices(setOf(buds, nameless))
        // The headset profile reports the buds as connected. It equals nothing, so closing it for
        // one paired device leaves it for the next, as each getProfileProxy call connects anew.
        val headset = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BluetoothProfile::class.java)) { _, method, _ ->
            when (method.name) {
                "getConnectedDevices" -> listOf(buds)
                "equals" -> false
                else -> 0
            }
        } as BluetoothProfile
        // The adapter hands this proxy out for HEADSET profile requests.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset)
        openScanTab(bluetooth = true)
        tap()
        assertScanText(R.string.stop)
        assertTrue(adapter.isDiscovering)
        // cam-01 is found twice and an unnamed device once, and the paired buds are found as well.
        // The expected list below holds cam-01 once, the buds once and nothing for the unnamed
        // device.
        found("AA:BB:CC:DD:EE:01", "cam-01")
        found("AA:BB:CC:DD:EE:02", "JBL Flip")
        found("AA:BB:CC:DD:EE:01", "cam-01")
        found("AA:BB:CC:DD:EE:03", null)
        broadcast(BluetoothDevice.ACTION_FOUND, buds)
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)

        // DISCOVERY_FINISHED ends the scan and starts the results screen at once.
        val intent = started(ActivityBluetoothScanResults::class.java)
        assertFalse(adapter.isDiscovering)
        val devices = intent.getParcelableArrayListExtra<BluetoothDeviceInfo>("bluetooth_devices")!!
        // The connected paired buds come first, with flags true and false. Their RSSI is 0.0
        // because the broadcasts carried the default 0.
        val budsInfo = BluetoothDeviceInfo("samsung Buds", uuid, 0.0, buds.address, true, false)
        // Next come the paired device with no name, which gets an empty name and UUID, and then
        // the found devices in order with UUID Unknown.
        val others = listOf(
            BluetoothDeviceInfo("", "", 0.0, nameless.address, false, false),
            BluetoothDeviceInfo("cam-01", "Unknown", 0.0, "AA:BB:CC:DD:EE:01", false, true),
            BluetoothDeviceInfo("JBL Flip", "Unknown", 0.0, "AA:BB:CC:DD:EE:02", false, true),
        )
        assertEquals(listOf(budsInfo) + others, devices)
        val entry = history().single()
        // 1 fav (the buds) and 3 suspicious (the nameless paired device and the two named found
        // ones).
        assertEquals(listOf("bluetooth", 1, 3), listOf(entry.tipCategory, entry.sizeFav, entry.sizeSuspicious))
        assertEquals(devices, SaveItemManagerBluetooth(app).readItemsFromFile(entry.fileWifi))

        val results = Robolectric.buildActivity(ActivityBluetoothScanResults::class.java, intent).setup().get()
        idle()
        assertEquals(others, results.adapterItemBluetoothSuspect!!.listBluetooth)
        assertEquals(listOf(budsInfo), results.adapterItemBluetoothFav!!.listBluetooth)
        // On the Bluetooth results the reused id recyclerViewItemWifi holds the fav list, so row 0
        // is the buds.
        results.findViewById<RecyclerView>(R.id.recyclerViewItemWifi).tapRow(0)
        val info = Robolectric.buildActivity(ActivityBluetoothDeviceInfo::class.java, started(ActivityBluetoothDeviceInfo::class.java, results)).setup().get()
        val text = { id: Int -> info.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("samsung Buds", buds.address, uuid, "Yes"),
            listOf(text(R.id.deviceName), text(R.id.deviceAddress), text(R.id.UUIDAddress), text(R.id.connectionBluetooth)))
        // The info screen still receives ACTION_FOUND. After -40 for cam-01 and then -67 for the
        // buds, it shows -67.0dBm, and discovery must not be left running.
        broadcast(BluetoothDevice.ACTION_FOUND, device("AA:BB:CC:DD:EE:01", "cam-01"), -40)
        broadcast(BluetoothDevice.ACTION_FOUND, buds, -67)
        assertEquals("-67.0dBm", text(R.id.levelRSSI))
        assertFalse(adapter.isDiscovering)
    }

    /** Starts a Bluetooth scan that finds one device, lets [end] end it and checks what it left. */
    private fun bluetoothScanEndedBy(end: () -> Unit) {
        openScanTab(bluetooth = true)
        tap()
        found("AA:BB:CC:DD:EE:01", "cam-01")
        end()
        // Whatever ended the scan must have unregistered the found receiver, started results with
        // the one device and reset the label and discovery.
        assertFalse(scanReceiverRegistered())
        val devices = started(ActivityBluetoothScanResults::class.java).getParcelableArrayListExtra<BluetoothDeviceInfo>("bluetooth_devices")!!
        assertEquals(listOf("cam-01"), devices.map { it.deviceName })
        assertScanText(R.string.scan)
        assertFalse(adapter.isDiscovering)
        // Broadcasts after the end must start nothing and add no second history entry.
        found("AA:BB:CC:DD:EE:02", "cam-02")
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(1, history().size)
    }

    @Test
    fun bluetoothStopTapEndsTheScanWithTheDevicesFoundSoFar() = bluetoothScanEndedBy { tap() }

    @Test
    fun bluetoothScanIsCappedAtSixtySeconds() = bluetoothScanEndedBy {
        // At 59 seconds nothing has ended yet, and two more seconds cross the 60-second cap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun bluetoothScanThatFindsNothingResetsTheButtonAndSavesNothing() {
        openScanTab(bluetooth = true)
        tap()
        // Finishing with no devices resets the label and the animation, starts nothing and saves
        // nothing. The next tap must be able to scan again.
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        assertScanText(R.string.scan)
        assertFalse(activity.findViewById<LottieAnimationView>(R.id.lottiPress).isAnimating)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(history().isEmpty())
        tap()
        assertScanText(R.string.stop)
        assertTrue(adapter.isDiscovering)
    }

    @Test
    fun switchingToWifiMidScanDiscardsTheBluetoothScan() {
        openScanTab(bluetooth = true)
        tap()
        found("AA:BB:CC:DD:EE:01", "cam-01")
        // Switching to Wi-Fi mid-scan unregisters the receiver, so a later finish must produce no
        // results or history.
        activity.findViewById<View>(R.id.imageWifi).performClick()
        assertFalse(scanReceiverRegistered())
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        assertFalse(adapter.isDiscovering)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(history().isEmpty())
    }

    @Test
    fun withHistoryAnUnpaidUserIsSentToPurchaseAndAPaidOneScans() {
        // One saved history entry is enough to gate the next scan for an unpaid user.
        val earlier = SaveItemManagerHistory.HistoryItem("wifi", "01.01.2025", "10:00", 1, 2, "WiFiList20250101_100000")
        SaveItemManagerHistory(app).addSaveItem(earlier)
        openScanTab(bluetooth = true)
        tap()
        // Unpaid, the tap starts the purchase screen, sets PurchaseReclama and starts no
        // discovery.
        started(PurchaseActivity::class.java)
        assertTrue(app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("PurchaseReclama", false))
        assertFalse(adapter.isDiscovering)
        assertScanText(R.string.scan)

        // Paid, the same tap scans, and the new Bluetooth entry is stored after the earlier one.
        Application.isPurchased = true
        tap()
        assertTrue(adapter.isDiscovering)
        found("AA:BB:CC:DD:EE:01", "cam-01")
        tap()
        started(ActivityBluetoothScanResults::class.java)
        assertEquals(listOf(earlier, "bluetooth"), history().let { listOf(it[0], it[1].tipCategory) })
    }
}
