/*
 * Provides shared Compose pieces for the imagine screens: Coil image wrappers, titled clickable
 * rows, a copyable text label, a decorated prompt text field, video HD and mute controls with a
 * progress fallback, and small coroutine helpers. The prompt field takes an ImagineTextFieldState,
 * usually built by rememberSearchState, plus an ImagineTextFieldInput. It copies new external text
 * into the field, requests focus on demand, and writes focus changes back into state.isFocused.
 * ToggleSettingsRow then reads that flag to draw the decoration. TitledButton and TitledItem both
 * delegate to TitledCard and differ only in vertical alignment.
 */
package app.imagine.ui2

import ai.x.grom.R
import android.content.ClipData
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.VideoPost
import ui.icons.Icon
import app.icons.IconImage
import app.theme.LocalAppColors
import app.theme.LocalAppColorsFactory
import app.theme.LocalAppTypography
import app.theme.LocalAppTypographyFactory
import app.theme.LocalThemeConfig
import app.sharedtransition.ui.Palette
import app.theme.appColors
import app.theme.appTypography
import app.theme.defaultThemeConfig
import app.theme.textFieldBorderColor
import app.theme.textFieldColors
import app.theme.textFieldShape
import app.video.HdToggleButton
import app.video.LocalVolumeController
import app.video.MuteButton
import app.video.ProgressState
import app.video.rememberAnimatedProgress
import app.video.shouldHideVideoControls
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Wraps AsyncImage with fixed rendering: full opacity, no color filter, low filter quality and
 * clipping to bounds. The optional onState callback is forwarded, so the caller sees each painter
 * state change.
 */
@Composable
fun showAndroidItem(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        transform = AsyncImagePainter.DefaultTransform,
        onState = onState,
        alignment = alignment,
        contentScale = contentScale,
        alpha = 1.0f,
        colorFilter = null,
        filterQuality = FilterQuality.Low,
        clipToBounds = true,
    )
}

/**
 * Unlike showAndroidItem, this can draw a placeholder while loading and a painter on failure. Only
 * success is reported back, because the loading and error callbacks are passed as null.
 */
@Composable
fun showAndroidItemWithSecondary(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    placeholder: Painter?,
    error: Painter? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    contentScale: ContentScale,
    colorFilter: ColorFilter? = null,
) {
    // The error painter doubles as the fallback painter.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = error,
        onLoading = null,
        onSuccess = onSuccess,
        onError = null,
        alignment = Alignment.Center,
        contentScale = contentScale,
        alpha = 1.0f,
        colorFilter = colorFilter,
        filterQuality = FilterQuality.Low,
        clipToBounds = true,
    )
}

/**
 * Centers the icon against the text block and defaults to 12dp padding on every side.
 */
@Composable
fun TitledButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Icon? = null,
    subtitle: String? = null,
    padding: PaddingValues = PaddingValues(12.dp),
) {
    // Arguments are positional, so their order must match TitledCard's parameters: title,
    // subtitle, icon, onClick, padding, alignment, modifier.
    TitledCard(title, subtitle, icon, onClick, padding, Alignment.CenterVertically, modifier)
}

@Composable
fun TitledCard(
    title: String,
    subtitle: String?,
    icon: Icon?,
    onClick: () -> Unit,
    padding: PaddingValues,
    verticalAlignment: Alignment.Vertical,
    modifier: Modifier,
) {
    // clickable comes before padding, so the padded area is part of the touch target, and the row
    // always spans the full width.
    Row(
        modifier = modifier.clickable(onClick = onClick).fillMaxWidth().padding(padding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = verticalAlignment,
    ) {
        if (icon != null) {
            // Uses LocalAppColors when provided; otherwise builds colors from the factory using
            // the local theme config, or the default config when that is null.
            val colors = LocalAppColors.current
                ?: LocalAppColorsFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
            IconImage(icon, null, Modifier.size(24.dp), colors.textPrimary)
        }
        // weight(1f) gives the text column whatever width is left after the 24dp icon and the 12dp
        // spacing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = title, color = appColors().textPrimary, style = appTypography().body)
            // A null subtitle emits no second Text, so the 8dp gap disappears as well.
            if (subtitle != null) {
                Text(text = subtitle, color = appColors().textSecondary, style = appTypography().caption)
            }
        }
    }
}

/**
 * Shows at most three lines and ellipsizes the rest.
 */
