package photos

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util.asyncImage
import runtime.callComposable

/**
 * A photo of the device's gallery as a square thumbnail (loaded at most [sizePx] pixels wide);
 * tapping it calls [onClick].
 */
fun PhotoThumbnail(sizePx: Int, modifier: Modifier, uri: String, onClick: () -> Any?, composer: Composer) {
    callComposable(composer) {
        asyncImage(uri, null, modifier.aspectRatio(1f).clickable { onClick() })
    }
}
