package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import image.AsyncImage

/** The image at [imageUrl], loaded in the background and fitted into [modifier]'s bounds. */
@Composable
fun NetworkImage(imageUrl: String, contentDescription: String?, modifier: Modifier = Modifier) {
    AsyncImage(imageUrl, contentDescription, modifier)
}
