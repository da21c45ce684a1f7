/*
 * Scales each ViewPager page by its distance from the centre, so the current page looks larger
 * than its neighbours.
 */
package hidden.cam.detector.spyware.antispyware.app.util

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class CustomPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val absPosition = abs(position)

        // Scale between 0.85 (min) and 1.0 (max)
        val scale = if (absPosition > 1) {
            0.85f
        } else {
            // Linear between the bounds: half a page away (0.5) gives 0.925.
            0.85f + (1 - 0.85f) * (1 - absPosition)
        }
        page.scaleX = scale
        page.scaleY = scale
    }
}
