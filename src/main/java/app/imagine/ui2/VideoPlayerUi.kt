/*
 * Provides composable pieces for media viewing: an image/video tab switcher, a tap-to-toggle video
 * overlay with a fading status icon, a filled action button and a remembered button style.
 * VideoControls keeps two states. playbackState decides whether the overlay is visible and
 * restarts the auto-hide effect on every change, while spaceError chooses which icon appears. Both
 * are handed to the controller's toggle on each tap. ActionButton takes its style from
 * rememberSurfaceStyle, which resolves theme tokens from composition locals. Two helpers sit
 * alongside these: a selectability test for collections and an interruptible wrapper for blocking
 * calls.
 */
package app.imagine.ui2

import ai.x.grom.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.AppColors
import app.design.LocalThemeMode
import app.design.LocalThemeTokens
import app.design.LocalThemeTokensFactory
import app.design.Spacing
import app.feed.EventSource
import app.items.CollectionItem
import app.items.ItemCollection
import app.items.ItemLambda
import app.items.MediaTypeContent
import app.items.ShareDialogEvent
import app.items.SuggestionCompletion
import app.snackbar.TextStyles
import app.theme.defaultThemeMode
import app.ui.style.TabRowStyle
import app.ui.tabs.TabRow
import app.video.PlaybackController
import app.video.controls.PlaybackState
import app.video.controls.hideControlsAfterTimeout
import app.widget.ActionContext
import app.widget.ButtonVariant
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible

@Composable
fun MediaTypeTabs(selectedMediaType: EventSource, onMediaTypeSelected: (EventSource) -> Unit, modifier: Modifier) {
    // maxWidth holds the selected tab's index in the list below: IMAGE gives 0 and VIDEO gives 1.
    // The when has no else branch, so a new EventSource value would need a branch here and an
    // entry in the list.
    val maxWidth = when (selectedMediaType) {
        EventSource.IMAGE -> 0
        EventSource.VIDEO -> 1
    }
    // The selection callback discards the tab index and forwards only the tapped media type.
    TabRow(
        maxWidth,
        listOf(EventSource.IMAGE, EventSource.VIDEO),
        MediaTypeTabContent.Label,
        { _: Int, mediaType: EventSource -> onMediaTypeSelected(mediaType) },
        modifier,
        MediaTypeTabContent.Decoration,
        style = TabRowStyle.HighContrast,
    )
}

@Composable
fun PlaybackStateIcon(playbackState: PlaybackState) {
    // Hidden maps to the same Pause icon as ShowPause, so only two distinct icons can appear.
    val icon = when (playbackState) {
        PlaybackState.Hidden -> TextStyles.Pause
        PlaybackState.ShowPlay -> TextStyles.Play
        PlaybackState.ShowPause -> TextStyles.Pause
    }

    // The icon sits in a 72.dp scrim circle at 60% alpha and is drawn at 40.dp.
    Box(
        modifier = Modifier
            .size(72.dp)
            .background(AppColors.Scrim.copy(alpha = 0.6f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        n2_2.S(icon, null, Modifier.size(40.dp), AppColors.Foreground)
    }
}

@Composable
fun VideoControls(videoPlaybackController: PlaybackController, modifier: Modifier) {
    // Starts as Hidden, so no overlay is shown until the first tap.
    val playbackState = remember { mutableStateOf(PlaybackState.Hidden) }
    val spaceError = remember { mutableStateOf(PlaybackState.ShowPlay) }

    // Keyed on the state value, so each change cancels the running hide timer and starts a fresh
    // one.
    LaunchedEffect(playbackState.value) {
        hideControlsAfterTimeout(playbackState)
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            // Tapping toggles playback without a ripple.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { videoPlaybackController.toggle(playbackState, spaceError) },
        contentAlignment = Alignment.Center,
    ) {
        // The icon fades in over 150 ms and out over 250 ms.
        AnimatedVisibility(
            visible = playbackState.value != PlaybackState.Hidden,
            enter = fadeIn(tween(150)),
            exit = fadeOut(tween(250)),
        ) {
            // The icon follows spaceError, not playbackState; playbackState only gates visibility.
            PlaybackStateIcon(spaceError.value)
        }
    }
}

/**
 * The default title is resolved from resources during composition, which is why a composable
 * default parameter can call stringResource.
 */
@Composable
fun ActionButton(
    title: String = stringResource(R.string.video_player_action),
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    O1.n(
        modifier = modifier,
        variant = ButtonVariant.Filled,
        style = rememberSurfaceStyle(),
        icon = TextStyles.Action,
        text = title,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Returns true only for a ShareDialogEvent whose selectable flag is set; every other collection
 * kind gives false.
 */
fun ItemCollection.isSelectable(): Boolean = this is ShareDialogEvent && selectable

@Composable
fun rememberSurfaceStyle(): ActionContext {
    // Uses theme tokens from the local if present. Otherwise it builds them from the local theme
    // mode, falling back to the default mode.
    val tokens = LocalThemeTokens.current
        ?: LocalThemeTokensFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())
    val color = tokens.palette.primary.color
    // Built once; later token changes do not rebuild the style.
    return remember {
        // One Small spacing value pads all four sides of both padding sets.
        val padding = Spacing.Small
        ActionContext(
            PaddingValues(padding, padding, padding, padding),
            PaddingValues(padding, padding, padding, padding),
            22,
            Modifier.size(36.dp),
            color,
        )
    }
}

/**
 * Runs the blocking block in the caller's own coroutine context. If the coroutine is cancelled,
 * the thread is interrupted and the call ends with a CancellationException.
 */
suspend fun <T> launchSuspended(block: () -> T): T =
    runInterruptible(EmptyCoroutineContext, block)

/**
 * Wraps every raw item in a [CollectionItem].
 */
fun toEntries(items: ArrayList<*>): List<CollectionItem> = items.map { CollectionItem(it, null) }

/**
 * Rebuilds this collection with [items] as its entries, keeping its kind and
 * everything else about it.
 */
fun ItemCollection.withItems(items: ArrayList<*>): ItemCollection = when (this) {
    is ItemLambda -> ItemLambda(toEntries(items))
    is ShareDialogEvent -> ShareDialogEvent(toEntries(items), selectable)
    is SuggestionCompletion -> SuggestionCompletion(toEntries(items))
    is MediaTypeContent -> MediaTypeContent(items.map { CollectionItem(it, null) }, config)
}
