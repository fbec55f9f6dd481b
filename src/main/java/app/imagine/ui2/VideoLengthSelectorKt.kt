/*
 * Shows a pill-shaped button labelled with the selected video length that opens a bottom sheet for
 * choosing another length. The button click sets showSheet, and both the sheet's dismiss callback
 * and the content's onDismiss reset it. The chosen index goes straight to onVideoLengthSelected,
 * which must feed a new selectedIndex back for the label to change. videoLengthLabel fills the
 * length into a string resource template.
 */
package app.imagine.ui2

import ai.x.grom.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import buttons.SelectorButtonStyle
import colors.contentColors
import com.google.android.gms.internal.measurement.O1
import common.defaultPalette
import components.BottomSheet
import defaults.sheetInsets
import insets.onlySides
import kotlin.time.Duration.Companion.milliseconds
import media.VideoDurationConfig
import palette.LocalPalette
import sheet.SheetProperties
import text.StringTemplate
import theme.LocalThemeColors
import theme.LocalThemeColorsFactory
import theme.sheetShape
import timing.rememberDelayedState
import tokens.ColorToken

@Composable
fun VideoLengthPicker(
	videoDurationConfig: VideoDurationConfig,
	selectedIndex: Int,
	onVideoLengthSelected: (Int) -> Unit,
	modifier: Modifier
) {
	var showSheet by remember { mutableStateOf(false) }
	// Its current value is passed as the button's enabled flag below.
	val focusRequester = rememberDelayedState(true, 100.milliseconds)
	
	// Recomputed only when the config or the selected index changes, not on every recomposition.
	val videoSecondsValue = remember(videoDurationConfig, selectedIndex) {
		videoDurationConfig.lengthAt(selectedIndex)
	}
	
	Box(modifier) {
		val style = SelectorButtonStyle()
		val videoLengthLabel = videoLengthLabel(true, videoSecondsValue)
		
		val isFocused = focusRequester.state.value
		val colors = contentColors(ColorToken.OnBackground)
		
		O1.m(
			{ showSheet = true },
			colors = colors,
			style = style,
			enabled = isFocused,
			text = videoLengthLabel,
			shape = CircleShape,
			content = { VideoLengthButtonContent(videoSecondsValue) })
		
		val visible = showSheet
		val shape = sheetShape()
		// Theme colors, built from the palette when no colors are provided
		val themeColors = LocalThemeColors.current
			?: LocalThemeColorsFactory.current.create(LocalPalette.current ?: defaultPalette())
		// The sheet's surface colour at 90 percent opacity lets content behind it show through
		// slightly.
		val containerColor = themeColors.surface.copy(alpha = 0.9f)
		val windowInsets = onlySides(sheetInsets(), 1)
		
		BottomSheet(
			visible,
			{ showSheet = false },
			properties = SheetProperties(false),
			shape = shape,
			containerColor = containerColor,
			windowInsets = windowInsets,
			content = {
				VideoLengthSheetContent(
					videoDurationConfig,
					onVideoLengthSelected,
					onDismiss = { showSheet = false })
			})
	}
}

@Composable
fun videoLengthLabel(
	useDefaultLabel: Boolean,
	videoSecondsValue: Int
): String {
	// True selects the default label resource and false the aspect-ratio one; VideoLengthPicker
	// always passes true.
	val stringRes = if (useDefaultLabel) R.string.video_length_selector_label
	else R.string.video_length_selector_aspect_ratio_label
	
	// The video_length placeholder gets the seconds as plain digits, so 8 becomes "8".
	val pairs = arrayOf("video_length" to videoSecondsValue.toString())
	val template = StringTemplate.from(LocalContext.current, stringRes)
	for ((key, value) in pairs) {
		template.put(key, value)
	}
	return template.format().toString()
}
