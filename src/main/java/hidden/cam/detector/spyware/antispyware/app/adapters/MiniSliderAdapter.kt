/*
 * Shows a fixed set of review cards in a ViewPager, one page per index of four parallel arrays.
 * instantiateItem inflates the review layout, fills its four TextViews from the arrays at that
 * page's position, adds the view to the container and returns the view itself as the page key.
 * destroyItem removes that same view, and isViewFromObject matches pages by identity, so the
 * object passed around must be the inflated View.
 */
package hidden.cam.detector.spyware.antispyware.app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import hidden.cam.detector.spyware.antispyware.app.R

class MiniSliderAdapter(private val context: Context) : PagerAdapter() {

    /**
     * Assigned again on every instantiateItem call before it is used, and read nowhere else.
     */
    private lateinit var inflater: LayoutInflater

    /**
     * Index n of this array and of the three below all belong to page n.
     */
    private val title = arrayOf(
        "Surprisingly effective!",
        "Never regretted installing it",
        "An app that works"
    )
    private val descriptionReview = arrayOf(
        "It’s become one of the apps I always keep on my phone in case I have to travel. You never know what the Airbnb host is up to. Better safe than sorry!!",
        "A great little app that’s incredibly effective at what it does. I detected a hidden camera in my hotel room, and we had a serious talk with the manager. 5 stars easily!",
        "I tested the app at home, and it took me right to where my hidden cam was set up! It’s my go-to app now whenever I’m moving into a new place. Helps protect my privacy."
    )
    private val nameReview = arrayOf(
        "Dana Reyes",
        "Tom Becker",
        "Lina Park"
    )
    private val dateReview = arrayOf(
        "12/05/2024",
        "01/23/2025",
        "02/14/2025"
    )

    /**
     * The page count comes from title alone, so any shorter sibling array makes instantiateItem
     * throw ArrayIndexOutOfBoundsException for the missing positions.
     */
    override fun getCount(): Int {
        return title.size
    }

    @SuppressLint("InflateParams", "ResourceAsColor")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent drops the root layout params from the XML, and addView
        // below gives the view default params instead.
        val itemView: View = inflater.inflate(R.layout.item_review, null)

        val textTitleReview : TextView = itemView.findViewById(R.id.textTitleReview)
        val textDescriptionReview : TextView = itemView.findViewById(R.id.textDescriptionReview)
        val textNameReview : TextView = itemView.findViewById(R.id.textNameReview)
        val textDateReview : TextView = itemView.findViewById(R.id.textDateReview)

        textTitleReview.text = title[position]
        textDescriptionReview.text = descriptionReview[position]
        textNameReview.text = nameReview[position]
        textDateReview.text = dateReview[position]

        container.addView(itemView,0)

        // Returning the view itself is what lets destroyItem cast it back and isViewFromObject
        // compare it by reference.
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem only ever returns the inflated View.
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
