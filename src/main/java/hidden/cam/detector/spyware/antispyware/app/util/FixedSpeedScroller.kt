package hidden.cam.detector.spyware.antispyware.app.util

import android.content.Context
import android.widget.Scroller

/** A Scroller whose scrolls all take [DURATION_MS], whatever duration the caller asks for. */
class FixedSpeedScroller(context: Context) : Scroller(context) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, DURATION_MS)
    }

    companion object {
        private const val DURATION_MS = 1000
    }
}
