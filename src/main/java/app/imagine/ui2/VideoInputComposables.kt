/*
 * Composables for the media prompt input, the options menu under a media post, a chip dropdown, a
 * themed bottom sheet and a video scrubber. showSingleMediaInput builds an ImagineTextField and
 * fills its slots with a prompt chip, a trailing icon, a send button and a bottom row; every send
 * path goes through emitTextInput, which trims the text and wraps it in an event for the caller's
 * callback. showExoPlayerControls polls the player position through PositionTracker and keeps drag
 * state. It passes a 0..1 progress down to showPlaybackControls and showProgressBar, which report
 * touch fractions back up, and each committed fraction becomes a seek.
 */
package app.imagine.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.appearance.LocalThemeMode
import app.colors.outlineColor
import app.imagine.R
import app.imagine.menu.EditImageOption
import app.imagine.menu.MakeVideoOption
import app.imagine.menu.MediaMenuSelection
import app.imagine.menu.RetryOption
import app.imagine.menu.SaveOption
import app.imagine.menu.ShareOption
import app.imagine.model.ChoiceQuestionState
import app.chat4.ImageExpected
import app.imagine.model.ImageGenerationMode
import app.imagine.model.MediaPost
import app.chat4.NoImageExpected
import app.chat4.NoSearchExpected
import app.chat4.SearchExpected
import app.chat4.ThumbsUpFeedback
import app.feed.ImageEditState
import app.imagine.state.MediaPromptEvent
import app.imagine.state.MediaPromptState
import app.feed.OnImageEditPromptSend
import app.feed.VideoPromptSend
import app.feed.VideoPromptState
import app.feed.VideoVariant
import app.insets.DarkThemeColors
import app.media.MediaAttachment
import app.model.ModelId
import app.system.collectState
import app.system.systemThemeMode
import app.theme2.LocalThemeColors
import app.theme2.LocalThemeFactory
import app.theme2.cardShape
import app.theme2.menuShape
import app.ui.menu.OptionsMenu
import app.ui.surface.SurfaceStyle
import app.ui.surface.applySurfaceStyle
import app.ui.topbar.ActionMenuItem
import app.ui.topbar.TopBarActions
import app.util2.ImageSizeLimit
import app.video.controller.PlaybackController
import app.video.controller.PlayerHolder
import app.playback.state.PositionTracker
import kotlinx.collections.immutable.toImmutableList
import ui.icons.IconRegistry

/**
 * Builds the option list from the post's mode, saved flag and busy/retry state. Retry needs
 * canRetry and not busy, Save appears only while unsaved, and Share is always present. Edit is
 * hidden for ChoiceQuestionState modes and Make video for ImageGenerationMode. Example: image
 * mode, saved, canRetry, not busy gives Retry, Share, EditImageOption(true).
 */
@Composable
fun ColumnScope.showMediaMenu(
    isBusy: Boolean,
    post: MediaPost?,
    onOptionSelected: (MediaMenuSelection) -> Unit,
    modelId: ModelId?,
    canRetry: Boolean,
    enabled: Boolean,
) {
    // With a null post both values are null, so the mode matches neither type and both Edit and
    // Make video are added with a false flag.
    val mode = post?.details?.mode
    val detailsId = post?.details?.id
    // Keyed on the details id and the post, so a new post object gets a fresh derivation of its
    // saved flag.
    val isSaved by remember(detailsId, post) { derivedStateOf { post?.isSaved == true } }

    // The list is rebuilt only when one of these four keys changes; on other recompositions the
    // same immutable list is reused.
    val options = remember(isBusy, isSaved, canRetry, mode) {
        val showRetry = canRetry && !isBusy
        val isImageMode = mode is ImageGenerationMode
        val isVideoMode = mode is ChoiceQuestionState
        buildList {
            if (showRetry) add(RetryOption)
            if (!isSaved) add(SaveOption)
            add(ShareOption)
            if (!isVideoMode) add(EditImageOption(isImageMode))
            if (!isImageMode) add(MakeVideoOption(isVideoMode))
        }.toImmutableList()
    }

    // The chosen option is wrapped with the post and model id; the callback's second argument is
    // ignored.
    OptionsMenu(
        options,
        enabled,
        { option, _ -> onOptionSelected(MediaMenuSelection(option, post, modelId)) },
        true,
        null,
    )
}

/**
 * Every chip becomes exactly one ActionMenuItem whose click passes that chip back. A chip type not
 * listed still gets an entry, with an empty label and no icon.
 */
