package app.feed.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feed.CameraRollContinue
import app.feed.FeedItem
import app.imagine.feed.FeedStateUpdater
import app.imagine.feed.ImageFeedComponent
import app.imagine.ui2.rememberSearchState
import app.layout.UiComponents
import app.imagine.ui3.ImagineMediaPageSlot
import app.sharedtransition.ui.LayoutResolver
import app.sharedtransition.ui.setupSharedTransition
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.extensions.compose.experimental.stack.animation.StackAnimationScope
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction
import app.ui.permissions.PhotoPermissionState
import camera.PermissionStatus

/**
 * The imagine feed screen of [component]: its feed drawn from the component's state, every event
 * of the feed handed to the component, its one-off effects handled by [FeedEffects] (what can't be
 * started shown in a snackbar). Choosing photos again (with limited photo access) continues
 * through the camera roll gate, which asks for photo access. While no section's prompt is being
 * edited, the prompt field is drawn at the bottom; its events go to the component as input row events.
 */
@Composable
fun ImagineFeedScreen(
    sharedAnimationScope: LayoutResolver,
    component: ImageFeedComponent,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    val state by component.uiState.state.collectAsState()
    val onEvent: (Any) -> Unit = remember(component) { { event -> component.handleIntent(event as FeedItem) } }
    val onPhotosReselected: () -> Unit = remember(component) { { component.handleIntent(CameraRollContinue) } }
    val snackbar = remember(component) { SnackbarHostState() }
    val promptField = rememberSearchState()
    val onInputEvent = remember(component) { FeedStateUpdater(component, 2) }
    FeedEffects(component, snackbar)
    Box(modifier) {
        ImagineFeedContent(
            sharedAnimationScope,
            state.feedState,
            onEvent,
            state.imagineFeatureConfig,
            state.photoPickerState,
            state.permissionState as? PhotoPermissionState ?: PhotoPermissionState(PermissionStatus.DENIED),
            state.templates,
            state.editingPromptSectionId,
            onPhotosReselected,
            Modifier.matchParentSize(),
            contentPadding,
        )
        state.promptState?.let { inputMode ->
            Box(Modifier.align(Alignment.BottomCenter).padding(contentPadding)) { UiComponents.MediaTypeTabs(promptField, inputMode, onInputEvent) }
        }
        SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter).padding(contentPadding))
    }
}

/**
 * The imagine feed of [component] as a page of its own (opened over the user's pages rather than
 * inside a stack animation): the feed's shared-transition scope is a layout of its own and its
 * stack scope a page that has entered, so the feed draws as a page that is shown. The page is
 * opaque: it covers what it is opened over.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalDecomposeApi::class)
@Composable
fun ImagineFeedPage(component: ImageFeedComponent, contentPadding: PaddingValues = PaddingValues(), modifier: Modifier = Modifier) {
    Surface(modifier) {
        SharedTransitionLayout {
            AnimatedVisibility(visible = true) {
                val pageScope = remember(this) { ShownPage(this) }
                setupSharedTransition(pageScope) { scope ->
                    ImagineFeedScreen(scope, component, contentPadding, Modifier.fillMaxSize())
                    scope.ImagineMediaPageSlot(component)
                }
            }
        }
        component.mediaLibraryPage.subscribeAsState().value.child?.let { MediaLibraryPage(it.instance, Modifier.fillMaxSize()) }
    }
}

/** A page that has entered at the front: its animation is [visibility]'s. */
@OptIn(ExperimentalDecomposeApi::class)
private class ShownPage(visibility: AnimatedVisibilityScope) : StackAnimationScope, AnimatedVisibilityScope by visibility {
    override val stackAnimationDirection: Direction get() = Direction.ENTER_FRONT
}
