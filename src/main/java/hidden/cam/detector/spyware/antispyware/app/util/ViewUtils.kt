package hidden.cam.detector.spyware.antispyware.app.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object ViewUtils {

    fun vibrate(context: Context, ms: Long) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(ms)
        }
    }

    /**
     * Grows the view by 5% and shrinks it back, forever. A view animation replaces any earlier
     * one on the same view, so calling this again from onResume doesn't stack pulses.
     */
    fun startPulseAnimation(view: View) {
        val pulse = ScaleAnimation(
            1f, 1.05f, 1f, 1.05f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        pulse.duration = 600
        pulse.repeatCount = Animation.INFINITE
        pulse.repeatMode = Animation.REVERSE
        view.startAnimation(pulse)
    }
}
