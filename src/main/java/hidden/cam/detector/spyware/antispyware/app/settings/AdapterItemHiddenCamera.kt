/*
 * Lists HiddenCameraItem entries as rows in a RecyclerView, where a tap expands or collapses a
 * row's long description. onCreateViewHolder inflates the row layout, and ViewHolder looks its
 * views up once per created row. onBindViewHolder fills the text and icon from the item at that
 * position, resets the row to collapsed and installs a click toggle. The expanded state lives only
 * in the views' visibility, not in the data, so a row that is scrolled away and rebound comes back
 * collapsed.
 */
package hidden.cam.detector.spyware.antispyware.app.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hidden.cam.detector.spyware.antispyware.app.R

@Suppress("DEPRECATION")
class AdapterItemHiddenCamera(
    val context: Context,
    val listHiddenCamera: List<HiddenCamerasActivity.HiddenCameraItem>
) : RecyclerView.Adapter<AdapterItemHiddenCamera.ViewHolder>() {

    /**
     * An inner class holds a reference to the adapter, and the findViewById lookups run only when
     * a row is created, not on each bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textSmaleDescriptions : TextView
        val textBigDescriptions : TextView
        val textTitle : TextView
        val imageDisplaying : ImageView
        val imageIcon : ImageView
        val linearItem : View
        init {
            textSmaleDescriptions = itemView.findViewById(R.id.textSmaleDescriptions)
            textBigDescriptions = itemView.findViewById(R.id.textBigDescriptions)
            textTitle = itemView.findViewById(R.id.textTitle)
            imageDisplaying = itemView.findViewById(R.id.imageDisplaying)
            imageIcon = itemView.findViewById(R.id.imageIcon)
            linearItem = itemView.findViewById(R.id.linearItem)
        }
    }

    private var mActivity: HiddenCamerasActivity? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView, while the RecyclerView still does the attaching itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hdden_camera, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listHiddenCamera[position]
        holder.textTitle.text = item.name
        holder.textSmaleDescriptions.text = item.smaleDescriptions
        holder.textBigDescriptions.text = item.bigDescriptions
        holder.imageIcon.setImageResource(item.icon)
        // A reused row starts collapsed, so it doesn't carry the expanded state of another item.
        holder.imageDisplaying.setImageResource(R.drawable.ic_chevron)
        holder.textBigDescriptions.visibility = View.GONE

        // A new listener replaces the old one on every bind, so it always acts on this holder's
        // current views. It picks the branch from the current visibility, which means two taps
        // return the row to GONE with the first chevron.
        holder.linearItem.setOnClickListener {
            if (holder.textBigDescriptions.visibility == View.VISIBLE) {
                holder.imageDisplaying.setImageResource(R.drawable.ic_chevron)
                holder.textBigDescriptions.visibility = View.GONE
            } else {
                holder.imageDisplaying.setImageResource(R.drawable.ic_chevron_2)
                holder.textBigDescriptions.visibility = View.VISIBLE
            }
        }
    }

    fun setClickerFragment(activity: HiddenCamerasActivity) {
        this.mActivity = activity
    }

    /**
     * Tied to the list size, which the adapter never changes.
     */
    override fun getItemCount(): Int {
        return listHiddenCamera.size
    }
}
