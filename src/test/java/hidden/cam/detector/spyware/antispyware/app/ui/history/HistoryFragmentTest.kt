/*
 * Tests the history tab of the main screen against two saved scans, one Wi-Fi and one Bluetooth.
 * Before each test, both are written to their device files and to the history list. openTab starts
 * the main activity, switches the bottom navigation to history and drains the main looper, then
 * returns one bound holder per row. Unpaid, rows come newest first, every row is blurred, and a
 * tap leads to the purchase screen and stores a preference flag. Paid, the blur is gone and a tap
 * reopens the matching results screen with the saved device list.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.history

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.TestBilling
import com.google.android.material.bottomnavigation.BottomNavigationView
import hidden.cam.detector.spyware.antispyware.app.Application
import hidden.cam.detector.spyware.antispyware.app.MainActivity
import hidden.cam.detector.spyware.antispyware.app.PurchaseActivity
import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.ui.scan.ActivityBluetoothScanResults
import hidden.cam.detector.spyware.antispyware.app.ui.scan.ActivityWiFiScanResults
import hidden.cam.detector.spyware.antispyware.app.ui.scan.BluetoothHelper
import hidden.cam.detector.spyware.antispyware.app.ui.scan.GetConnectedDevicesTask
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerBluetooth
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerHistory
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerWifi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 11: saved scans newest first, blurred and leading to purchase unless paid, reopened when paid. */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Saved under wifi_1 and expected back, equal and in this order, in the intent when the paid
     * Wi-Fi row is reopened.
     */
    private val wifiDevices = listOf(
        GetConnectedDevicesTask.MyDevice("Camera", "10.0.0.2", "aa:bb:cc:dd:ee:01", true, false),
        GetConnectedDevicesTask.MyDevice("Phone", "10.0.0.3", "aa:bb:cc:dd:ee:02", true, true)
    )
    private val bluetoothDevices = listOf(
        BluetoothHelper.BluetoothDeviceInfo("Tracker", "uuid-1", 1.5, "11:22:33:44:55:66", false, true)
    )
    /**
     * Set by openTab and read afterwards to catch the activity that a row tap starts.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Called first so that each test begins from the billing test double's reset state.
        TestBilling.reset()
        // With location granted the Scan tab, where the app starts, asks for nothing.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_WIFI_STATE)
        // The file names wifi_1 and bluetooth_1 reappear as the last argument of the matching
        // history item, which links each row to its saved devices.
        SaveItemManagerWifi(app).saveItemsToFile("wifi_1", wifiDevices)
        SaveItemManagerBluetooth(app).saveItemsToFile("bluetooth_1", bluetoothDevices)
        val history = SaveItemManagerHistory(app)
        // The Wi-Fi item is added first with the earlier date, yet the expected order below puts
        // it second.
        history.addSaveItem(SaveItemManagerHistory.HistoryItem("wifi", "01.03.2026", "10:00", 2, 1, "wifi_1"))
        history.addSaveItem(SaveItemManagerHistory.HistoryItem("bluetooth", "02.03.2026", "11:00", 1, 1, "bluetooth_1"))
    }

    @Test
    fun unpaidRowsAreListedNewestFirstBlurredAndLeadToPurchase() {
        val rows = openTab()
        // Rows are told apart by their date text, so the Bluetooth entry with the later date must
        // come first.
        assertEquals(listOf("02.03.2026", "01.03.2026"), rows.map { it.textData.text.toString() })
        rows.forEach { assertEquals(View.VISIBLE, it.cardViewBlur.visibility) }

        // Row 1 is the Wi-Fi entry. Unpaid, its tap starts the purchase screen instead of the
        // results and sets PurchaseReclama.
        rows[1].linearHistoryItem.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("PurchaseReclama", false))
    }

    @Test
    fun paidRowsReopenTheirSavedResults() {
        // Set before openTab so the adapter binds its rows with the paid state already in place.
        Application.isPurchased = true
        val rows = openTab()
        rows.forEach { assertEquals(View.GONE, it.cardViewBlur.visibility) }

        // Row 0 is the Bluetooth entry, so its tap must open the Bluetooth results carrying the
        // devices saved in setUp.
        rows[0].linearHistoryItem.performClick()
        val bluetooth = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityBluetoothScanResults::class.java.name, bluetooth.component!!.className)
        // This typed overload of getParcelableArrayListExtra exists from API 33 on, so the
        // Robolectric SDK must be at least that.
        assertEquals(bluetoothDevices, bluetooth.getParcelableArrayListExtra("bluetooth_devices", BluetoothHelper.BluetoothDeviceInfo::class.java))

        rows[1].linearHistoryItem.performClick()
        val wifi = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityWiFiScanResults::class.java.name, wifi.component!!.className)
        assertEquals(wifiDevices, wifi.getParcelableArrayListExtra("wifi_devices", GetConnectedDevicesTask.MyDevice::class.java))
    }

    private fun openTab(): List<AdapterItemHistory.ViewHolder> {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_history
        // Idling runs the navigation transaction and the list's layout, so the RecyclerView has an
        // adapter and laid-out holders.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewItemHistory)!!
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // cast then throws. Both rows here fit on screen.
        return (0 until list.adapter!!.itemCount)
            .map { list.findViewHolderForAdapterPosition(it) as AdapterItemHistory.ViewHolder }
    }
}
