package app.webview

/**
 * A log line built only when it is logged. [kind] is the case the compiled lambda this stands
 * for had; every case gives [message] unchanged.
 */
class WebViewLogEntry(private val message: String, @Suppress("unused") private val kind: Int) : () -> String {
    override fun invoke(): String = message
}
