package hidden.cam.detector.spyware.antispyware.app.util.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import kotlin.math.ceil

/**
 * Shows a blurred copy of whatever the root given to [setupWith] draws under this view's bounds,
 * beneath this view's own children. The copy is taken at a quarter of the size, so the radius
 * counts quarter-size pixels.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var blurRoot: ViewGroup? = null
    private var algorithm: BlurAlgorithm? = null
    private var blurRadius = 4f
    private var bitmap: Bitmap? = null
    private var capturing = false
    private val rootLocation = IntArray(2)
    private val ownLocation = IntArray(2)

    init {
        setWillNotDraw(false)
    }

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurView {
        blurRoot = rootView
        this.algorithm = algorithm
        invalidate()
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        blurRadius = radius
        invalidate()
        return this
    }

    override fun draw(canvas: Canvas) {
        // The root may contain this view: while it is being copied, this view draws nothing.
        if (capturing) return
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val root = blurRoot ?: return
        val algorithm = algorithm ?: return
        val w = ceil(width / SCALE).toInt()
        val h = ceil(height / SCALE).toInt()
        if (w == 0 || h == 0) return

        var copy = bitmap
        if (copy == null || copy.width != w || copy.height != h) {
            copy = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap = copy
        } else {
            copy.eraseColor(Color.TRANSPARENT)
        }

        // Draw the root shifted so that the part under this view lands on the bitmap.
        root.getLocationInWindow(rootLocation)
        getLocationInWindow(ownLocation)
        val copyCanvas = Canvas(copy)
        copyCanvas.scale(1 / SCALE, 1 / SCALE)
        copyCanvas.translate(
            (rootLocation[0] - ownLocation[0]).toFloat(),
            (rootLocation[1] - ownLocation[1]).toFloat()
        )
        capturing = true
        try {
            root.draw(copyCanvas)
        } finally {
            capturing = false
        }

        canvas.save()
        canvas.scale(SCALE, SCALE)
        algorithm.draw(canvas, copy, blurRadius)
        canvas.restore()
    }

    private companion object {
        const val SCALE = 4f
    }
}