@Composable
fun showItemList(
    modifier: Modifier,
    conversationModel: List<ChoiceQuestionState>,
    onItemClick: (ChoiceQuestionState) -> Unit,
    anchor: @Composable () -> Unit,
) {
    val mapped = conversationModel.flatMap { chip ->
        val label = when (chip) {
            is ThumbsUpFeedback -> stringResource(R.string.thumbs_up)
            is ImageExpected -> stringResource(R.string.image_expected)
            is NoImageExpected -> stringResource(R.string.no_image_expected)
            is NoSearchExpected -> stringResource(R.string.no_search_expected)
            is SearchExpected -> stringResource(R.string.search_expected)
            else -> ""
        }
        val icon = when (chip) {
            is ThumbsUpFeedback -> IconRegistry.thumbsUp
            is ImageExpected -> IconRegistry.imageExpected
            is NoImageExpected -> IconRegistry.noImageExpected
            is NoSearchExpected -> IconRegistry.noSearchExpected
            is SearchExpected -> IconRegistry.searchExpected
            else -> null
        }
        listOf(ActionMenuItem(label, icon) { onItemClick(chip) })
    }

    val persistent = mapped.toImmutableList()

    TopBarActions.showDropdownMenu(persistent, modifier, false, anchor)
}

/**
 * A modal bottom sheet that calls onClick when dismissed and lays its content out in a LazyColumn.
 * It uses the subtle color of the theme colors, built from the current or system theme mode when
 * no explicit colors are provided.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showThemedSurface(
    onClick: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // Explicit theme colors win; otherwise they are built from the current (or system) theme mode.
    val colors = LocalThemeColors.current
        ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: systemThemeMode())
    ModalBottomSheet(
        onDismissRequest = onClick,
        containerColor = colors.subtleColor,
    ) {
        LazyColumn(content = content)
    }
}

/**
 * A 24dp touch strip with the bar drawn at its bottom. Positions are turned into fractions of the
 * width, clamped to 0..1; with a width of 300px, a tap at x=75 gives 0.25. A tap commits at once
 * through onPlayPause. A drag reports each move through onSeek and commits only when it ends.
 */
@Composable
fun showPlaybackControls(
    onClick: () -> Float,
    scrubberProgress: Boolean,
    modifier: Modifier,
    onPlayPause: (Float) -> Unit,
    onSeek: (Float?) -> Unit,
) {
    Box(
        modifier = modifier
            .height(24.dp)
            .pointerInput(Unit) {
                detectTapGestures { offset ->
                    onPlayPause((offset.x / size.width).coerceIn(0f, 1f))
                }
            }
            .pointerInput(Unit) {
                // Holds the last dragged fraction so that onDragEnd can commit it. A cancelled
                // drag only clears the drag state through onSeek(null) and never seeks.
                var fraction = 0f
                detectHorizontalDragGestures(
                    onDragEnd = {
                        onPlayPause(fraction)
                        onSeek(null)
                    },
                    onDragCancel = { onSeek(null) },
                ) { change, _ ->
                    fraction = (change.position.x / size.width).coerceIn(0f, 1f)
                    onSeek(fraction)
                }
            },
        contentAlignment = Alignment.BottomCenter,
    ) {
        showProgressBar(onClick, scrubberProgress)
    }
}

/**
 * The bar grows from 3dp to 6dp over 150ms while config is true. Its white fill is progress times
 * width: with 400px and 0.5 it is 200px wide.
 */
@Composable
fun showProgressBar(
    onClick: () -> Float,
    config: Boolean,
) {
    val barHeight by animateDpAsState(
        targetValue = if (config) 6.dp else 3.dp,
        animationSpec = tween(150),
        label = "progress_bar_height",
    )
    val exoDividerModifier = Modifier
        .fillMaxWidth()
        .height(barHeight)
    Box(
        exoDividerModifier.drawBehind {
            // onClick is read inside drawBehind, so a progress change only redraws and does not
            // recompose. The value is not clamped here and must already be in 0..1.
            drawRect(color = Color.White, size = Size(size.width * onClick(), size.height))
        },
    )
}

/**
 * A one-item menu that copies promptText to the clipboard as plain text with a null label and then
 * dismisses. If the clipboard service is unavailable nothing is copied, but the menu still closes.
 */
@Composable
fun showActionBanner(
    barVisible: Boolean,
    promptText: String,
    clickModifiers: () -> Unit,
) {
    val context = LocalContext.current
    DropdownMenu(
        expanded = barVisible,
        onDismissRequest = clickModifiers,
        shape = menuShape(),
    ) {
        DropdownMenuItem(
            text = { Text(stringResource(android.R.string.copy)) },
            onClick = {
                context.getSystemService(ClipboardManager::class.java)
                    ?.setPrimaryClip(ClipData.newPlainText(null, promptText))
                clickModifiers()
            },
        )
    }
}

/**
 * Only a video state whose duration config is a VideoVariant shows the length picker; the image
 * edit state adds nothing.
 */
