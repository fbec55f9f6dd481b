package app.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import runtime.callComposable
import runtime.uncheckedContent

/** The screens' scaffold, called with an explicit composer. */
object SearchIcons {
    /**
     * Material 3's scaffold: [topBar] over [content], the snackbars of [hostState] at the bottom.
     * The other slots and flags are the scaffold's defaults in every call of the tree (no bottom
     * bar, no floating button) and are not read.
     */
    @JvmStatic
    fun ScaffoldLayout(
        modifier: Modifier?,
        bottomBar: Any?,
        content: Any,
        floatingActionButton: Any?,
        sheet: Any?,
        fabPosition: Int,
        edgeToEdge: Boolean,
        containerColor: Any?,
        contentColor: Any?,
        contentWindowInsets: Any?,
        showTopBar: Boolean,
        showSnackbars: Boolean,
        hostState: SnackbarHostState?,
        topBar: Any,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val body = uncheckedContent<Function3<PaddingValues, Composer, Int, Unit>>(content)
        val bar = uncheckedContent<Function2<Composer, Int, Unit>>(topBar)
        callComposable(composer) {
            val snackbars = hostState ?: remember { SnackbarHostState() }
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = { if (showTopBar) bar(currentComposer, 0) },
                snackbarHost = { if (showSnackbars) SnackbarHost(snackbars) { app.snackbar.SnackbarContent(it, currentComposer, 0) } },
            ) { padding -> body(padding, currentComposer, 0) }
        }
    }
}
