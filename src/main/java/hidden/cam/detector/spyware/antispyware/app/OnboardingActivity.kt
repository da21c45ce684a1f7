/*
 * Drives a four-page onboarding pager whose continue button steps through the pages and then
 * routes to the main, permissions or purchase screen. Both swipes and button taps update
 * currentPosition, and each change calls interfaceBall. interfaceBall resets the four indicator
 * balls, calls hideAll to clear the previous page's extras, and then starts the extras for the new
 * page: a review slider, a Lottie animation or a looping video. The looping video's ExoPlayer and
 * the slider's self-reposting DelayedRunnable are the shared state, which hideAll and onDestroy
 * tear down.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager.widget.ViewPager
import hidden.cam.detector.spyware.antispyware.app.adapters.MiniSliderAdapter
import hidden.cam.detector.spyware.antispyware.app.databinding.ActivityOnboardingBinding
import hidden.cam.detector.spyware.antispyware.app.util.CustomPageTransformer
import hidden.cam.detector.spyware.antispyware.app.util.FixedSpeedScroller
import hidden.cam.detector.spyware.antispyware.app.util.ImagePagerAdapter
import hidden.cam.detector.spyware.antispyware.app.util.ViewUtils

class OnboardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Index of the main pager page, 0 to 3. It decides which extras interfaceBall shows and
     * whether the button advances or leaves.
     */
    var currentPosition = 0
    /**
     * Set only by showVideoDetector and released by hideAll and onDestroy.
     */
    private var player: ExoPlayer? = null
    // Posts the review slider's advances; hideAll and onDestroy remove them.
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout extend under the system bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewPager = binding.viewPagerMain
        val sharedPreferences = getSharedPreferences("myPrefs", MODE_PRIVATE)
        // currentPosition is still 0 here, so this draws the first page's indicator and review
        // slider before any page change.
        interfaceBall()

        // Stored on every creation, marking that onboarding has been shown.
        sharedPreferences.edit().putBoolean("onboardingView", true).apply()

        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                println("JohnDoe PageSelected $position")
                // Keeps swipes and the button on the same index, so the next tap continues from
                // the swiped page.
                currentPosition = position
                interfaceBall()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                println("Viewpager arg0 $position arg1 $positionOffset arg2 $positionOffsetPixels")
            }

            override fun onPageScrollStateChanged(state: Int) {
                println("Viewpager arg0 $state")
            }
        })

        viewPager.setAdapter(ImagePagerAdapter(this))

        binding.continueBtn.setOnClickListener {
            // Pages 0 to 2 advance by one (for example 2 becomes 3, the video page). On page 3 the
            // tap leaves onboarding instead.
            if (currentPosition != 3) {
                currentPosition++
                viewPager.setCurrentItem(currentPosition, true)
                interfaceBall()
            } else {
                // A purchased user goes to MainActivity if PermissionsView is set, otherwise to
                // PermissionsActivity. Any other user sets PurchaseReclama and goes to
                // PurchaseActivity. Each branch finishes this activity, so Back does not return
                // here.
                if (Application.isPurchased()) {
                    if (sharedPreferences.getBoolean("PermissionsView", false)) {
                        startActivity(Intent(this@OnboardingActivity, MainActivity::class.java))
                        finish()

                    } else {
                        startActivity(Intent(this@OnboardingActivity, PermissionsActivity::class.java))
                        finish()
                    }
                } else {
                    sharedPreferences.edit().putBoolean("PurchaseReclama", true).apply()
                    startActivity(Intent(this@OnboardingActivity, PurchaseActivity::class.java))
                    finish()
                }
            }
            // Runs on every tap, including the one that leaves the screen.
            ViewUtils.vibrate(this, 200)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarted on each resume, so the pulse returns after the screen comes back to the front.
        ViewUtils.startPulseAnimation(binding.continueBtn)
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
        // A null token removes every pending callback, so the slider's DelayedRunnable stops
        // reposting after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * On page n, ball n+1 turns red and ball n+2 stays gray. Both grow to largeSize, and page 3
     * has only its own red ball. Page 2 shows no extra view. A position outside 0 to 3 leaves all
     * balls small and gray.
     */
    private fun interfaceBall() {
        val smallSize: Int = resources.getDimensionPixelSize(R.dimen.smallSize)
        val largeSize: Int  = resources.getDimensionPixelSize(R.dimen.largeSize)
        val imageViews = arrayOf<ImageView>(binding.imageBallNr1, binding.imageBallNr2, binding.imageBallNr3, binding.imageBallNr4)

        for (iv in imageViews) {
            iv.setImageResource(R.drawable.img_gray_ball)
            val params = iv.layoutParams
            params.width = smallSize
            params.height = smallSize
            iv.requestLayout()
        }

        // Must come before the show call, so the old player and slider callbacks are gone before
        // new ones are created.
        hideAll()
        when (currentPosition) {
            0 -> {
                showFeedback()
                animateBall(largeSize, smallSize, 300, binding.imageBallNr1, true, true)
                animateBall(largeSize, smallSize, 300, binding.imageBallNr2, false, true)
            }
            1 -> {
                showRadar()
                animateBall(largeSize, smallSize, 300, binding.imageBallNr2, true, true)
                animateBall(largeSize, smallSize, 300, binding.imageBallNr3, false, true)
            }
            2 -> {
                animateBall(largeSize, smallSize, 300, binding.imageBallNr3, true, true)
                animateBall(largeSize, smallSize, 300, binding.imageBallNr4, false, true)
            }
            3 -> {
                showVideoDetector()
                animateBall(largeSize, smallSize, 300, binding.imageBallNr4, true, true)

            }
        }
    }

    private fun animateBall(largeSize: Int, smallSize: Int, duration: Long, imageView: ImageView, red: Boolean, expand: Boolean) {
        // Starts from the view's last laid-out width, not the small size just written to its
        // layoutParams. A ball that was already large therefore stays large instead of shrinking
        // and regrowing.
        val animator = ValueAnimator.ofInt(imageView.width, if (expand) largeSize else smallSize)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            imageView.layoutParams.width = value
            imageView.layoutParams.height = value
            imageView.requestLayout()
        }
        // The colour changes at once, while the size changes over the animation's duration.
        imageView.setImageResource(if (red) R.drawable.img_red_ball else R.drawable.img_gray_ball)

        animator.start()
    }

    /**
     * Needs MarginLayoutParams on the view, otherwise the cast throws.
     */
    fun setBottomMarginToNavigationBarHeight(view: View) {
        if (navigationBarExists()) {
            val navigationBarHeight = getNavigationBarHeight()

            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = navigationBarHeight

            view.layoutParams = params
        }
    }

    private fun navigationBarExists(): Boolean {
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // getIdentifier returns 0 when the resource is not found, so a missing config counts as no
        // navigation bar.
        return id > 0 && resources.getBoolean(id)
    }

    private fun getNavigationBarHeight(): Int {
        val resourcesId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourcesId > 0) {
            return resources.getDimensionPixelSize(resourcesId)
        }
        // Gives 0 when the system has no such dimension.
        return 0
    }


    fun setStatusBarHeightAsTopMargin(view: View) {
        val resources = view.context.resources
        // A missing status_bar_height resource leaves the top margin unchanged.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(resourceId)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarHeight
            view.layoutParams = params
        }
    }

    private fun hideAll() {
        binding.viewPagerReview.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        binding.vpPlayer.visibility = View.GONE
        binding.lottiPress.visibility = View.GONE
        binding.lottiPress.pauseAnimation()
        player?.release()
        // Cancels both the first delayed post and any reposted DelayedRunnable.
        handler.removeCallbacksAndMessages(null)
    }

    private fun showRadar() {
        binding.lottiPress.visibility = View.VISIBLE
        binding.lottiPress.playAnimation()
    }

    private fun showVideoDetector() {
        binding.vpPlayer.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.VISIBLE

        // A new player is built each time page 3 is shown. It is stored in the field at the end so
        // that hideAll and onDestroy can release it.
        var player = ExoPlayer.Builder(this@OnboardingActivity).build()
        binding.vpPlayer.player = player
        // The android.resource URI names the raw resource onboarding4 in this app's package.
        val mediaItem = MediaItem.fromUri("android.resource://$packageName/raw/onboarding4")
        player.setMediaItem(mediaItem)
        // Loops the single item for as long as the page is shown.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.prepare()
        player.playWhenReady = true

        this.player = player
    }

    private fun showFeedback() {
        binding.viewPagerReview.visibility = View.VISIBLE
        val adapter = MiniSliderAdapter(this@OnboardingActivity)
        binding.viewPagerReview.adapter = adapter
        val update = Runnable {
            val currentItem = binding.viewPagerReview.currentItem
            // Wraps around at the end, so with 3 items, item 2 goes to 0.
            val nextItem = if (currentItem == adapter.count - 1) {
                0
            } else {
                currentItem + 1
            }
            binding.viewPagerReview.setCurrentItem(nextItem, true)
        }

        // First advance comes after 3000 ms, then every 3000 ms, as DelayedRunnable reposts
        // itself until hideAll or onDestroy removes it.
        handler.postDelayed(DelayedRunnable(update, handler, 3000), 3000)

        val customPageTransformer =  CustomPageTransformer()

        // The true argument draws pages in reverse order while the transformer runs.
        binding.viewPagerReview.setPageTransformer(true,customPageTransformer)

        // Swap the pager's private scroller to control the slide speed
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val scroller = FixedSpeedScroller(binding.viewPagerReview.context)
            // If the field is missing or cannot be set, the exception is printed and the pager
            // keeps its default scroll speed.
            mScroller[binding.viewPagerReview] = scroller
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
