/*
 * Parses JSON messages sent from page script and routes each one by its type field to the
 * callback, an error log entry, or nothing.
 */
package app.webview

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import app.logging.Logger2
import org.json.JSONObject

class ChartJsBridge(val callback: () -> Any?) {

    @JavascriptInterface
    @SuppressLint("DenyListedApi")
    fun handleEvent(message: String) {
        val json = runCatching { JSONObject(message) }.getOrNull() ?: return
        // A message that is not valid JSON, or has a missing or blank type, ends the call quietly;
        // types not listed below are ignored too.
        when (json.optString("type").takeUnless { it.isBlank() } ?: return) {
            "chart_image", "chart_csv" -> callback.invoke()
            "on_load", "on_unload" -> Unit
            "on_fail" -> Logger2.error("ChartJs", null, null) { message }
        }
    }
}
