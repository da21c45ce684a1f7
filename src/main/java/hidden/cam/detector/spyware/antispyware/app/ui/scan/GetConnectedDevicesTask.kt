/*
 * Scans the local subnet on a background thread and hands the fragment a device list with this
 * phone first. getConnectedDevices builds the phone's own entry from WifiManager, starts a
 * SubnetDevices scan whose callbacks append other hosts, and blocks on a latch until the scan's
 * finish callback fires. onPostExecute then passes the list to ScanFragment.onResultWiFiScan
 * unless onCancelled has set the shared cancel flag. Each entry is a MyDevice, which can be
 * written to and rebuilt from a Parcel.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.scan

import android.content.Context
import android.net.wifi.WifiManager
import android.os.AsyncTask
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.stealthcopter.networktools.ARPInfo
import com.stealthcopter.networktools.SubnetDevices
import com.stealthcopter.networktools.subnet.Device
import java.util.concurrent.CountDownLatch

class GetConnectedDevicesTask(private val fragment: ScanFragment, private val context: Context) :
    AsyncTask<Void, Void, List<GetConnectedDevicesTask.MyDevice>>() {

    /**
     * Volatile because the scan callbacks and onPostExecute read it while onCancelled writes it on
     * another thread.
     */
    @Volatile
    private var cancelRequested = false

    // Class to represent a connected device with a ParcelableCreator
    data class MyDevice(
        val deviceName: String,
        val ipAddress: String,
        val macAddress: String,
        val isConnected: Boolean,
        val isUserDevice: Boolean
    ) : Parcelable {

        // Secondary constructor for Parcelable
        constructor(parcel: Parcel) : this(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()
        )

        /**
         * Field order here must match the Parcel constructor's reads exactly; the booleans go as
         * single bytes, 1 for true and 0 for false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deviceName)
            parcel.writeString(ipAddress)
            parcel.writeString(macAddress)
            parcel.writeByte(if (isConnected) 1 else 0)
            parcel.writeByte(if (isUserDevice) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Parcelable Creator
        companion object CREATOR : Parcelable.Creator<MyDevice> {
            override fun createFromParcel(parcel: Parcel): MyDevice {
                return MyDevice(parcel)
            }

            override fun newArray(size: Int): Array<MyDevice?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun doInBackground(vararg params: Void): List<MyDevice> {
        return getConnectedDevices()
    }

    /**
     * Results are dropped once a cancel was requested, so the fragment is not called after
     * cancellation.
     */
    override fun onPostExecute(result: List<MyDevice>) {
        super.onPostExecute(result)
        if (!cancelRequested) {
            fragment.onResultWiFiScan(result)
        }
    }

    override fun onCancelled() {
        super.onCancelled()
        cancelRequested = true
    }

    /**
     * Blocks the calling thread until the subnet scan reports it is finished, so it must run off
     * the main thread, as doInBackground does.
     */
    private fun getConnectedDevices(): List<MyDevice> {
        val deviceList = mutableListOf<MyDevice>()
        val userDevice = getUserDeviceInfo()
        deviceList.add(userDevice)

        // Use a latch to wait for the scanning to complete
        val scanFinishedLatch = CountDownLatch(1)

        SubnetDevices.fromLocalAddress().findDevices(object : SubnetDevices.OnSubnetDeviceFound {
            override fun onDeviceFound(device: Device?) {
                if (cancelRequested) return  // Early exit if cancelled

                // A null device still yields an entry, with "Unknown" as its IP, and that string
                // is what the ARP lookup then receives.
                val ip = device?.ip ?: "Unknown"
                val mac = ARPInfo.getMACFromIPAddress(ip) ?: "Unknown"

                // Filter out user device to prevent duplication
                if (ip != userDevice.ipAddress) {
                    // Scanned hosts get no name and are always marked connected and not the user's
                    // own device.
                    val myDevice = MyDevice(
                        deviceName = "Unknown",
                        ipAddress = ip,
                        macAddress = mac,
                        isConnected = true,
                        isUserDevice = false
                    )
                    deviceList.add(myDevice)
                }
            }

            override fun onFinished(devicesFound: ArrayList<Device>) {
                Log.d("GetConnectedDevicesTask", "Finished scanning for devices")
                // Releases the await below; without this call getConnectedDevices would not
                // return.
                scanFinishedLatch.countDown()  // Signal that scanning is finished
            }
        })

        // Wait for the scanning to finish
         scanFinishedLatch.await()

        return deviceList
    }

    private fun getUserDeviceInfo(): MyDevice {
        val wifiManager =context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo

        // WifiManager reports the IPv4 address as an Int with the first octet in the lowest byte.
        val ip = intToIp(wifiInfo.ipAddress)
        val mac = wifiInfo.macAddress ?: "Unknown"
        val devicename = "${Build.MANUFACTURER} ${Build.MODEL}"

        return MyDevice(devicename, ip, mac, isConnected = true, isUserDevice = true)
    }

    /**
     * Reads bytes from lowest to highest, so 0x0101A8C0 becomes 192.168.1.1.
     */
    private fun intToIp(addr: Int): String {
        return "${addr and 0xFF}.${(addr shr 8) and 0xFF}.${(addr shr 16) and 0xFF}.${(addr shr 24) and 0xFF}"
    }
}