@Composable
fun FocusRequestField(text: String, focusRequester: FocusRequester, modifier: Modifier = Modifier) {
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    // stringResource is composable, so the label is resolved here rather than inside the click
    // lambda.
    val copyLabel = stringResource(R.string.copy_text)
    // Long press copies the text, a plain click moves focus to the field.
    val onLongClick: () -> Unit = remember(copyLabel, text, clipboard, scope) {
        {
            // setClipEntry is a suspend call, so it runs in the composition's scope and is
            // cancelled if this text leaves composition. Because text is a remember key, the
            // lambda always copies the current text.
            scope.launch {
                clipboard.setClipEntry(ClipData.newPlainText(copyLabel, text).toClipEntry())
            }
        }
    }
    // Keyed only on the requester, so the same lambda survives text changes.
    val onClick: () -> Unit = remember(focusRequester) {
        { focusRequester.requestFocus() }
    }
    Text(
        text = text,
        modifier = modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}

/**
 * Owns no text state itself: text and focus live in the passed state, while input carries one-off
 * requests from outside.
 */
@Composable
fun EditableTextField(
    state: ImagineTextFieldState,
    placeholder: @Composable () -> Unit,
    modifier: Modifier,
    input: ImagineTextFieldInput = ImagineTextFieldInput("", false),
    label: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    bottomContent: (@Composable ColumnScope.() -> Unit)?,
) {
    val typography = LocalAppTypography.current
        ?: LocalAppTypographyFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
    // Text takes the ambient content color, and the cursor brush below reuses that same color.
    val textStyle = typography.body.copy(color = LocalContentColor.current)
    val interactionSource = remember { MutableInteractionSource() }
    // Records the last input.text pushed into the field, so user edits are not overwritten on
    // recomposition. Example: input "cat" differs from the recorded "", so the field becomes "cat"
    // with the cursor at the end. The user then types "cats", but input is still "cat", so nothing
    // is reset. A later input of "dog" overwrites the field. An initial input of "" changes
    // nothing.
    val appliedInputText = rememberSaveable { mutableStateOf("") }
    LaunchedEffect(input.text, state.textFieldState) {
        if (input.text != appliedInputText.value) {
            appliedInputText.value = input.text
            state.textFieldState.setTextAndPlaceCursorAtEnd(input.text)
        }
    }
    // The effect reruns only when the flag changes, so focus is requested on a change to true, not
    // on every recomposition while it stays true.
    LaunchedEffect(input.requestFocus) {
        if (input.requestFocus == true) {
            state.focusRequester.requestFocus()
        }
    }
    KeyboardFocusEffect(state.isFocused)
    // The field grows from one line up to six lines.
    val lineLimits = TextFieldLineLimits.MultiLine(1, 6)
    val cursorBrush = SolidColor(textStyle.color)
    // Clipping comes before the caller's modifier, and the border is drawn with the same shape.
    // onFocusChanged keeps state.isFocused in sync, and the decorator and KeyboardFocusEffect read
    // that value.
    BasicTextField(
        state = state.textFieldState,
        modifier = Modifier.clip(textFieldShape()).then(modifier)
            .focusRequester(state.focusRequester)
            .border(0.5.dp, textFieldBorderColor(), textFieldShape())
            .onFocusChanged { state.isFocused = it.isFocused },
        inputTransformation = PromptInputTransformation(),
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        lineLimits = lineLimits,
        onTextLayout = { getResult -> state.onTextLayout(getResult) },
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorator = TextFieldDecorator { innerTextField ->
            ToggleSettingsRow(
                innerTextField,
                interactionSource,
                state.textFieldState.text.isEmpty(),
                state.isFocused,
                placeholder,
                label,
                leadingIcon,
                trailingIcon,
                bottomContent,
            )
        },
    )
}

/**
 * Puts the Material decoration box and optional bottomContent in a full-width column, with
 * bottomContent below the box.
 */
@Composable
fun ToggleSettingsRow(
    innerTextField: @Composable () -> Unit,
    interactionSource: MutableInteractionSource,
    showPlaceholder: Boolean,
    isFocused: Boolean,
    placeholder: @Composable () -> Unit,
    label: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    bottomContent: (@Composable ColumnScope.() -> Unit)?,
) {
    Column(Modifier.fillMaxWidth()) {
        val colors = textFieldColors()
        // Tighter padding while an unfocused field shows its label.
        val contentPadding = if (label != null && !isFocused) 4.dp else 12.dp
        TextFieldDefaults.DecorationBox(
            // Only emptiness matters here: it decides where the label sits.
            value = if (showPlaceholder) "" else " ",
            innerTextField = { innerTextField() },
            enabled = true,
            singleLine = false,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            label = label,
            placeholder = {
                if (showPlaceholder) {
                    placeholder()
                }
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors,
            contentPadding = PaddingValues(contentPadding),
            container = { TextFieldContainer(interactionSource) },
        )
        // bottomContent receives the column's scope, so it can use ColumnScope modifiers.
        bottomContent?.invoke(this)
    }
}

/**
 * Shows playback controls only once progress is complete; before that it shows the percentage in
 * the bottom-end corner.
 */
@Composable
fun BoxScope.HdMuteControl(
    post: VideoPost,
    volume: Float?,
    isHd: Boolean,
    onHdToggle: () -> Unit,
    onMuteChanged: (Boolean) -> Unit,
) {
    // When controls are hidden, nothing is emitted, not even the percentage.
    if (shouldHideVideoControls()) {
        return
    }
    val progress = post.progress
    // This is an exact comparison: 0.999f still shows the percentage label.
    if (progress == 1.0f) {
        // The HD toggle appears only for posts with an HD variant and sits bottom-start, slightly
        // higher than the mute button.
        if (post.hdVariant != null) {
            HdToggleButton(
                modifier = Modifier.align(Alignment.BottomStart).padding(horizontal = 12.dp).padding(bottom = 20.dp),
                onClick = onHdToggle,
                isHd = isHd,
            )
        }
        val volumeController = LocalVolumeController.current
        // Only the nullness of volume is used here: null means the post has no audio.
        val hasAudio = volume != null
        // The volume controller is updated before the caller hears of the change, and the lambda
        // is rebuilt only when either dependency changes.
        val onMutedChange: (Boolean) -> Unit = remember(onMuteChanged, volumeController) {
            { muted ->
                volumeController.setMuted(muted)
                onMuteChanged(muted)
            }
        }
        MuteButton(
            hasAudio,
            volumeController,
            onMutedChange,
            Modifier.align(Alignment.BottomEnd).padding(horizontal = 12.dp).padding(bottom = 16.dp),
        )
    } else {
        val modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp)
        PercentageLabel(progress, post.progressState, modifier)
    }
}

@Composable
fun TitledItem(
    title: String,
    subtitle: String?,
    icon: Icon?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(12.dp),
) {
    TitledCard(title, subtitle, icon, onClick, padding, Alignment.Top, modifier)
}

/**
 * Shows the animated progress as a whole-number percentage, truncated rather than rounded.
 * Example: 0.456 becomes 45.6, which shows as "45%".
 */
@Composable
fun PercentageLabel(progress: Float, progressState: ProgressState, modifier: Modifier) {
    val displayed = rememberAnimatedProgress(progress, progressState.value)
    Box(modifier.padding(horizontal = 12.dp)) {
        Text(
            text = "${(displayed * 100).toInt()}%",
            color = Palette.OnMedia,
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Returns results in list order. If any deferred fails, awaitAll throws instead of returning.
 */
suspend fun <T> awaitAllAsync(deferreds: ArrayList<Deferred<T>>): List<T> {
    if (deferreds.isEmpty()) {
        return emptyList()
    }
    // Non-empty case; the empty case returns early above without suspending.
    return deferreds.awaitAll()
}

// Joins each job in turn.
suspend fun startAllSuspending(jobs: Collection<Job>) {
    // join starts a lazy job that has not started yet, and returns normally even if the job failed
    // or was cancelled.
    for (job in jobs) {
        job.join()
    }
}

// Joins each job in turn.
suspend fun startAllSuspendingArray(jobs: Array<out Job>) {
    // Same as startAllSuspending, but takes an array of jobs instead of a collection.
    for (job in jobs) {
        job.join()
    }
}

/**
 * initialText is used only when the text state is first created; later calls with other text do
 * not change it.
 */
@Composable
fun rememberSearchState(initialText: String = ""): ImagineTextFieldState {
    val textFieldState = rememberTextFieldState(initialText)
    val focusRequester = remember { FocusRequester() }
    // The FocusRequester is created once, and the wrapper is rebuilt only if the text field state
    // instance changes.
    return remember(textFieldState) { ImagineTextFieldState(textFieldState, focusRequester) }
}