@Composable
fun showMediaContent(mediaPageState: MediaPromptState, jobDurationSec: Int, callbacks: (Int) -> Unit) {
    when (mediaPageState) {
        is VideoPromptState -> {
            val duration = mediaPageState.videoDurationConfig
            if (duration is VideoVariant) VideoLengthPicker(duration, jobDurationSec, callbacks)
        }
        is ImageEditState -> Unit
    }
}

/**
 * The row is shown only while sending is enabled. It slides in from its own full height below over
 * 220ms and vanishes without an exit animation.
 */
@Composable
fun showInputBottomRow(
    inputState: ImagineTextFieldController,
    isActiveMedia: MediaPromptState,
    mediaTypeLabel: Int,
    canMarkClickable: (Int) -> Unit,
    pagerActive: (MediaPromptEvent) -> Unit,
) {
    val modifier = Modifier.fillMaxWidth()
    val enabled = isActiveMedia.isSendEnabled()

    AnimatedVisibility(
        visible = enabled,
        modifier = modifier,
        enter = slideInVertically(animationSpec = tween(220)) { it },
        exit = ExitTransition.None,
        label = "single_media_input_bottom_row",
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            showMediaContent(isActiveMedia, mediaTypeLabel, canMarkClickable)
            // The weighted spacer pushes the send button to the end of the row.
            Spacer(Modifier.weight(1f))
            SendButton(onClick = { emitTextInput(isActiveMedia, inputState.text, pagerActive) })
        }
    }
}

/**
 * Renders nothing when there is no active media. Otherwise it wires the shared text controller
 * into every slot of the field, so all send paths read the same text.
 */
