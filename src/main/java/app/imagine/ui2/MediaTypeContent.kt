/*
 * Composable lambdas that map a MediaType to its label text and its icon, plus the icon content
 * shown when a choice is selected.
 */
package app.imagine.ui2

import ai.x.grom.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.android.gms.internal.measurement.n2_2
import icons.AppIcon
import icons.AppIcons
import media.MediaType
import palette.PaletteColors

val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
	n2_2.S(AppIcons.Selected, null, Modifier.fillMaxSize(), PaletteColors.Accent)
}

/**
 * The when has no else branch, so adding a MediaType value forces this mapping and the icon
 * mapping below to be updated.
 */
val mediaTypeLabel: @Composable (MediaType) -> String = { mediaType ->
	val resId = when (mediaType) {
		MediaType.Image -> R.string.image_video_info_image
		MediaType.Video -> R.string.image_video_info_video
	}
	stringResource(resId)
}

val mediaTypeTint: @Composable (MediaType) -> AppIcon = { mediaType ->
	when (mediaType) {
		MediaType.Image -> AppIcons.Image
		MediaType.Video -> AppIcons.Video
	}
}
