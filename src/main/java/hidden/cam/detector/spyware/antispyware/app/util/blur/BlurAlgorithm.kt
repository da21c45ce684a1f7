package hidden.cam.detector.spyware.antispyware.app.util.blur

import android.graphics.Bitmap
import android.graphics.Canvas

/** A way of drawing a bitmap blurred. BlurView hands it the copy of the content under it. */
interface BlurAlgorithm {
    /** Draws [bitmap] at the canvas origin, blurred by [radius] pixels of the bitmap. */
    fun draw(canvas: Canvas, bitmap: Bitmap, radius: Float)
}
