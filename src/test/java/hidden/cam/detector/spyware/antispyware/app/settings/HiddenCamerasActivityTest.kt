/*
 * Reaches HiddenCamerasActivity through the intent that SettingsActivity starts from its
 * hidden-cameras row. It then checks that the list has ten rows, that the first is titled Stuffed
 * Toys and that tapping a row toggles its description and chevron. Finally, with row 0 left
 * expanded, it scrolls to each other row and checks that each starts collapsed.
 */
package hidden.cam.detector.spyware.antispyware.app.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hidden.cam.detector.spyware.antispyware.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 13: the hidden-camera tips, reached from the settings row; rows expand and collapse, and a reused row starts collapsed. */
@RunWith(RobolectricTestRunner::class)
class HiddenCamerasActivityTest {
    @Test
    fun tenRowsThatExpandAndCollapse() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.linearHiddenCameras).performClick()
        // The activity is built from the intent that settings started, so it gets whatever that
        // intent carries.
        val intent: Intent = shadowOf(settings).nextStartedActivity
        val activity = Robolectric.buildActivity(HiddenCamerasActivity::class.java, intent).setup().get()
        // Idling lets the RecyclerView lay out, so a holder exists for position 0.
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewHiddenCameras)
        assertEquals(10, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Stuffed Toys", row.findViewById<TextView>(R.id.textTitle).text)
        val description = row.findViewById<TextView>(R.id.textBigDescriptions)
        val chevron = row.findViewById<ImageView>(R.id.imageDisplaying)
        assertEquals(View.GONE, description.visibility)

        // The first tap shows the description and swaps in ic_chevron_2.
        row.findViewById<View>(R.id.linearItem).performClick()
        assertEquals(View.VISIBLE, description.visibility)
        assertEquals(R.drawable.ic_chevron_2, shadowOf(chevron.drawable).createdFromResId)

        // A second tap hides it and restores ic_chevron.
        row.findViewById<View>(R.id.linearItem).performClick()
        assertEquals(View.GONE, description.visibility)
        assertEquals(R.drawable.ic_chevron, shadowOf(chevron.drawable).createdFromResId)

        // Row 0 is left expanded, so a reused row view would carry that state if binding did not
        // reset it.
        row.findViewById<View>(R.id.linearItem).performClick()
        for (position in 1 until 10) {
            list.scrollToPosition(position)
            // Each scroll is idled, so the row at that position is bound and laid out before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            val shown = list.findViewHolderForAdapterPosition(position)!!.itemView
            assertEquals(View.GONE, shown.findViewById<TextView>(R.id.textBigDescriptions).visibility)
        }
    }
}
