/*
 * Supplies a ViewPager with three fixed pages, each showing an image, a title and a description
 * inflated from one shared layout. The pager calls getCount for the page total, instantiateItem to
 * build and attach a page, isViewFromObject to match it back to its key, and destroyItem to detach
 * it.
 */
package hidden.cam.detector.spyware.antispyware.app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import hidden.cam.detector.spyware.antispyware.app.R

class ImagePagerPermissionsAdapter(private val context: Context) : PagerAdapter() {

    data class PageItem(val imageResId: Int, val title: String, val description: String)

    // List of data for each page
    private val pageItems = listOf(
        PageItem(R.drawable.img_turn_on_bluetooth, "Turn on Bluetooth", "Allow us access to your bluetooth network so we can detect hidden devices around."),
        PageItem(R.drawable.img_turn_on_wifi, "Turn on Wi-Fi", "Allow us access to your Wi-Fi network so we can detect hidden connections, cameras, etc."),
        PageItem(R.drawable.img_turn_on_camera, "Turn on Camera", "Allow us access to your camera so you can use our infrared detector and detect hidden infrared devices.")
    )

    override fun getCount(): Int = pageItems.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the page view itself, so an identity check is
        // enough.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Inflate a parent layout that contains both image and text
        val pageView = inflater.inflate(R.layout.page_item, container, false)

        val imageView: ImageView = pageView.findViewById(R.id.imagePermissions)
        val titleTextView: TextView = pageView.findViewById(R.id.textTitle)
        val descriptionTextView: TextView = pageView.findViewById(R.id.textDescription)

        // Position runs from 0 to getCount() - 1 in list order, so 0 is Bluetooth and 2 is Camera.
        val item = pageItems[position]

        imageView.setImageResource(item.imageResId)
        titleTextView.text = item.title
        descriptionTextView.text = item.description

        container.addView(pageView)
        return pageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because the key is the view returned from instantiateItem.
        container.removeView(`object` as View)
    }
}
