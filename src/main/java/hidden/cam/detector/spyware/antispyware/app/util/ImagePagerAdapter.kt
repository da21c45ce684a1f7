/*
 * Supplies the onboarding images to a ViewPager, inflating one slide1 page per position and adding
 * it to the pager.
 */
package hidden.cam.detector.spyware.antispyware.app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import hidden.cam.detector.spyware.antispyware.app.R

class ImagePagerAdapter(private val context: Context) : PagerAdapter() {

    // One image per onboarding page, matching the four indicator balls
    private val images = listOf(
        R.drawable.img_onboarding_1,
        R.drawable.img_onboarding_2,
        R.drawable.img_onboarding_3,
        R.drawable.img_onboarding_4
    )

    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the page view itself as its key, so a page matches its key only by
     * identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated unattached and then added below, so the container holds the page exactly once.
        val pageView = LayoutInflater.from(context).inflate(R.layout.slide1, container, false)

        val imageView: ImageView = pageView.findViewById(R.id.imageSlide)
        imageView.setImageResource(images[position])

        container.addView(pageView)
        return pageView
    }

    /**
     * object is the view that instantiateItem returned for this position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
