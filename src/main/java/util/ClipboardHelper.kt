package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the system clipboard. */
object ClipboardHelper {
    /** Copies [text] as plain text under [label] (may be null); without a clipboard service nothing happens. */
    @JvmStatic
    fun copy(context: Context, label: String?, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
