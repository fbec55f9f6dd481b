// Stand-in for Android Compose's ClipData.toClipEntry (androidx.compose.ui.platform, Android only): the clip's first item as the desktop clipboard's text entry.
package androidx.compose.ui.platform

import android.content.ClipData
import java.awt.datatransfer.StringSelection

/** This clip's first item's text (empty when it has none) as a clipboard entry. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun ClipData.toClipEntry(): ClipEntry {
    val text = if (itemCount > 0) getItemAt(0).text?.toString().orEmpty() else ""
    return ClipEntry(StringSelection(text))
}
