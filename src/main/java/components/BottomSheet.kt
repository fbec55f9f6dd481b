package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import sheet.SheetProperties

/**
 * A modal bottom sheet holding [content] while [visible]; dismissing it (a tap outside, a drag
 * down) calls [onDismiss], which is expected to make it invisible.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    properties: SheetProperties,
    shape: Shape,
    containerColor: Color,
    windowInsets: WindowInsets,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!visible) return
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = properties.skipPartiallyExpanded),
        shape = shape,
        containerColor = containerColor,
        contentWindowInsets = { windowInsets },
        content = content,
    )
}
