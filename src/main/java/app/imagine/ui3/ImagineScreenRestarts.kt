/*
 * Each class keeps one call's arguments so a composable can run again with a new composer; invoke
 * recomputes the flags from the stored changed value and returns Unit, holding no state beyond its
 * constructor arguments.
 */
package app.imagine.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material3.SnackbarHostState
import app.feed.CaldaZaUiState
import app.feed.FeedbackSheetState
import app.imagine.feed.VideoComponent
import app.sharedtransition.ui.LayoutResolver
import runtime.ComposerUtils

// The restart blocks of this package's screens: each recomposes its composable with the arguments
// it was called with and the caller's changed flags (bit 0 forced on).

/** Recomposes [ScreenOverlay]. */
class ScreenOverlayRestart(
    private val shareState: FeedbackSheetState?,
    private val function: Function1<Any?, Any?>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Any? {
    /**
     * The Int argument is not read; the flags come only from the stored changed value.
     */
    override fun invoke(composer: Composer, ignored: Int): Any? {
        ScreenOverlay(shareState, function, composer, ComposerUtils.updateChangedFlags(changed or 1))
        // Unit is returned explicitly because the function type's result is Any?.
        return Unit
    }
}

/** Recomposes [ImagineSingleMediaScreen] in [scope]. */
class SingleMediaScreenRestart(
    private val scope: LayoutResolver,
    private val component: VideoComponent,
    private val modifier: Modifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? {
        // Called on the stored scope, so the screen is redrawn within the same LayoutResolver it
        // was first given.
        scope.ImagineSingleMediaScreen(component, modifier, composer, ComposerUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Recomposes [MediaScaffold]. */
class MediaScaffoldRestart(
    private val scope: LayoutResolver,
    private val uiState: CaldaZaUiState,
    private val function: Function1<Any?, Any?>,
    private val hostState: SnackbarHostState?,
    private val modifier: Modifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? {
        // Here the scope goes in as the first plain argument rather than as a receiver.
        MediaScaffold(scope, uiState, function, hostState, modifier, composer, ComposerUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Recomposes [MediaTopBar] (mode 0) or [MediaItemList] (any other mode). */
class MediaSectionRestart(
    private val uiState: CaldaZaUiState,
    private val function: Function1<Any?, Any?>,
    private val changed: Int,
    private val mode: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? {
        // Computed before the branch so both choices get the same flags.
        val flags = ComposerUtils.updateChangedFlags(changed or 1)
        // For example, mode 0 redraws the top bar, while mode 1 or -1 redraws the item list with
        // the same state and callback.
        if (mode == 0) MediaTopBar(uiState, function, composer, flags) else MediaItemList(uiState, function, composer, flags)
        return Unit
    }
}
