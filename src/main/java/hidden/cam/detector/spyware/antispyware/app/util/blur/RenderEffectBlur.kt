package hidden.cam.detector.spyware.antispyware.app.util.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.os.Build

import androidx.annotation.RequiresApi

/** The blur for API 31 and up: the GPU blurs the bitmap through a RenderEffect. */
@RequiresApi(Build.VERSION_CODES.S)
class RenderEffectBlur : BlurAlgorithm {

    private var node: RenderNode? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun draw(canvas: Canvas, bitmap: Bitmap, radius: Float) {
        // A RenderEffect only applies in hardware rendering; a software canvas (a software layer,
        // a screenshot drawn into a Bitmap) gets the CPU blur instead.
        if (!canvas.isHardwareAccelerated) {
            boxBlur(bitmap, radius)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return
        }
        val node = node ?: RenderNode("BlurView").also { node = it }
        node.setPosition(0, 0, bitmap.width, bitmap.height)
        node.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP))
        val recording = node.beginRecording()
        recording.drawBitmap(bitmap, 0f, 0f, paint)
        node.endRecording()
        canvas.drawRenderNode(node)
    }
}
