/*
 * Runs update, then reposts itself on handler after delay ms, so it repeats until its callbacks
 * are removed.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.os.Handler

class DelayedRunnable(private val update: Runnable, private val handler: Handler, private val delay: Long) : Runnable {
    override fun run() {
        update.run()
        handler.postDelayed(this, delay)
    }
}
