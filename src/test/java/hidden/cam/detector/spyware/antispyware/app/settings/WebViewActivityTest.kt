/*
 * Checks under Robolectric which address the web page screen gives its WebView. One test follows
 * the settings screen's privacy-policy row into the intent that row starts. The other starts the
 * screen with no address and expects the fallback page.
 */
package hidden.cam.detector.spyware.antispyware.app.settings

import android.content.Intent
import android.view.View
import android.webkit.WebView
import hidden.cam.detector.spyware.antispyware.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 15: the web page screen loads the url it is given, or its fallback page. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    /**
     * Builds and sets up the screen with the given intent, then reads the address the shadowed
     * WebView was last told to load. The result is null if nothing was loaded.
     */
    private fun loadedUrl(intent: Intent): String? {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        return shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    @Test
    fun loadsThePageThatSettingsAsksFor() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.linearLayoutPrivacyPolicy).performClick()
        // Robolectric only records the intent started by the click, so nextStartedActivity returns
        // it for loadedUrl to launch.
        assertEquals("https://vendor.example/privacy-policy/", loadedUrl(shadowOf(settings).nextStartedActivity))
    }

    @Test
    fun withoutUrlLoadsFallbackPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
        assertEquals("https://google.com", loadedUrl(intent))
    }
}
