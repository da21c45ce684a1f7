/*
 * Shows one web page full screen, using the address from the "url" intent extra, or a fixed
 * fallback when the extra is absent. A progress bar is hidden once the WebView reports that the
 * page has finished loading.
 */
package hidden.cam.detector.spyware.antispyware.app.settings

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import hidden.cam.detector.spyware.antispyware.app.R

class WebViewActivity : AppCompatActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The system clears this flag on the next user touch, so the navigation bar comes back
        // then.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION


        val webView = findViewById<WebView>(R.id.webView)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)


        webView.setBackgroundColor(Color.WHITE)

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        // With a client set, followed links load inside this WebView rather than opening in a
        // browser; after the first page finishes, the progress bar stays hidden for later loads.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.INVISIBLE
            }
        }

        val url = intent.getStringExtra("url") ?: "https://google.com"
        webView.loadUrl(url)
    }
   
}
