/*
 * Draws a collapsible card for a response's reasoning text, with a header showing live or final
 * thinking time and a chevron. ThinkingContent draws only for TEXT_RESPONSE items whose reasoning
 * is non-empty and not hidden. Tapping the header calls onToggle, while the chevron and the body
 * both follow item.isExpanded, which this code only reads. While collapsed and in progress, a
 * height-capped preview auto-scrolls to the newest text and bumps a tick for
 * ReasoningScrollEffect. When expanded, the full text goes through ReasoningMessage, which layers
 * a resolved typography style onto LocalTextStyle before calling ReasoningMessageContent.
 */
package app.ui.thinking

import app.chat4.AnimatedContentState
import app.chat4.ResponseKind
import app.sharedtransition.ui.LocalContextKey
import app.sharedtransition.ui.LocalHorizonTypography
import app.sharedtransition.ui.LocalShapeFactory
import app.sharedtransition.ui.create
import app.ui.context
import app.ui.effects.ReasoningScrollEffect
import app.ui.icons.AppIcons
import app.ui.modifier.fadingEdge
import app.ui.shapes.cardShape
import app.ui.theme.appColors
import app.ui.theme.appTypography
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime

/**
 * The opt-in is needed because Clock.System and the Instant subtraction used for the header
 * durations are experimental in kotlin.time.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun ThinkingContent(
    item: AnimatedContentState,
    isThinking: Boolean,
    showDivider: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    onToggle: () -> Unit = {},
) {
    val text = item.reasoning
    // A null reasoning, an empty one or a hidden item renders nothing at all, with no placeholder
    // or empty card.
    if (text != null) {
        if (text.length > 0 && !item.isHidden()) {
            // Items of any other ResponseKind also render nothing from this composable.
            if (item.kind == ResponseKind.TEXT_RESPONSE) {
                // The border and the clip share cardShape so the content cannot draw past the
                // rounded border, and animateContentSize smooths height changes from toggling or
                // from streamed text.
                Column(
                    modifier =
                        modifier
                            .padding(bottom = 12.dp)
                            .fillMaxWidth(1f)
                            .border(1.dp, appColors().border, cardShape())
                            .clip(cardShape())
                            .animateContentSize(),
                ) {
                    // Because clickable comes before padding, the whole padded header area,
                    // including the collapsed preview, is the tap target.
                    Column(
                        modifier =
                            Modifier
                                .clickable { onToggle() }
                                .padding(horizontal = 16.dp)
                                .padding(vertical = 12.dp),
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The current time is read during composition and is not state, so the
                            // elapsed label only changes when something else recomposes this row,
                            // such as new reasoning text.
                            val currentTime = Clock.System.now()
                            val startedAt = item.thinkingStartedAt
                            val localText =
                                when {
                                    // Seconds are truncated, so a start at 10.0s and a now of
                                    // 17.9s gives "Thinking 7s".
                                    item.isInProgress() && startedAt != null ->
                                        "Thinking " + (currentTime - startedAt).toLong(DurationUnit.SECONDS) + "s"

                                    item.isInProgress() -> "Thinking..."

                                    // A finished item with a start time prefers the recorded end
                                    // time, for example a start at 3s and an end at 15s gives
                                    // "Thought for 12s"; with no end time it measures up to now,
                                    // so the number keeps growing on each recomposition.
                                    startedAt != null -> {
                                        val endTime = item.thinkingEndedAt
                                        val finalDuration =
                                            if (endTime != null) {
                                                endTime - startedAt
                                            } else {
                                                currentTime - startedAt
                                            }
                                        "Thought for " + finalDuration.toLong(DurationUnit.SECONDS) + "s"
                                    }

                                    else -> "Thoughts"
                                }
                            // The indicator animates in while in progress and out once thinking
                            // stops, so the label shifts position accordingly.
                            AnimatedVisibility(visible = item.isInProgress()) {
                                ThinkingIndicator()
                            }
                            Text(
                                text = localText,
                            )
                            // The weighted spacer takes all leftover width and pushes the chevron
                            // to the trailing edge.
                            Spacer(modifier = Modifier.weight(1f))
                            Icon(
                                imageVector =
                                    if (item.isExpanded) {
                                        AppIcons.ChevronUp
                                    } else {
                                        AppIcons.ChevronDown
                                    },
                                contentDescription = null,
                                tint = appColors().iconTint,
                            )
                        }
                        // While reasoning streams in collapsed state, show a faded, auto-scrolled preview.
                        if (!item.isExpanded && item.isInProgress()) {
                            // The box caps the preview at 100dp, and BottomStart keeps the text
                            // anchored at the bottom while it is shorter than that cap.
                            Box(
                                modifier =
                                    Modifier
                                        .fillMaxWidth(1f)
                                        .sizeIn(maxHeight = 100.dp),
                                contentAlignment = Alignment.BottomStart,
                            ) {
                                val scrollState = rememberScrollState()
                                // The gradient is transparent at the top and bottom and opaque in
                                // the middle.
                                val fadeBrush =
                                    Brush.verticalGradient(
                                        0f to Color.Transparent,
                                        0.5f to Color.Black,
                                        1f to Color.Transparent,
                                    )
                                // With scrolling disabled, the user cannot drag the preview; only
                                // the effect below moves it.
                                Text(
                                    text = text,
                                    modifier =
                                        Modifier
                                            .fillMaxWidth(1f)
                                            .fadingEdge(fadeBrush)
                                            .verticalScroll(scrollState, enabled = false),
                                    style = appTypography().body.copy(fontSize = 12.sp),
                                )
                                // This counter survives recomposition but restarts at zero
                                // whenever the preview leaves composition, on expanding or when
                                // thinking ends.
                                val scrollTick = remember { mutableIntStateOf(0) }
                                LaunchedEffect(Unit) {
                                    // Each time growing text raises maxValue, the flow emits and
                                    // the preview animates to the bottom; the LaunchedEffect runs
                                    // for as long as the preview stays composed.
                                    snapshotFlow { scrollState.maxValue }.collect { maxValue ->
                                        scrollState.animateScrollTo(maxValue)
                                        scrollTick.intValue++
                                    }
                                }
                                // After each auto-scroll the new tick value and the caller's
                                // isLast flag are passed to ReasoningScrollEffect.
                                ReasoningScrollEffect(scrollTick.intValue, isLast)
                            }
                        }
                    }
                    if (item.isExpanded) {
                        // The expanded body always passes isLast = true and plain text, whatever
                        // isLast the caller gave ThinkingContent.
                        ReasoningMessage(
                            reasoningMessage = text,
                            isThinking = isThinking,
                            showDivider = showDivider,
                            isLast = true,
                            modifier =
                                Modifier
                                    .padding(bottom = 16.dp)
                                    .padding(horizontal = 16.dp),
                            isRichText = false,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders reasoning text through ReasoningMessageContent inside a text style merged with a
 * typography resolved from composition locals.
 */
@Composable
fun ReasoningMessage(
    reasoningMessage: String,
    isThinking: Boolean,
    showDivider: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    isRichText: Boolean = false,
) {
    val textStyle = LocalTextStyle.current
    // This uses LocalHorizonTypography when one is provided, and otherwise builds one from
    // LocalShapeFactory with LocalContextKey or, if that is null, context().
    val typography =
        LocalHorizonTypography.current
            ?: LocalShapeFactory.current.create(LocalContextKey.current ?: context())
    // In merge, the fields the typography sets override the ambient style, and fields it leaves
    // unset keep their ambient values.
    CompositionLocalProvider(LocalTextStyle provides textStyle.merge(typography.textStyle)) {
        ReasoningMessageContent(
            modifier = modifier,
            reasoningMessage = reasoningMessage,
            isRichText = isRichText,
            isThinking = isThinking,
            showDivider = showDivider,
            isLast = isLast,
        )
    }
}
