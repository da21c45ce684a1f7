/*
 * Checks that each field of the compiled R classes for layouts, strings, ids, menus and navigation
 * resolves to a resource whose type and entry match the class and field names. It then checks that
 * each layout except activity_main inflates under the app theme, and that the theme id resolves to
 * its style name.
 */
package hidden.cam.detector.spyware.antispyware.app

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The linked resources keep the ids of the committed R.java (res/values/public.xml) and inflate. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    @Test
    fun committedIdsNameTheirResourcesAndLayoutsInflate() {
        val resources = RuntimeEnvironment.getApplication().resources
        val types = listOf(R.layout::class.java, R.string::class.java, R.id::class.java,
            R.menu::class.java, R.navigation::class.java)
        for (type in types) {
            for (field in type.declaredFields) {
                // The fields are static, so no receiver object is needed.
                val id = field.getInt(null)
                // R.string.buy_pro, for instance, must resolve to "string/buy_pro"; the class's
                // simple name is the resource type.
                assertEquals("${type.simpleName}/${field.name}",
                    "${resources.getResourceTypeName(id)}/${resources.getResourceEntryName(id)}")
            }
        }
        // activity_main holds a <fragment>, which only an activity inflates (MainActivityTest does).
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SpyCamera))
        for (field in R.layout::class.java.declaredFields.filter { it.name != "activity_main" }) {
            // Passing a parent with attachToRoot false resolves the root's layout params without
            // adding the view anywhere.
            assertNotNull(field.name, inflater.inflate(field.getInt(null), FrameLayout(inflater.context), false))
        }
        // The style name's dot appears as an underscore in the field name, so the theme is checked
        // on its own rather than in the loop.
        assertEquals("style/Theme.SpyCamera", resources.getResourceTypeName(R.style.Theme_SpyCamera) +
            "/" + resources.getResourceEntryName(R.style.Theme_SpyCamera))
    }
}
