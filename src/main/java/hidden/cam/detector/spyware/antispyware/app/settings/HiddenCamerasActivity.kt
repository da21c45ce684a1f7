/*
 * Shows a static guide of places where cameras can be hidden, as an expandable list. onCreate
 * makes the window draw under the system bars, inflates the binding, then pushes the header down
 * by the status bar height and pads the bottom of the list by the navigation bar height so that no
 * content sits under the bars. The adapter gets the lazily built list of ten items and a vertical
 * LinearLayoutManager, and the back image closes the activity. Both bar heights are read from
 * platform resources looked up by name, and each adjustment is skipped when its resource is not
 * found.
 */
package hidden.cam.detector.spyware.antispyware.app.settings

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.databinding.ActivityHiddenCamerasBinding

class HiddenCamerasActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHiddenCamerasBinding
    /**
     * Null until onCreate assigns it.
     */
    var adapterItemHiddenCamera: AdapterItemHiddenCamera? = null
    /**
     * Built on first access, which happens when onCreate creates the adapter. It yields an
     * immutable list of ten items that the adapter keeps as is.
     */
    val listItemHiddenCamera by lazy {
        listOf(
            HiddenCameraItem(
                name = "Stuffed Toys",
                icon = R.drawable.ic_stuffed_toys,
                smaleDescriptions = "Inspect for unusual holes or seams indicating camera placement.",
                bigDescriptions = "When inspecting stuffed toys for hidden cameras, pay close attention to any unusual holes or seams that don't seem to align with the overall design. These anomalies could potentially be places where cameras are concealed. Cameras require a minimal line of sight, so any small, out-of-place feature on a toy could be a lens."
            ),
            HiddenCameraItem(
                name = "Clocks",
                icon = R.drawable.ic_clocks,
                smaleDescriptions = "Look for out-of-place holes or unfamiliar electronic components.",
                bigDescriptions = "Clocks, especially digital ones, can be prime spots for hidden cameras. Look closely for holes that do not serve any apparent purpose or for any unfamiliar electronic components that seem out of place. Sometimes, the camera might be behind the clock face or within the numbers themselves."
            ),
            HiddenCameraItem(
                name = "Smoke Detectors",
                icon = R.drawable.ic_smoke_detectors,
                smaleDescriptions = "Check for odd placements or holes not typical of standard designs.",
                bigDescriptions = "Smoke detectors are often overlooked, making them ideal spots for hidden cameras. Check for any odd placements, such as smoke detectors in locations where they wouldn’t typically be necessary, or inspect them for holes that deviate from the standard design of a smoke detector. These could be avenues for a camera lens."
            ),
            HiddenCameraItem(
                name = "Picture Frames",
                icon = R.drawable.ic_picture_frames,
                smaleDescriptions = "Examine for tiny holes or unusual components behind the frame.",
                bigDescriptions = "Examine picture frames closely, looking for tiny holes in the frame or on the glass that could allow a camera to see through. Additionally, inspect the back of the frame for any unusual components or wiring that doesn’t belong to a standard picture frame, indicating modifications for a hidden camera."
            ),
            HiddenCameraItem(
                name = "Mirrors",
                icon = R.drawable.ic_mirrors,
                smaleDescriptions = "Perform the fingertip test; a gap indicates a real mirror, no gap may suggest a two-way mirror.",
                bigDescriptions = "To test if a mirror is two-way and potentially hiding a camera, perform the fingertip test. Place your fingertip against the mirror; if there’s a gap between your finger and its reflection, it’s a standard mirror. If your finger directly touches its reflection (no gap), the mirror may be two-way, suggesting a hidden camera behind it."
            ),
            HiddenCameraItem(
                name = "Pens",
                icon = R.drawable.ic_pens,
                smaleDescriptions = "Notice any unusual weight or design aspects that could hide a camera.",
                bigDescriptions = "Pens can easily be modified to house small cameras. Notice any pens that have unusual weight for their size, or design aspects that seem unnecessary. These features could be disguising a camera. Be wary of pens that are left in places where they don’t seem to have a purpose."
            ),
            HiddenCameraItem(
                name = "Clothes Hooks",
                icon = R.drawable.ic_clothes_hooks,
                smaleDescriptions = "Look for hooks placed in odd locations or with small holes at the top.",
                bigDescriptions = "Clothes hooks, especially those found in changing rooms or bathrooms, can conceal cameras. Inspect hooks that are placed in odd locations or have small holes at the top. If the hook seems to be positioned for an optimal view of the room rather than for utility, it may hide a camera."
            ),
            HiddenCameraItem(
                name = "Desk Plants",
                icon = R.drawable.ic_desk_plants,
                smaleDescriptions = "Inspect for any unnatural parts or electronics within the plant.",
                bigDescriptions = "Desk plants, both real and artificial, can be used to hide cameras within their foliage or pots. Look for any parts of the plant that seem unnatural or contain electronics. Cameras hidden in plants are typically small and well-disguised, so thorough inspection is necessary."
            ),
            HiddenCameraItem(
                name = "Books",
                icon = R.drawable.ic_books,
                smaleDescriptions = "Check for books that seem out of place or have modifications.",
                bigDescriptions = "Books on a shelf can easily be modified to hide a camera. Check for any books that seem out of place, have a hollowed-out section, or show signs of modification. A book that doesn’t quite fit with the rest, either by its cover or positioning, might be a decoy containing a camera."
            ),
            HiddenCameraItem(
                name = "Wall Decor",
                icon = R.drawable.ic_wall_decor,
                smaleDescriptions = "Examine for any unusual features or modifications that could conceal a camera.",
                bigDescriptions = "Wall decor, including paintings, posters, or other hangings, can be altered to conceal cameras. Examine these items for any unusual features, like small holes, or modifications that seem out of place. The idea is to hide cameras within items that blend into the room’s aesthetic, making them harder to spot."
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With FLAG_LAYOUT_NO_LIMITS the layout extends under the status and navigation bars,
        // which is why the two inset helpers below are needed; without them the header and the
        // last rows would be drawn under the bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // The content view must be set before the helpers run, because they read and change the
        // layout params and padding of views in this binding.
        binding = ActivityHiddenCamerasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarHeightAsTopMargin(binding.relativeLayoutTop)
        setBottomMarginToNavigationBarHeight(binding.recyclerViewHiddenCameras)

        adapterItemHiddenCamera = AdapterItemHiddenCamera(this, listItemHiddenCamera)
        adapterItemHiddenCamera?.setClickerFragment(this)
        binding.recyclerViewHiddenCameras.adapter = adapterItemHiddenCamera
        val layoutManager = LinearLayoutManager(this)
        // VERTICAL is already LinearLayoutManager's default, so this line keeps the default
        // orientation.
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerViewHiddenCameras.layoutManager = layoutManager

        binding.imageBack.setOnClickListener {
            finish()
        }
    }

    /**
     * getIdentifier returns 0 when the platform has no status_bar_height dimen, and then the
     * margin is left as it was. The cast assumes the parent gives the view MarginLayoutParams and
     * throws ClassCastException otherwise. Setting layoutParams back requests a new layout, so the
     * margin takes effect. For example, 24dp at density 2.75 gives getDimensionPixelSize 66, so
     * topMargin becomes 66px.
     */
    fun setStatusBarHeightAsTopMargin(view: View) {
        val resources: Resources = view.context.resources
        val statusBarHeightResId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightResId > 0) {
            val statusBarHeight: Int = resources.getDimensionPixelSize(statusBarHeightResId)
            val layoutParams: ViewGroup.MarginLayoutParams
                    = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = statusBarHeight
            view.layoutParams = layoutParams
        }
    }


    /**
     * Despite the name, this sets bottom padding, not a margin, and it keeps the left, top and
     * right padding as they were. The bottom value replaces any existing bottom padding instead of
     * adding to it, and the 18 is in raw pixels. For example, a navigation bar of 126px gives a
     * bottom padding of 144px, while no navigation bar leaves the padding untouched.
     */
    fun setBottomMarginToNavigationBarHeight(view: View) {
        if (navigationBarExists()) {
            val navigationBarHeight = getNavigationBarHeight()
            val paddingLeft = view.paddingLeft
            val paddingTop = view.paddingTop
            val paddingRight = view.paddingRight
            view.setPadding(paddingLeft, paddingTop, paddingRight, navigationBarHeight + 18)
        }
    }

    /**
     * This is true only when the platform defines config_showNavigationBar and its value is true,
     * so a missing resource counts as no navigation bar.
     */
    private fun navigationBarExists(): Boolean {
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && resources.getBoolean(id)
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private fun getNavigationBarHeight(): Int {
        // The result is 0 when the dimen is not defined, though the only caller already checks
        // navigationBarExists first.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * icon holds a drawable resource id that the adapter passes to setImageResource. Being a data
     * class, two items with the same four values are equal.
     */
    data class  HiddenCameraItem(
        val name: String,
        val icon: Int,
        val smaleDescriptions: String,
        val bigDescriptions: String
    )
}
