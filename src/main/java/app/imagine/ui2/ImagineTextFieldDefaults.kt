/*
 * Shared building blocks for ImagineTextField: a dark bottom gradient, the themed text field
 * container, a column that aligns content, and a composable that clears focus when the keyboard
 * hides. The focus-clearing path pairs the current and previous IME visibility, hands the pair to
 * ResetFocusContinuation, and relaunches it whenever the pair's value changes.
 */
package app.imagine.ui2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import common.collectWithPrevious
import app.theme.textFieldColors
import ime.imeVisibility
import app.theme.textFieldShape

object ImagineTextFieldDefaults {
	/**
	 * Fades from transparent at the top to half-opaque black at the bottom.
	 */
	val defaultGradient = Brush.verticalGradient(
		colors = listOf(
			Color.Transparent,
			Color.Black.copy(alpha = 0.5f),
		),
	)

	@Composable
	fun ImagineTextField(
		interactionSource: InteractionSource,
	) {
		TextFieldDefaults.Container(
			enabled = true,
			isError = false,
			interactionSource = interactionSource,
			modifier = Modifier.padding(horizontal = 4.dp),
			colors = textFieldColors(),
			shape = textFieldShape(),
			focusedIndicatorLineThickness = TextFieldDefaults.FocusedIndicatorThickness,
			unfocusedIndicatorLineThickness = TextFieldDefaults.UnfocusedIndicatorThickness,
		)
	}

	@Composable
	fun AlignedContent(
		contentAlignment: Int,
		content: @Composable () -> Unit,
	) {
		Column(
			modifier = Modifier.fillMaxWidth().padding(4.dp),
			verticalArrangement = if (contentAlignment == 1) Arrangement.Center else Arrangement.Bottom,
			horizontalAlignment = Alignment.Start,
		) {
			content()
		}
	}

	// Clears focus when the IME goes from visible to hidden
	@Composable
	fun ClearFocusOnKeyboardHide(clearFocusEnabled: Boolean) {
		val keyboardState = collectWithPrevious(imeVisibility())
		val focusManager = LocalFocusManager.current
		val value = keyboardState.value
		// Remembered so the same continuation object is reused until the flag, the state object or
		// the focus manager changes.
		val effect = remember(clearFocusEnabled, keyboardState, focusManager) {
			ResetFocusContinuation(clearFocusEnabled, focusManager, keyboardState)
		}
		LaunchedEffect(value, effect)
	}
}
