/*
 * Lists network devices in a RecyclerView, one row each, showing the device name (or a fallback
 * label) and its IP address. Tapping a row plays a short fade and opens ActivityWiFiDeviceInfo,
 * passing that device's fields as intent extras.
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

class AdapterItemWifi(val context: Context, val listWifi : List<GetConnectedDevicesTask.MyDevice>)
    : RecyclerView.Adapter<AdapterItemWifi.ViewHolder>(){
     /**
      * Only setClickerFragment assigns this lateinit field, so reading it before that call throws
      * UninitializedPropertyAccessException.
      */
     private lateinit var mActivity: ActivityWiFiScanResults
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nameWifi: TextView = itemView.findViewById(R.id.nameWifi)
        val ipWifi: TextView = itemView.findViewById(R.id.ipWifi)
        val linearWifiItem: LinearLayout = itemView.findViewById(R.id.linearWifiItem)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wifi, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = listWifi[position]
        // An empty name shows the unknown_device string resource in its place.
        if (item.deviceName.isNotEmpty()) {
            holder.nameWifi.text = item.deviceName
        } else {
            holder.nameWifi.text = context.getString(R.string.unknown_device)
        }

        holder.ipWifi.text = "IP: " + item.ipAddress

        holder.linearWifiItem.setOnClickListener {
            // Briefly dim the item, then fade it back in as click feedback
            it.alpha = 0.2f

            // Returns the view to full opacity over 200 ms after a 200 ms delay, so the row
            // returns to full opacity 400 ms after the tap.
            val animationFadeOut = it.animate()
            animationFadeOut.interpolator = LinearInterpolator()
            animationFadeOut.duration = 200
            animationFadeOut.alpha(1f)
            animationFadeOut.startDelay = 200
            animationFadeOut.start()

            val intent = Intent(context, ActivityWiFiDeviceInfo::class.java)
            // The receiving screen must read these extras under exactly these keys.
            intent.putExtra("DeviceName", item.deviceName)
            intent.putExtra("IpAddress", item.ipAddress)
            intent.putExtra("MacAddress", item.macAddress)
            // The flag is sent as the String "Yes" or "No", not a Boolean, so it has to be read
            // back as a String.
            intent.putExtra("IsConnected", if (item.isConnected) "Yes" else "No")
            context.startActivity(intent)



        }

    }
fun setClickerFragment(activity: ActivityWiFiScanResults){
    mActivity = activity
}
    override fun getItemCount(): Int {
        return listWifi.size
    }
}