@Composable
fun showSingleMediaInput(
    activeMedia: MediaPromptState?,
    mediaTypeLabel: Int,
    onVideoLengthSelected: (Int) -> Unit,
    onInputEvent: (MediaPromptEvent) -> Unit,
    modifier: Modifier = Modifier,
    content: String?,
    canSend: Boolean,
) {
    if (activeMedia == null) return

    showMediaInputEffects(activeMedia, onInputEvent)

    // Keeps the input above both the keyboard and the navigation bar.
    val maxWidth = max(ImageSizeLimit.width, DarkThemeColors.maxWidth)

    // A fresh text field state per media type.
    val cacheKey = remember(activeMedia) { activeMedia::class.simpleName }
    // Switching between video and image edit changes the class name and so creates a new
    // controller. Changes within the same type keep the typed text.
    val textFieldController = key(cacheKey) { rememberImagineTextFieldController(content) }

    // Rebuilt on every composition from the current content and canSend.
    val imagineTextFieldState = ImagineTextFieldState(content, canSend)

    // Only the image edit state offers an existing prompt; in every other case there is no leading
    // chip.
    val priceText = (activeMedia as? ImageEditState)?.existingPrompt

    Row(
        modifier = modifier
            .padding(bottom = maxWidth)
            .padding(12.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the chip copies the existing prompt into the field.
        val leadingContent: (@Composable () -> Unit)? = priceText?.let { prompt ->
            { showPromptButton(prompt, onClick = { textFieldController.setText(prompt) }) }
        }

        // Reading the line count here makes the trailing icon recompose as the text wraps onto
        // more lines.
        val lineCount = textFieldController.lineCount.intValue
        // Image edit always gets the trailing icon. Video gets it only when its duration config is
        // not a VideoVariant, which is exactly when the bottom row shows no length picker.
        val trailingContent: (@Composable () -> Unit)? = when (activeMedia) {
            is VideoPromptState -> {
                if (activeMedia.videoDurationConfig !is VideoVariant) {
                    { TrailingPromptIcon(lineCount, 0.dp) }
                } else {
                    null
                }
            }
            is ImageEditState -> {
                { TrailingPromptIcon(lineCount, 0.dp) }
            }
        }

        // The in-field send button exists only while sending is disabled; when sending is enabled,
        // the button in the bottom row is used instead.
        val sendContent: (@Composable () -> Unit)? = if (activeMedia.isSendEnabled()) {
            null
        } else {
            // Composition locals must be read here, in composable scope, because the onClick
            // lambda runs outside composition.
            val focusManager = LocalFocusManager.current
            val keyboardController = LocalSoftwareKeyboardController.current
            {
                SendButton(onClick = {
                    emitTextInput(activeMedia, textFieldController.text, onInputEvent)
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            }
        }

        ImagineTextField(
            textFieldController,
            { showMediaTypeTitle(activeMedia) },
            Modifier.fillMaxWidth(),
            imagineTextFieldState,
            leadingContent,
            trailingContent,
            sendContent,
            {
                showInputBottomRow(
                    textFieldController,
                    activeMedia,
                    mediaTypeLabel,
                    onVideoLengthSelected,
                    onInputEvent,
                )
            },
        )
    }
}

@Composable
fun showMediaTypeTitle(
    mediaPageState: MediaPromptState,
) {
    Text(
        text = when (mediaPageState) {
            is VideoPromptState -> stringResource(R.string.title_video_prompt)
            is ImageEditState -> stringResource(R.string.media_prompt_header)
        },
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * A single-line, ellipsized prompt chip: a tap runs onClick and a long press opens the copy menu.
 * The border and clip come before the click handling so the ripple is clipped to the card shape.
 * The padding comes last so the background also covers it. The Box anchors the dropdown to the
 * chip.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showPromptButton(
    promptText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    surfaceStyle: SurfaceStyle? = null,
) {
    var showMenu by remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .wrapContentSize(Alignment.TopStart)
                .animateContentSize()
                .border(1.dp, outlineColor(), cardShape())
                .clip(cardShape())
                .combinedClickable(onLongClick = { showMenu = true }, onClick = onClick)
                .let { clickableModifier ->
                    if (surfaceStyle != null) {
                        clickableModifier.applySurfaceStyle(surfaceStyle)
                    } else {
                        val colors = LocalThemeColors.current
                            ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: systemThemeMode())
                        clickableModifier.background(colors.subtleColor)
                    }
                }
                .padding(16.dp),
        ) {
            Text(
                text = promptText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        showActionBanner(showMenu, promptText, { showMenu = false })
    }
}

/**
 * rememberUpdatedState lets the running effect see the latest state and callback without
 * restarting. The effect restarts only when the collected keyboard state value changes, and then
 * it hands focus, state and callback to update.
 */
@Composable
fun showMediaInputEffects(mediaPageState: MediaPromptState, textModifier: (MediaPromptEvent) -> Unit) {
    val currentTextModifier = rememberUpdatedState(textModifier)
    val currentMediaPageState = rememberUpdatedState(mediaPageState)
    val keyboardState = collectState(ImageSizeLimit.current)
    val focusManager = LocalFocusManager.current

    LaunchedEffect(keyboardState.value) {
        keyboardState.value.update(focusManager, currentMediaPageState.value, currentTextModifier.value)
    }
}

/**
 * Both branches trim the text before sending, and an empty or all-blank input is still sent as an
 * empty string.
 */
fun emitTextInput(mediaPageState: MediaPromptState, content: String, textModifier: (MediaPromptEvent) -> Unit) {
    when (mediaPageState) {
        is VideoPromptState -> textModifier(VideoPromptSend(content.trim()))
        is ImageEditState -> textModifier(OnImageEditPromptSend(content.trim()))
    }
}

/**
 * The position tracker and its polling are tied to the player instance, so a new player gets a new
 * tracker and restarts the poll. The effect is cancelled when this leaves composition.
 */
@Composable
fun showExoPlayerControls(
    videoPlaybackController: PlaybackController,
    modifier: Modifier,
) {
    val exoPlayer = (videoPlaybackController.player as PlayerHolder).get()
    val positionTracker = remember(exoPlayer) { PositionTracker(exoPlayer) }
    LaunchedEffect(exoPlayer) { positionTracker.pollPosition() }

    var isDragging by remember { mutableStateOf(false) }
    var dragValue by remember { mutableFloatStateOf(0f) }

    // While dragging the scrubber follows the finger, otherwise the player position.
    val targetProgress = if (isDragging) {
        dragValue
    } else if (positionTracker.duration.longValue > 0L) {
        (positionTracker.position.longValue.toFloat() / positionTracker.duration.longValue).coerceIn(0f, 1f)
    } else {
        0f
    }

    // A zero-length tween while dragging makes the bar follow the finger exactly; otherwise a
    // 100ms tween smooths out the steps between polls.
    val position by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = if (isDragging) tween(0) else tween(100),
        label = "scrubber_progress",
    )

    // The committed fraction is scaled by the tracked duration, so 0.25 of 120000 seeks to 30000.
    // dragValue keeps that fraction until the drag flag clears.
    showPlaybackControls(
        onClick = { position },
        scrubberProgress = isDragging,
        modifier = modifier,
        onPlayPause = { fraction ->
            dragValue = fraction
            videoPlaybackController.seekTo((fraction * positionTracker.duration.longValue).toLong())
        },
        onSeek = { fraction ->
            if (fraction == null) {
                isDragging = false
            } else {
                isDragging = true
                dragValue = fraction
            }
        },
    )
}

/**
 * Copies the uris in list order into an ArrayList sized in advance; an empty list gives an empty
 * ArrayList.
 */
fun List<MediaAttachment>.toUriList(): ArrayList<Uri> =
    mapTo(ArrayList(size)) { it.uri }
