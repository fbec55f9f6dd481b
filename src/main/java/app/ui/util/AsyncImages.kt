package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import image.AsyncImage

/** The image at [url], loaded in the background and cropped to fill [modifier]'s bounds. */
@Composable
fun asyncImage(url: String?, contentDescription: String?, modifier: Modifier) {
    AsyncImage(url, contentDescription, modifier, ContentScale.Crop)
}
