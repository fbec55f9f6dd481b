@file:Suppress("ClassName")

package u4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import runtime.callComposable

/** Material 3's modal bottom sheet in its decompiled form (bit i of defaults: argument i not given). */
@OptIn(ExperimentalMaterial3Api::class)
object b3_2 {
    /** rememberModalBottomSheetState. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(changed: Int, defaults: Int, composer: Composer, skipPartiallyExpanded: Boolean): SheetState =
        callComposable(composer) { rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded) }

    /** ModalBottomSheet with [containerColor] as a packed colour (a null state or shape: the defaults); the arguments the callers leave to their defaults are not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        onDismissRequest: () -> Unit,
        modifier: Modifier,
        sheetState: SheetState?,
        sheetMaxWidth: Float,
        sheetGesturesEnabled: Boolean,
        shape: Shape?,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        scrimColor: Long,
        dragHandle: Any?,
        windowInsets: Any?,
        properties: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = callComposable(composer) {
        ModalBottomSheet(
            onDismissRequest,
            modifier,
            sheetState ?: rememberModalBottomSheetState(),
            shape = shape ?: BottomSheetDefaults.ExpandedShape,
            containerColor = Color(containerColor.toULong()),
            content = content as @Composable ColumnScope.() -> Unit,
        )
    }
}
