package material

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import runtime.callComposable
import runtime.uncheckedContent

/** Material 3's modal bottom sheet in its decompiled form, drawn in place over a scrim. */
object ModalSheet {
    /** The sheet's state; [skipPartiallyExpanded] opens it fully. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun rememberSheetState(changed: Int, defaults: Int, composer: Composer, skipPartiallyExpanded: Boolean): SheetState =
        callComposable(composer) { rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded) }

    /**
     * [content] (a column's content) in a surface of [containerColor] (packed) at the bottom of the
     * screen, over a scrim; tapping the scrim calls [onDismiss]. Bit 3 of [defaults] set means no
     * [shape] was given (rounded top corners). The other arguments are not read.
     */
    @JvmStatic
    fun Show(
        onDismiss: Function0<*>, modifier: Modifier?, sheetState: Any?, sheetMaxWidth: Float, gesturesEnabled: Boolean,
        shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long,
        dragHandle: Any?, windowInsets: Any?, properties: Any?, content: Any,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val body = uncheckedContent<@Composable ColumnScope.() -> Unit>(content)
        callComposable(composer) {
            Box(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable { onDismiss.invoke() },
                contentAlignment = Alignment.BottomCenter,
            ) {
                Surface(
                    (modifier ?: Modifier).fillMaxWidth().clickable(enabled = false) {},
                    shape = if (defaults and 8 == 0 && shape != null) shape else RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    color = Color(containerColor.toULong()),
                ) {
                    Column(content = body)
                }
            }
        }
    }
}
