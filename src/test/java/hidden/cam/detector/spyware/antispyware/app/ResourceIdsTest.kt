package hidden.cam.detector.spyware.antispyware.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The linked resources keep the ids of the committed R.java (res/values/public.xml). */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    @Test
    fun committedIdsNameTheirResources() {
        val resources = RuntimeEnvironment.getApplication().resources
        val types = listOf(R.layout::class.java, R.string::class.java, R.id::class.java,
            R.menu::class.java, R.navigation::class.java)
        for (type in types) {
            for (field in type.declaredFields) {
                val id = field.getInt(null)
                assertEquals("${type.simpleName}/${field.name}",
                    "${resources.getResourceTypeName(id)}/${resources.getResourceEntryName(id)}")
            }
        }
        assertEquals("style/Theme.SpyCamera", resources.getResourceTypeName(R.style.Theme_SpyCamera) +
            "/" + resources.getResourceEntryName(R.style.Theme_SpyCamera))
    }
}
