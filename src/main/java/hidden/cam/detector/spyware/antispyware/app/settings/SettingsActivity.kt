/*
 * Drives the settings screen: onCreate inflates the view binding, moves the top bar below the
 * status bar, and gives each row its action. The actions are opening the purchase flow or the
 * store subscriptions page, opening web pages in WebViewActivity, a share message, and a rate-us
 * dialog. The premium label and the premium click both branch on Application.isPurchased(). The
 * label is set once in onCreate, but the click checks again each time. The rating dialog writes to
 * the same "myPrefs" preferences as onCreate and can hand off to the store through launchMarket.
 */
package hidden.cam.detector.spyware.antispyware.app.settings

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import hidden.cam.detector.spyware.antispyware.app.Application
import hidden.cam.detector.spyware.antispyware.app.PurchaseActivity
import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.databinding.ActivitySettingsBinding
import hidden.cam.detector.spyware.antispyware.app.settings.ratingbar.ScaleRatingBar

class SettingsActivity : AppCompatActivity() {
    private var dialogRateUs: Dialog? = null
    private lateinit var binding: ActivitySettingsBinding
    private lateinit var cameraManager: CameraManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout extend under the status bar; setStatusBarHeightAsTopMargin then pushes
        // the top bar down so it is not covered.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarHeightAsTopMargin(binding.relativeLayoutTop)
        val prefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE)


        binding.linearByPremium.setOnClickListener { view ->
            animButton(view)
            // Evaluated at click time, whereas the label below is set once in onCreate, so the two
            // can disagree if the purchase state changes while this screen is open.
            if (!Application.isPurchased()) {
                // apply() updates the in-memory value at once and writes to disk in the
                // background, so the flag is already readable when the next screen starts.
                prefs.edit().putBoolean("PurchaseReclama", true).apply()
                startActivity(
                    Intent(
                        this@SettingsActivity, PurchaseActivity::class.java
                    )
                )
            } else {
                val url = "https://play.google.com/store/account/subscriptions/"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        }

        if (!Application.isPurchased()) {
            binding.textBuyPro.text = getString(R.string.buy_pro)
        } else {
            binding.textBuyPro.text = getString(R.string.cancel_subscription)
        }

        binding.imageBack.setOnClickListener { view ->
            animButton(view)
            finish()
        }
        binding.linearHiddenCameras.setOnClickListener { view ->
            animButton(view)
            startActivity(
                Intent(
                    this@SettingsActivity, HiddenCamerasActivity::class.java
                )
            )
        }

        binding.linearLayoutPrivacyPolicy.setOnClickListener { view ->
            animButton(view)
            Log.v("web", "view")
            // The legal and support rows each pass their page address as the "url" extra, which
            // WebViewActivity reads and loads.
            val intent = Intent(this@SettingsActivity, WebViewActivity::class.java)
            intent.putExtra("url", "https://vendor.example/privacy-policy/")
            startActivity(intent)
        }

        binding.linearLayoutTermsConditions.setOnClickListener { view ->
            animButton(view)
            Log.v("web", "view")
            val intent = Intent(this@SettingsActivity, WebViewActivity::class.java)
            intent.putExtra("url", "https://vendor.example/terms/")
            startActivity(intent)
        }

        binding.linearLayoutSupport.setOnClickListener { view ->
            animButton(view)
            Log.v("web", "view")
            val intent = Intent(this@SettingsActivity, WebViewActivity::class.java)
            intent.putExtra("url", "https://vendor.example/contact-us/")
            startActivity(intent)
        }

        binding.linearLayoutRateUs.setOnClickListener { view ->
            animButton(view)
            // A new dialog is built on every tap, replacing the previous reference held in
            // dialogRateUs.
            showDialog(this@SettingsActivity)
        }

        binding.linearLayoutShare.setOnClickListener { view ->
            animButton(view)
            val appPackageName = packageName
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Check out the App at: https://play.google.com/store/apps/details?id=$appPackageName"
            )
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
        }

        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager


    }

    /**
     * Dims the tapped view to 20% opacity, then after a 200 ms delay fades it back to full over
     * another 200 ms, so the effect ends about 400 ms after the tap; the caller's action runs at
     * once without waiting for it.
     */
    private fun animButton(v: View) {
        v.setAlpha(0.2f)
        val animation = v.animate()
        animation.setInterpolator(LinearInterpolator())
        animation.setDuration(200)
        animation.alpha(1f)
        animation.setStartDelay(200)
        animation.start()
    }

    /**
     * Submit records that the user answered and, for a rating of at least four, also opens the
     * store page; the close icon only dismisses and writes nothing.
     */
    fun showDialog(activity: Context) {
        dialogRateUs = Dialog(activity)
        dialogRateUs!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogRateUs!!.setCancelable(true)
        dialogRateUs!!.setContentView(R.layout.dialog_rate_us)
        val submit: LinearLayout = dialogRateUs!!.findViewById(R.id.Submit)
        val imageClose: ImageView = dialogRateUs!!.findViewById(R.id.imageCloseRate)
        val ratingBar: ScaleRatingBar =
            dialogRateUs!!.findViewById(R.id.scaleRatingBar)

        dialogRateUs!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Stretches the dialog to the full screen width while its height follows the content.
        dialogRateUs!!.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        val prefs = activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

        submit.setOnClickListener { view ->
            submit.setAlpha(0.2f)
            val animation = submit.animate()
            animation.setInterpolator(LinearInterpolator())
            animation.setDuration(200)
            animation.alpha(1f)
            animation.setStartDelay(200)
            animation.start()
            // Example: a rating of 4.5 saves the flag, opens the store and dismisses; a rating of
            // 3 saves the same flag and only dismisses, so any submitted rating marks the prompt
            // as answered.
            if (ratingBar.getRating() >= 4.0f) {
                prefs.edit().putBoolean("RateUsBoolean", true).apply()
                launchMarket()
                dialogRateUs!!.dismiss()

            } else {
                prefs.edit().putBoolean("RateUsBoolean", true).apply()
                dialogRateUs!!.dismiss()
            }
        }


        imageClose.setOnClickListener { view ->
            imageClose.setAlpha(0.2f)
            val animation = imageClose.animate()
            animation.setInterpolator(LinearInterpolator())
            animation.setDuration(200)
            animation.alpha(1f)
            animation.setStartDelay(200)
            animation.start()
            dialogRateUs!!.dismiss()
        }


        dialogRateUs!!.show()
    }

    private fun launchMarket() {
        // The market scheme needs an installed store app; without one, startActivity throws
        // ActivityNotFoundException, which is caught and only logged, so the tap has no visible
        // effect.
        val uri: Uri = Uri.parse("market://details?id=$packageName")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }


    /**
     * Sets the height of the status bar as the view's top margin
     */
    fun setStatusBarHeightAsTopMargin(view: View) {
        val context = view.context
        val resources = context.resources
        // Looks up the platform's own status bar height dimension by name; an id of 0 means it was
        // not found, and the margin is then left as it is.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(resourceId)
            // The cast requires the parent to supply margin layout params, otherwise it throws
            // ClassCastException; assigning the params back makes the new margin take effect in
            // the next layout.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = statusBarHeight
            view.layoutParams = layoutParams
        }
    }
}
