/*
 * Collects nearby Bluetooth devices in two groups and measures the signal strength of one chosen
 * device. getAllBluetoothDevices records bonded devices, checking each for a headset-profile
 * connection, then registers a receiver and starts discovery, adding unpaired named devices as
 * suspicious. When discovery finishes, or a stop function is called, the stored callback receives
 * the list. The public startScanBluetooth flag is shared state: the discovery receiver ignores
 * broadcasts once it is false, and both stop functions return early while it is false.
 * getDeviceRssi uses its own receiver and stores identifier fields that isMatchingDevice compares
 * against each found device.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.scan

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcel
import android.os.Parcelable

class BluetoothHelper(private val myContext: Context) {

    /**
     * Set by getAllBluetoothDevices and invoked when a scan ends, either from the
     * discovery-finished branch or from a stop function.
     */
    private var combinedCallback: ((List<BluetoothDeviceInfo>) -> Unit)? = null

    var startScanBluetooth = false
    /**
     * getDeviceRssi sets only one of these three per call, so the other two keep values from
     * earlier calls, and isMatchingDevice accepts a match on any non-null one.
     */
    private var deviceName: String? = null
    private var deviceUuid: String? = null
    private var deviceAddress: String? = null
    private var rssiCallback: ((Double) -> Unit)? = null
    // The scan's receiver while it is registered, so either stop function can unregister it.
    private var discoveryReceiver: BroadcastReceiver? = null

    /**
     * Read once at construction and null when the device has no Bluetooth hardware; used by
     * getDeviceRssi and rssiReceiver, while the other methods fetch the adapter again.
     */
    private val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    val keywords = listOf(
        "Samsung", "Xiaomi", "Huawei", "Oppo", "Vivo", "OnePlus", "Realme",
        "Motorola", "LG", "Pixel", "Sony", "ASUS", "Lenovo", "Nokia", "HTC", "ZTE", "Meizu", "Tecno", "Infinix", "Redmi",
        "JBl", "TV", "MacBook", "iMac", "iPhone", "iPad", "AirPods", "Apple"
    )

    /**
     * Parcelable so lists of results can travel in an Intent or Bundle; in this class, distance is
     * always 0.0.
     */
    data class BluetoothDeviceInfo(
        val deviceName: String,
        val uuid: String,
        val distance: Double,
        val deviceAddress: String,
        val connected: Boolean,
        val suspicious: Boolean
    ) : Parcelable {
        // Reads the fields in exactly the order writeToParcel writes them, so reordering either
        // side corrupts the data; a null string becomes "".
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deviceName)
            parcel.writeString(uuid)
            parcel.writeDouble(distance)
            parcel.writeString(deviceAddress)
            // Booleans are stored as one byte, 1 or 0, and the parcel constructor treats any
            // non-zero byte as true.
            parcel.writeByte(if (connected) 1 else 0)
            parcel.writeByte(if (suspicious) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR gives the class the static CREATOR field that Android looks
        // up when it unparcels the class.
        companion object CREATOR : Parcelable.Creator<BluetoothDeviceInfo> {
            override fun createFromParcel(parcel: Parcel): BluetoothDeviceInfo {
                return BluetoothDeviceInfo(parcel)
            }

            override fun newArray(size: Int): Array<BluetoothDeviceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds bonded devices whether or not they are connected (connected may be false);
     * availableDevices holds unpaired ones. Both skip repeated addresses and persist across calls
     * on the same instance.
     */
    private val connectedDevices = mutableListOf<BluetoothDeviceInfo>()
    private val availableDevices = mutableListOf<BluetoothDeviceInfo>()

    @SuppressLint("MissingPermission")
    fun getAllBluetoothDevices(callback: (List<BluetoothDeviceInfo>) -> Unit) {
        // Set before anything else so the discovery receiver accepts broadcasts and the stop
        // functions treat the scan as running.
        startScanBluetooth = true

        combinedCallback = callback // Store callback for later use

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            callback(emptyList()) // An empty list when Bluetooth is unavailable
            return
        }



        val pairedDevices = bluetoothAdapter.bondedDevices
        for (device in pairedDevices) {
            // A paired device whose name is not cached has a null name, kept as "".
            val deviceName = device.name ?: ""
            // Takes the first cached service UUID, or "" when the device has none cached.
            val uuid = device.uuids?.map { it.uuid.toString() }?.firstOrNull() ?: ""

            // The lambda runs only when the profile proxy answers, so each bonded entry is added
            // later and asynchronously; the list delivered at the end holds only the devices whose
            // check has already returned.
            isDeviceConnected(deviceName) { isConnected ->

                if (connectedDevices.any { it.deviceAddress == device.address }) {
                    return@isDeviceConnected
                }


                connectedDevices.add(
                    BluetoothDeviceInfo(
                        deviceName = deviceName,
                        uuid = uuid,
                        distance = 0.0,
                        deviceAddress = device.address,
                        connected = isConnected,
                        suspicious = false
                    )
                )


            }
        }

        // Scan for available (unpaired) devices

        val pairedDeviceAddresses = bluetoothAdapter.bondedDevices.map { it.address }

        // Bonded addresses are captured once here so that found devices already in
        // connectedDevices are not added again as available ones.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action

                // Broadcasts that arrive after a stop function cleared the flag change nothing.
                if (!startScanBluetooth) return

                when (action) {
                    BluetoothDevice.ACTION_FOUND -> {
                        val device = intent!!.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        if (device == null || pairedDeviceAddresses.contains(device.address)) return



                        // Skip devices without a name
                        if (device.name == null) return


                        // Every unpaired device with a name is marked suspicious and not
                        // connected, with "Unknown" as its UUID.
                        val info = BluetoothDeviceInfo(
                            deviceName = device.name,
                            uuid = "Unknown",
                            distance = 0.0,
                            deviceAddress = device.address,
                            connected = false,
                            suspicious = true
                        )


                        // Discovery can report the same device several times; only its first
                        // report is kept.
                        if (availableDevices.any { it.deviceAddress == info.deviceAddress }) return

                        availableDevices.add(info)
                    }

                    BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                        // The field is cleared so a later stop call does not unregister the
                        // receiver a second time. The flag must be false before
                        // checkAndReturnCombinedDevices runs, because that method returns early
                        // while it is true.
                        context?.unregisterReceiver(this)
                        discoveryReceiver = null
                        startScanBluetooth = false
                        checkAndReturnCombinedDevices()
                    }
                }
            }
        }

        val discoveryFilter = IntentFilter(BluetoothDevice.ACTION_FOUND).apply {
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
        // Registered on myContext, not on the receiving context, so the stop functions can
        // unregister it through discoveryReceiver.
        myContext.registerReceiver(receiver, discoveryFilter)
        discoveryReceiver = receiver

        // A discovery that is already running is not restarted; this receiver still gets that
        // discovery's finished broadcast.
        if (!bluetoothAdapter.isDiscovering) {
            bluetoothAdapter.startDiscovery()
        }
    }

    /**
     * Does nothing while a scan is flagged active. For example, with two bonded and three found
     * devices, the callback gets five entries, bonded first.
     */
    private fun checkAndReturnCombinedDevices() {
        if (startScanBluetooth) return
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        bluetoothAdapter?.cancelDiscovery()
        val finalDevices = connectedDevices + availableDevices
        combinedCallback?.invoke(finalDevices)
    }

    @SuppressLint("MissingPermission")
    private fun isDeviceConnected(deviceName: String, callback: (Boolean) -> Unit) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            callback(false) // Bluetooth is unavailable
            return
        }

        // Check whether the device is connected
        bluetoothAdapter.getProfileProxy(myContext, object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                val connectedDevices = proxy.connectedDevices
                for (device in connectedDevices) {
                    if (device.name == deviceName) {
                        callback(true) // The device is connected
                        // The proxy is closed after each answer so it is not held open for every
                        // bonded device.
                        bluetoothAdapter.closeProfileProxy(profile, proxy)
                        return
                    }
                }
                callback(false) // The device is not among the connected ones
                bluetoothAdapter.closeProfileProxy(profile, proxy)
            }

            override fun onServiceDisconnected(profile: Int) {
                // The service dropped before answering, so the device counts as not connected.
                callback(false) // The Bluetooth service disconnected
            }
        }, BluetoothProfile.HEADSET) // Checks headset connections
    }

    /**
     * Ends a running scan early and delivers what has been collected so far; the early return
     * keeps the callback from firing for a scan that has already ended.
     */
    fun stopScanningBluetoothDevices() {
        if (!startScanBluetooth) return
        startScanBluetooth = false

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        bluetoothAdapter?.cancelDiscovery()
        discoveryReceiver?.let { myContext.unregisterReceiver(it) }
        discoveryReceiver = null

        val finalDevices = connectedDevices + availableDevices
        combinedCallback?.invoke(finalDevices) // Call the callback with the accumulated list
    }

    /**
     * Same shutdown as stopScanningBluetoothDevices, but the callback gets an empty list instead
     * of the collected devices.
     */
    fun stopScanningAndExit() {
        if (!startScanBluetooth) return
        startScanBluetooth = false

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        bluetoothAdapter?.cancelDiscovery()
        discoveryReceiver?.let { myContext.unregisterReceiver(it) }
        discoveryReceiver = null

        val finalDevices = arrayListOf<BluetoothDeviceInfo>()
        combinedCallback?.invoke(finalDevices)
    }


    @SuppressLint("MissingPermission")
    fun getDeviceRssi(
        deviceIdentifier: String,
        identifierType: IdentifierType,
        callback: (Double) -> Unit
    ) {
        // Stored before the adapter checks; in those early cases, NaN goes straight to the
        // callback instead.
        rssiCallback = callback


        when (identifierType) {
            IdentifierType.NAME -> deviceName = deviceIdentifier
            IdentifierType.UUID -> deviceUuid = deviceIdentifier
            IdentifierType.ADDRESS -> deviceAddress = deviceIdentifier
        }

        if (bluetoothAdapter == null) {
            callback(Double.NaN) // NaN when the device has no Bluetooth
            return
        }

        if (!bluetoothAdapter.isEnabled) {
            callback(Double.NaN) // NaN when Bluetooth is off
            return
        }

        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        // The same rssiReceiver object is registered on every call and unregisters itself after a
        // match or when discovery ends.
        myContext.registerReceiver(rssiReceiver, filter)
        bluetoothAdapter.startDiscovery() // Start scanning for Bluetooth devices
    }

    enum class IdentifierType {
        NAME, UUID, ADDRESS
    }

    private val rssiReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (BluetoothDevice.ACTION_FOUND == action) {
                val device: BluetoothDevice? =
                    intent!!.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                // Short.MIN_VALUE is the default when the extra is absent, which is delivered as
                // -32768.0.
                val rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE)

                // Check whether this is the device being looked for
                if (device != null && isMatchingDevice(device)) {
                    // The first match wins. Discovery is cancelled and the receiver unregistered
                    // in the same call, so the later discovery-finished broadcast cannot also
                    // report NaN.
                    rssiCallback?.invoke(rssi.toDouble()) // Deliver the RSSI
                    bluetoothAdapter?.cancelDiscovery()
                    context?.unregisterReceiver(this)
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                // The scan ended without finding the device
                rssiCallback?.invoke(Double.NaN)
                context?.unregisterReceiver(this)
            }
        }
    }

    // Checks whether the Bluetooth device matches the name, UUID or MAC address
    @SuppressLint("MissingPermission")
    private fun isMatchingDevice(device: BluetoothDevice): Boolean {
        // Checks name, then UUID, then address. For example, a name stored by an earlier call
        // still matches a device even when this call supplied only an address.
        if (deviceName != null && device.name == deviceName) {
            return true
        }

        if (deviceUuid != null) {
            // A device with no cached UUIDs yields an empty array, so it can match only by name or
            // address.
            for (uuid in device.uuids ?: arrayOf()) {
                if (uuid.uuid.toString() == deviceUuid) {
                    return true
                }
            }
        }

        if (deviceAddress != null && device.address == deviceAddress) {
            return true
        }

        return false
    }
}
