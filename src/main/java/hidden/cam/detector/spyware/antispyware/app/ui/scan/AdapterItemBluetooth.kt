/*
 * Binds a list of Bluetooth devices to rows of item_bluetooth. Each row shows the device name, or
 * the unknown-device string when the name is empty. Tapping a row fades it in again and opens
 * ActivityBluetoothDeviceInfo. That activity receives the device's fields as Intent extras. The
 * list is read by position and never changes inside the adapter, so the item count is always its
 * size.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.scan

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import hidden.cam.detector.spyware.antispyware.app.R

class AdapterItemBluetooth(
    val context: Context,
    val listBluetooth: List<BluetoothHelper.BluetoothDeviceInfo>
) : RecyclerView.Adapter<AdapterItemBluetooth.ViewHolder>() {

    private var mActivity: ActivityBluetoothScanResults? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_bluetooth, parent, false)
        // The row is inflated with attachToRoot false, because RecyclerView attaches it itself.
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bluetoothDevice = listBluetooth[position]

        if (bluetoothDevice.deviceName.isNotEmpty()) {
            holder.nameBluetooth.text = bluetoothDevice.deviceName
        } else {
            holder.nameBluetooth.text = context.getString(R.string.unknown_device)
        }

        // The uuid value is appended twice after the "UUIDB: " prefix.
        holder.UUIDBluetooth.text = "UUIDB: " + bluetoothDevice.uuid + " " + bluetoothDevice.uuid

        holder.linearBluetoothItem.setOnClickListener {
            holder.linearBluetoothItem.alpha = 0.2f
            holder.linearBluetoothItem.animate().setInterpolator(LinearInterpolator())
                .setDuration(200)
                .alpha(1f)
                .setStartDelay(200)
                .start()

            // The extras are keyed by string. The receiving activity must read them with these
            // same keys.
            val intent = Intent(context, ActivityBluetoothDeviceInfo::class.java).apply {
                putExtra("DeviceName", bluetoothDevice.deviceName)
                // The signal level is always sent as the literal "0", whatever the device reports.
                putExtra("LevelRSSI", "0")
                putExtra("UUID", bluetoothDevice.uuid)
                putExtra("DeviceAddress", bluetoothDevice.deviceAddress)
                // The connected flag is sent as the text "Yes" or "No", not as a boolean.
                putExtra("IsConnected",if (bluetoothDevice.connected) "Yes" else "No")
            }
            // Started through the adapter's stored Context rather than the clicked view's context.
            context.startActivity(intent)
        }
    }


    fun setClickerFragment(activity: ActivityBluetoothScanResults) {
        mActivity = activity
    }

    override fun getItemCount(): Int {
        return listBluetooth.size
    }


    /**
     * The views are looked up once per holder, and onBindViewHolder reuses them on every rebind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameBluetooth: TextView = itemView.findViewById(R.id.nameBluetooth)
        val UUIDBluetooth: TextView = itemView.findViewById(R.id.UUIDBluetooth)
        val linearBluetoothItem: LinearLayout = itemView.findViewById(R.id.linearBluetoothItem)
    }
}
