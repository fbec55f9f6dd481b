package app.imagine.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import image.AsyncImage

/**
 * The image at [asset], loaded in the background; [placeholder] is drawn underneath, so it shows
 * until the image has loaded and where it can't be loaded.
 */
@Composable
fun TitledImage(
    asset: String?,
    contentDescription: String?,
    modifier: Modifier,
    placeholder: Painter,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Box(modifier) {
        Image(placeholder, null, Modifier.matchParentSize(), contentScale = contentScale)
        AsyncImage(asset, contentDescription, Modifier.matchParentSize(), contentScale)
    }
}
