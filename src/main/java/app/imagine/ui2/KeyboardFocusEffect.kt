package app.imagine.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/** Shows the keyboard while a field is [focused] and hides it when the field loses focus. */
@Composable
fun KeyboardFocusEffect(focused: Boolean) {
    val keyboard = LocalSoftwareKeyboardController.current
    LaunchedEffect(focused, keyboard) {
        if (focused) keyboard?.show() else keyboard?.hide()
    }
}
