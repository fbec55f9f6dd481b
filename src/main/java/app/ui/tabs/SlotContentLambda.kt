package app.ui.tabs

import androidx.compose.runtime.Composable

/**
 * Composable slots that ignore their index and item and only emit the content they are given.
 */
internal object SlotContentLambda {
    /**
     * Three separate but identical lambdas. JvmField exposes each one as a static field instead of
     * a getter.
     */
    @JvmField
    val CONTENT_ZERO: @Composable (Int, Any?, @Composable () -> Unit) -> Unit = { _, _, content -> content() }

    @JvmField
    val CONTENT_ONE: @Composable (Int, Any?, @Composable () -> Unit) -> Unit = { _, _, content -> content() }

    @JvmField
    val CONTENT_TWO: @Composable (Int, Any?, @Composable () -> Unit) -> Unit = { _, _, content -> content() }
}
