/*
 * Fills a dropdown column with attachment-source buttons for library, camera, memory and project.
 * Each button runs its caller-supplied callback and then closes the menu by writing false to the
 * shared expandedState, so the menu's owner only has to handle the selection.
 */
package app.attachment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.util2.ActionButton
import app.ui.util2.OutlinedButton
import app.ui.util2.SecondaryButton
import app.ui.util2.TertiaryButton
import com.google.android.gms.internal.measurement.O1

@Composable
fun ColumnScope.DropdownMenuContent(
    onLibrarySelect: () -> Unit,
    onCameraSelect: () -> Unit,
    expandedState: MutableState<Boolean>,
    onMemorySelect: () -> Unit,
    onProjectSelect: () -> Unit,
) {
    // Get the context
    val context = LocalContext.current
    // Wrapped in remember, so the check runs once and is not repeated on recomposition. When it is
    // false, the library button is left out entirely.
    val isLibraryAvailable = remember { O1.T(context) }
    if (isLibraryAvailable) {
        val onLibraryClick = remember(onLibrarySelect) { { onLibrarySelect(); expandedState.value = false } }
        ActionButton(onLibraryClick)
    }
    val onCameraClick = remember(onCameraSelect) { { onCameraSelect(); expandedState.value = false } }
    OutlinedButton(onCameraClick)
    val onMemoryClick = remember(onMemorySelect) { { onMemorySelect(); expandedState.value = false } }
    TertiaryButton(onMemoryClick)
    val onProjectClick = remember(onProjectSelect) { { onProjectSelect(); expandedState.value = false } }
    SecondaryButton(onProjectClick)
}
