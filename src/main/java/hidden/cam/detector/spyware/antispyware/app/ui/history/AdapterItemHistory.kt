/*
 * Binds saved scan-history entries to RecyclerView rows and routes row taps by purchase state.
 * onBindViewHolder picks an icon from the entry's tipCategory and fills the date, time and two
 * count fields. It then attaches a click listener. Without a purchase, a tap writes a preference
 * flag and opens PurchaseActivity, and the row is covered by a blur. With a purchase, a tap
 * flashes the row and reopens the saved Wi-Fi or Bluetooth results. The purchase check runs both
 * at bind time and at tap time.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.history

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import hidden.cam.detector.spyware.antispyware.app.Application
import hidden.cam.detector.spyware.antispyware.app.PurchaseActivity
import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.ui.scan.ActivityBluetoothScanResults
import hidden.cam.detector.spyware.antispyware.app.ui.scan.ActivityWiFiScanResults
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerBluetooth
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerHistory
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerWifi
import hidden.cam.detector.spyware.antispyware.app.util.blur.BlurAlgorithm
import hidden.cam.detector.spyware.antispyware.app.util.blur.BlurView
import hidden.cam.detector.spyware.antispyware.app.util.blur.RenderEffectBlur
import hidden.cam.detector.spyware.antispyware.app.util.blur.RenderScriptBlur

/**
 * The list is read by position on every bind and its size is the item count; nothing here modifies
 * it, so showing different entries means building a new adapter.
 */
class AdapterItemHistory(private val context: Context,private val listHistory: List<SaveItemManagerHistory.HistoryItem>) : RecyclerView.Adapter<AdapterItemHistory.ViewHolder>() {

    private var mFragment: HistoryFragment? = null

    /**
     * Every child view is looked up once when the row is inflated, so each bind only assigns
     * values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageIcHistory: ImageView = itemView.findViewById(R.id.imageIcHistory)
        val textData: TextView = itemView.findViewById(R.id.textData)
        val textTime: TextView = itemView.findViewById(R.id.textTime)
        val textSizeFav: TextView = itemView.findViewById(R.id.textSizeFav)
        val textSizeSuspect: TextView = itemView.findViewById(R.id.textSizeSuspect)
        val linearHistoryItem: View = itemView.findViewById(R.id.linearHistoryItem)


        /**
         * Overlay that is visible only while there is no purchase; it is set to GONE otherwise, so
         * it takes no layout space.
         */
        val cardViewBlur: View = itemView.findViewById(R.id.cardViewBlur)

        //<---------------- Блюр
        val topBlurView: BlurView = itemView.findViewById(R.id.topBlurView)
        /**
         * Container whose drawn content the blur view samples; it is passed to setupWith as the
         * blur root.
         */
        val itemHistory: ViewGroup = itemView.findViewById(R.id.itemHistory)
        //---------------->

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's own layout params be resolved.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listHistory[position]

        // Matching uses the exact lowercase strings; any other value, including an empty category,
        // gets the generic history icon.
        when (item.tipCategory) {
            "wifi" -> {
                holder.imageIcHistory.setImageResource(R.drawable.ic_wifi_no_active)
            }
            "bluetooth" -> {
                holder.imageIcHistory.setImageResource(R.drawable.ic_bluetooth_no_active)
            }
            else -> {
                holder.imageIcHistory.setImageResource(R.drawable.ic_history)
            }
        }

        holder.textData.text = item.data
        holder.textTime.text = item.hours
        // Counts are turned into strings because setText with an Int would be treated as a string
        // resource id.
        holder.textSizeFav.text = item.sizeFav.toString()
        holder.textSizeSuspect.text = item.sizeSuspicious.toString()
        holder.linearHistoryItem.setOnClickListener {
            // Purchase state is read when the tap happens, not when the row was bound.
            if(!Application.isPurchased()){

                // The flag is written with apply, which stores it asynchronously, before the
                // purchase screen is started.
                val reclamaPref = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
                reclamaPref.putBoolean("PurchaseReclama", true).apply()

                val intentPurchase = Intent(context, PurchaseActivity::class.java)
                context.startActivity(intentPurchase)
            } else {
                // Tap feedback: the row drops to 20% opacity at once, waits 200 ms, then fades
                // linearly back to full over 200 ms, about 400 ms in all.
                it.alpha = 0.2f
                it.animate().apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    alpha(1f)
                    startDelay = 200
                    start()
                }

                // Categories other than wifi and bluetooth only get the flash and open nothing.
                when(item.tipCategory) {
                    "wifi" -> {
                        val wifiSaveItemManager = SaveItemManagerWifi(context = context)
                        // The file name stored on the history entry selects which saved scan is
                        // read back.
                        val listwifiDevices = wifiSaveItemManager.readItemsFromFile(item.fileWifi)
                        val intent = Intent(context, ActivityWiFiScanResults::class.java)
                        // The result is copied into an ArrayList because this Intent extra accepts
                        // only that type; the results activity receives it under this key.
                        intent.putParcelableArrayListExtra("wifi_devices", ArrayList(listwifiDevices))
                        context.startActivity(intent)
                    }
                    "bluetooth" -> {
                        val bluetoothSaveItemManager = SaveItemManagerBluetooth(context = context)
                        val listbluetoothDevices = bluetoothSaveItemManager.readItemsFromFile(item.fileWifi)
                        val intent = Intent(context, ActivityBluetoothScanResults::class.java)
                        intent.putParcelableArrayListExtra("bluetooth_devices", ArrayList(listbluetoothDevices))
                        context.startActivity(intent)
                    }
                }
            }

        }


        // Evaluated on every bind, so a notifyDataSetChanged from the fragment re-applies or
        // removes the blur to match the current state.
        if (!Application.isPurchased()) {
            holder.cardViewBlur.visibility = View.VISIBLE
            val algorithm = getBlurAlgorithm()
            // Blurs the row content behind the overlay at radius 4.
            holder.topBlurView.setupWith(holder.itemHistory, algorithm)
                .setBlurRadius(4f)
        } else {
            holder.cardViewBlur.visibility = View.GONE
        }
    }

    /**
     * API 31 (S) and later use RenderEffect-based blur; older releases fall back to RenderScript,
     * which needs the context.
     */
    private fun getBlurAlgorithm(): BlurAlgorithm {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur()
        } else {
            RenderScriptBlur(context)
        }
    }

    /**
     * HistoryFragment calls this right after constructing the adapter, passing itself.
     */
    fun setClickerFragment(fragment: HistoryFragment) {
        mFragment = fragment
    }

    override fun getItemCount(): Int = listHistory.size


}
