/*
 * Shows a list of color swatches in a RecyclerView and puts a check mark on the swatch whose
 * colorName equals the fragment's itemSelect. The adapter and the InfraredFragment share that
 * selection: a tap on a different swatch writes its name into itemSelect, tells the fragment
 * through updateColor, and rebinds every row so the check mark moves.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.infrared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import hidden.cam.detector.spyware.antispyware.app.R

class AdapterColor(
    val context: Context,
    val listColor: List<InfraredFragment.Color>
) : RecyclerView.Adapter<AdapterColor.ViewHolder>() {

    private lateinit var mFragment: InfraredFragment

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val imageCheck: ImageView = itemView.findViewById(R.id.imageCheck)
        val imageColor: ImageView = itemView.findViewById(R.id.imageColor)
        val frameLayout: View = itemView.findViewById(R.id.frameLayout)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterColor.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_color, parent, false)

        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val color = listColor[position]

        // In the else branch the check is INVISIBLE rather than GONE, so every row keeps the same
        // size whether or not it is selected.
        if (mFragment.itemSelect == color.colorName) {
            holder.imageCheck.visibility = View.VISIBLE
        } else {
            holder.imageCheck.visibility = View.INVISIBLE
        }

        holder.imageColor.setImageResource(color.colorIcon)

        holder.frameLayout.setOnClickListener {
            // A tap on the swatch that is already selected does nothing, so updateColor is never
            // called twice in a row with the same name.
            if (mFragment.itemSelect != color.colorName) {
                mFragment.itemSelect = color.colorName
                mFragment.updateColor(color.colorName)
                // The whole list is rebound because two rows change at once: the old selection
                // loses its check and the new one gains it.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Must be called before the first bind, because onBindViewHolder reads the lateinit mFragment.
     */
    fun setClickerFragment(fragment: InfraredFragment) {
        this.mFragment = fragment
    }

    override fun getItemCount(): Int {
        return listColor.size
    }
}
