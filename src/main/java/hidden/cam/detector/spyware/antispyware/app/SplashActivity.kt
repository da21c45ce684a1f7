/*
 * Shows the splash layout for at most eight seconds, then routes to onboarding, the purchase
 * screen or the main screen. A CountDownTimer checks once a second. Once
 * Application.isPurchasedLoading() exceeds 1, a purchased user leaves at once, and an unpurchased
 * one leaves as soon as the app-open ad is available. Otherwise onFinish leaves when time runs
 * out.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    private var secondsRemaining: Long = 0
    private val COUNTER_TIME: Long = 8
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        setContentView(R.layout.activity_splash)

        getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

        createTimer()
    }

    private fun createTimer() {
        // 8 × 1000 gives an 8000 ms countdown that ticks every 1000 ms.
        timer = object : CountDownTimer(COUNTER_TIME * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 7400 ms left gives 7 + 1 = 8, so the value runs from
                // 8 down to 1, then 0 in onFinish.
                secondsRemaining = (millisUntilFinished / 1000) + 1

                if (Application.isPurchasedLoading() > 1) {
                    if (!Application.isPurchased) {
                        val application = application as Application
                        if (application.appOpenAdManager.isAdAvailable()) {
                            // Cancelling before leaving keeps onFinish from calling
                            // startMainActivity a second time.
                            cancel()

                            startMainActivity()
                        }
                    } else {
                        cancel()

                        startMainActivity()
                    }
                }
            }

            override fun onFinish() {
                secondsRemaining = 0
                startMainActivity()
            }
        }.start()
    }

    fun startMainActivity() {
        val prefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        // Routes are checked in order: onboarding until seen, then the purchase screen for
        // unpurchased users, else MainActivity.
        if (!prefs.getBoolean("onboardingView", false)) {
            // A first run sees the onboarding, which sets "onboardingView" as it opens.
            val intent = Intent(this@SplashActivity, OnboardingActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the task, so Back cannot return to the
            // splash.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } else if (!Application.isPurchased) {
            // "PurchaseReclama" is reset to false each time the purchase screen is opened from
            // here.
            prefs.edit().putBoolean("PurchaseReclama", false).apply()
            val intent =
                Intent(this@SplashActivity, PurchaseActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } else {
            val intent =
                Intent(this@SplashActivity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A splash left before the timer ends opens no further screen.
        timer?.cancel()
    }
}
