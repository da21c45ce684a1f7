package hidden.cam.detector.spyware.antispyware.app.util.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import kotlin.math.roundToInt

/**
 * The blur for devices before API 31. RenderScript is deprecated, so this blurs the bitmap on the
 * CPU with a box blur instead; the context is taken only to keep the callers' form.
 */
class RenderScriptBlur(@Suppress("UNUSED_PARAMETER") context: Context) : BlurAlgorithm {

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun draw(canvas: Canvas, bitmap: Bitmap, radius: Float) {
        boxBlur(bitmap, radius)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
    }
}

/** Blurs [bitmap] in place: a horizontal then a vertical running-average pass. */
internal fun boxBlur(bitmap: Bitmap, radius: Float) {
    val r = radius.roundToInt()
    val w = bitmap.width
    val h = bitmap.height
    if (r < 1 || w == 0 || h == 0) return
    val pixels = IntArray(w * h)
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
    val buffer = IntArray(maxOf(w, h))
    for (y in 0 until h) blurLine(pixels, y * w, 1, w, r, buffer)
    for (x in 0 until w) blurLine(pixels, x, w, h, r, buffer)
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
}

/** Replaces each of [count] pixels, [step] apart from [start], by the mean of its 2r+1 window. */
private fun blurLine(pixels: IntArray, start: Int, step: Int, count: Int, r: Int, buffer: IntArray) {
    for (i in 0 until count) buffer[i] = pixels[start + i * step]
    var a = 0; var red = 0; var g = 0; var b = 0
    // The window is clamped at the edges, so the first and last pixels repeat.
    for (k in -r..r) {
        val p = buffer[k.coerceIn(0, count - 1)]
        a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
    }
    val size = 2 * r + 1
    for (i in 0 until count) {
        pixels[start + i * step] =
            ((a / size) shl 24) or ((red / size) shl 16) or ((g / size) shl 8) or (b / size)
        val out = buffer[(i - r).coerceIn(0, count - 1)]
        val inp = buffer[(i + r + 1).coerceIn(0, count - 1)]
        a += (inp ushr 24) - (out ushr 24)
        red += ((inp shr 16) and 0xFF) - ((out shr 16) and 0xFF)
        g += ((inp shr 8) and 0xFF) - ((out shr 8) and 0xFF)
        b += (inp and 0xFF) - (out and 0xFF)
    }
}
