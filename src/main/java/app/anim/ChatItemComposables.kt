/*
 * Renders one chat entry in Compose. renderChatItem takes the entry's message and emits, in this
 * order inside the caller's column: a pending-state block, content chosen by the message type's
 * ordinal, quick-action chips, the text body from renderTimingInfo, an optional footnote and
 * optional suggestions. renderTimingInfo builds a rich-text style from theme colors and fonts,
 * remembers it keyed on those inputs, and picks left-to-right or right-to-left layout from the
 * text itself. messageItems resolves a bit mask of defaults and adds one keyed lazy-list item per
 * call. The other members are static pass-throughs to platform canvas calls, an
 * application-context cast and a string builder.
 */
package app.anim

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barchart.CodeBlockStyle
import app.barchart.MaxWidth
import app.barchart.ParagraphSpacing
import app.barchart.RichTextStyle
import app.barchart.TableDefaults
import app.barchart.TableStyle
import app.callbacks.ClickCallback
import app.chat4.ChatItem
import app.chat4.ResponseType
import app.compose.lambdas.PendingMessageLambda
import app.core.ChatApplication
import app.deepsearch.ui.DeepSearchContent
import app.lifecycle.SuggestionLambdas
import app.responses.ResponseCards
import app.richtext.InlineStyles
import app.sharedtransition.ui.Dimens
import app.sharedtransition.ui.LocalAppFonts
import app.sharedtransition.ui.LocalAppFontsFactory
import app.sharedtransition.ui.LocalThemeMode
import app.sharedtransition.ui.SharedAnimationScope
import app.sharedtransition.ui.ThemeMode
import app.theme2.codeBlockShape
import app.ui.compose.QuickActionChip
import app.ui.thinking.ThinkingContent
import app.ui.thinking.ThinkingStatus
import app.ui5.ActionCallback
import com.google.android.gms.internal.measurement.O1
import java.text.Bidi

object ChatItemComposables {

    /**
     * Returns before emitting anything when the item has no message, so none of the blocks below
     * run for such items. isLatest reaches only the pending block, while sendEvent and
     * onInteraction feed the click callbacks.
     */
    @JvmStatic
    @Composable
    fun ColumnScope.renderChatItem(
        sharedAnimationScope: SharedAnimationScope,
        chatItem: ChatItem,
        onInteraction: () -> Unit,
        isLatest: Boolean,
        isStreaming: Boolean,
        containerWidth: Float,
        isExpanded: Boolean,
        isInteractive: Boolean,
        sendEvent: (Any?) -> Unit,
        onSuggestionClicked: (Any?, Any?) -> Unit,
        onPillClicked: (Any?, Any?) -> Unit,
        onQuickActionClicked: (Any?) -> Unit,
        showDetails: Boolean,
        isSelectable: Boolean,
        isHighlighted: Boolean,
    ) {
        // If no message data, don't render anything
        val message = chatItem.message ?: return

        // rememberComposableLambda keeps one lambda instance under this key across recompositions
        // and refreshes the values it captures. The lambda is built whether or not the message is
        // pending.
        O1.e(
            message.isPending(),
            content = rememberComposableLambda(
                -732152519,
                true,
                PendingMessageLambda(message, sharedAnimationScope, isStreaming, isHighlighted, sendEvent, isLatest),
            ),
        )

        // Route to appropriate content based on message type
        when (message.type.ordinal) {
            // Matching on ordinal ties each branch to the declaration order of the type's
            // constants, so reordering those constants changes which branch runs. Ordinal 2 stacks
            // the thinking block above the deep-search block. Each block gets its own remembered
            // callback, which is rebuilt only when sendEvent or onInteraction changes.
            2 -> {
                val onThinkingClick = remember(sendEvent, onInteraction) { ClickCallback(sendEvent, onInteraction, 5) }
                ThinkingContent(message, isExpanded, isStreaming, isInteractive, null, onThinkingClick)
                val onDeepSearchClick = remember(sendEvent, onInteraction) { ClickCallback(sendEvent, onInteraction, 6) }
                DeepSearchContent(
                    message,
                    isInteractive,
                    showDetails,
                    null,
                    containerWidth,
                    onDeepSearchClick,
                    onPillClicked,
                )
            }
            1, 3 -> {
                // Cards take 60% of the container width; for example, a width of 400 gives 240.
                val cardWidth = containerWidth * 0.6f
                // Only whether a pill action exists is passed on, not the action itself.
                val hasPillAction = chatItem.pillAction != null
                val onCardClick = remember(sendEvent, onInteraction) { ClickCallback(sendEvent, onInteraction, 4) }
                ResponseCards(message, onPillClicked, null, cardWidth, onCardClick, hasPillAction)
            }
            // Ordinal 4 shows a status line and has no click handling.
            4 -> ThinkingStatus(message)
            else -> {
                // No content for other types
            }
        }

        // Runs for every message type, including types that drew nothing above. Compose matches
        // remember calls in a loop by position, and keying on action builds a new callback when
        // the action at a position changes.
        for (action in message.quickActions) {
            val onActionClick = remember(onQuickActionClicked, action) {
                ActionCallback(onQuickActionClicked, 13, action)
            }
            QuickActionChip(action, onActionClick, Modifier.padding(bottom = 12.dp))
        }

        // Draws the text body only for non-pending text responses; the checks are inside
        // renderTimingInfo.
        renderTimingInfo(chatItem, isExpanded, isStreaming, showDetails, isSelectable, isHighlighted, sendEvent)

        // The footnote string comes from a fixed resource id and sits 16 dp below the content
        // before it.
        if (message.showsFootnote) {
            Text(
                text = stringResource(2131821091),
                modifier = Modifier.padding(top = 16.dp),
                color = O1.c0().d,
                style = O1.o0().i,
            )
        }

        // The flag handed on is true when the message has any suggestions or any related
        // questions. Nothing here runs unless the item itself allows suggestions.
        if (chatItem.showSuggestions) {
            O1.e(
                message.suggestions.isNotEmpty() || message.relatedQuestions.isNotEmpty(),
                content = rememberComposableLambda(
                    -403347189,
                    true,
                    SuggestionLambdas(3, message, onSuggestionClicked),
                ),
            )
        }
    }

    /**
     * Renders the message body as styled rich text, but only when the message exists, is not
     * pending and has the TEXT_RESPONSE response type; otherwise it emits nothing.
     */
    @JvmStatic
    @Composable
    fun renderTimingInfo(
        chatItem: ChatItem,
        isExpanded: Boolean,
        isStreaming: Boolean,
        showDetails: Boolean,
        isSelectable: Boolean,
        isHighlighted: Boolean,
        sendEvent: (Any?) -> Unit,
    ) {
        val message = chatItem.message ?: return
        if (!message.isPending() && message.responseType == ResponseType.TEXT_RESPONSE) {
            val codeBackground = O1.g0().e()
            val codeTextColor = O1.g0().r()
            val inlineCodeColor = O1.g0().b()
            val linkColor = O1.c0().c_3
            val shape = codeBlockShape()
            // Tables may be at most 70% of the screen width in dp; for example, 400 dp gives 280.
            val tableMaxWidth = LocalConfiguration.current.screenWidthDp * 0.7f

            // Fonts come from the local override, else from the factory for the current theme mode
            val fonts = LocalAppFonts.current ?: run {
                val factory = LocalAppFontsFactory.current
                // Previews always get STANDARD. Otherwise a dark system theme gives LIGHTS_OUT and
                // a light one gives STANDARD, and all of these apply only when no theme mode is
                // provided locally.
                val themeMode = LocalThemeMode.current ?: if (LocalInspectionMode.current) {
                    ThemeMode.STANDARD
                } else if (isSystemInDarkTheme()) {
                    ThemeMode.LIGHTS_OUT
                } else {
                    ThemeMode.STANDARD
                }
                factory.fonts(themeMode)
            }

            // Rebuilt whenever the colors, shape, fonts or table width change.
            val styleState = remember(codeBackground, codeTextColor, inlineCodeColor, linkColor, shape, fonts, tableMaxWidth) {
                val paragraphSpacing = ParagraphSpacing.of(16.sp)
                // background paints the shape itself, and the clip that follows keeps the block's
                // content inside that same shape.
                val codeBlockModifier = Modifier.fillMaxWidth(1.0f).background(codeBackground, shape).clip(shape)
                val fontFamily = fonts.fontFamily
                val codeTextStyle = TextStyle(
                    color = codeTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.J0,
                    fontFamily = fontFamily,
                )
                val codeBlock = CodeBlockStyle(codeTextStyle, codeBlockModifier, 12.sp, false)
                val inlineCode = SpanStyle(
                    color = inlineCodeColor,
                    fontFamily = fontFamily,
                    letterSpacing = 0.5.sp,
                    background = Color.j_2,
                )
                val link = SpanStyle(
                    color = linkColor,
                    fontWeight = FontWeight.I0,
                    textDecoration = TextDecoration.c,
                )
                val inlineStyles = InlineStyles(inlineCode, TextLinkStyles(style = link))
                // tableMaxWidth is one of the remember keys, so a change in screen width rebuilds
                // the whole style and not just the table part.
                val table = TableStyle(MaxWidth(tableMaxWidth), 0.0f, TableDefaults)
                // The two-argument callback passed here ignores both of its arguments. The style
                // is rebuilt only when a key changes, not on each recomposition.
                mutableStateOf(RichTextStyle(16.sp, { _, _ -> }, paragraphSpacing, codeBlock, table, inlineStyles))
            }
            val style = styleState.value

            val text = message.text
            val fallbackLayoutDirection = LocalLayoutDirection.current
            // Text that needs bidirectional layout takes the direction of its paragraph
            val layoutDirection = remember(text) {
                var direction = fallbackLayoutDirection
                // Empty text, and text that needs no bidirectional handling, keeps the ambient
                // direction.
                if (text.length != 0) {
                    if (Bidi.requiresBidi(text.toCharArray(), 0, text.length)) {
                        // DIRECTION_DEFAULT_LEFT_TO_RIGHT takes the paragraph level from the first
                        // strong character and falls back to left-to-right, and a base level of 1
                        // means right-to-left. For example, Hebrew followed by English gives Rtl,
                        // while English followed by Hebrew gives Ltr.
                        direction = if (
                            text.length == 0 ||
                            Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseLevel != 1
                        ) {
                            LayoutDirection.Ltr
                        } else {
                            LayoutDirection.Rtl
                        }
                    }
                }
                direction
            }

            // Only the content inside this provider sees the chosen direction; the rest of the
            // column keeps the ambient one.
            CompositionLocalProvider(
                LocalLayoutDirection provides layoutDirection,
                content = rememberComposableLambda(
                    -1132566036,
                    true,
                    TextResponseLambda(
                        style,
                        message,
                        isExpanded,
                        isStreaming,
                        chatItem,
                        sendEvent,
                        showDetails,
                        isSelectable,
                        isHighlighted,
                        1,
                    ),
                ),
            )
        }
    }

    @JvmStatic
    @Composable
    fun messageGap(isActive: Boolean, modifier: Modifier) {
        // Uses Dimens.activeGap when isActive is true and Dimens.idleGap otherwise, appended to
        // the caller's modifier.
        Spacer(modifier.height(if (isActive) Dimens.activeGap else Dimens.idleGap))
    }

    @JvmStatic
    fun chatApplication(context: Context): ChatApplication? {
        // The safe cast returns null instead of throwing when the application context is not a
        // ChatApplication.
        return context.applicationContext as? ChatApplication
    }

    /**
     * This and the clipOutRect overloads pass straight to the Canvas methods of the same name.
     * Each removes the given area from the current clip and returns whether the resulting clip is
     * non-empty; these Canvas methods exist from API 26.
     */
    @JvmStatic
    fun clipOutPath(canvas: Canvas, path: Path): Boolean {
        return canvas.clipOutPath(path)
    }

    @JvmStatic
    fun clipOutRect(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float): Boolean {
        return canvas.clipOutRect(left, top, right, bottom)
    }

    @JvmStatic
    fun clipOutRect(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int): Boolean {
        return canvas.clipOutRect(left, top, right, bottom)
    }

    @JvmStatic
    fun clipOutRect(canvas: Canvas, rect: Rect): Boolean {
        return canvas.clipOutRect(rect)
    }

    @JvmStatic
    fun clipOutRect(canvas: Canvas, rect: RectF): Boolean {
        return canvas.clipOutRect(rect)
    }

    /**
     * Builds a backtick-quoted identifier; for example, tableName notes with triggerType INSERT
     * gives `room_table_modification_trigger_notes_INSERT`.
     */
    @JvmStatic
    fun triggerName(tableName: String, triggerType: String): String {
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
    }

    /**
     * Adds the list item for [chatItem]. Each set bit in [defaults] replaces the matching
     * argument with its default value.
     */
    @JvmStatic
    fun LazyListScope.messageItems(
        chatItem: ChatItem,
        label: String?,
        isLatest: Boolean,
        sharedAnimationScope: SharedAnimationScope,
        isStreaming: Boolean,
        isExpanded: Boolean,
        isInteractive: Boolean,
        showDetails: Boolean,
        isSelectable: Boolean,
        isHighlighted: Boolean,
        showSuggestions: Boolean,
        isLastMessage: Boolean,
        containerWidth: Float,
        sendEvent: (Any?) -> Unit,
        onPillClicked: (Any?, Any?) -> Unit,
        onDecisionClicked: (Any?, Any?) -> Unit,
        onMemoryCardClicked: (Any?) -> Unit,
        followUpSuggestions: Set<Any?>,
        defaults: Int,
    ) {
        // Bits 0x20 through 0x400 each force one flag to false. For example, defaults = 0x60
        // clears both isExpanded and isInteractive. Arguments with no bit checked here, such as
        // label, isLatest, isStreaming, sendEvent and isLastMessage, are always used as passed.
        val expanded = if ((defaults and 0x20) != 0) false else isExpanded
        val interactive = if ((defaults and 0x40) != 0) false else isInteractive
        val detailsShown = if ((defaults and 0x80) != 0) false else showDetails
        val selectable = if ((defaults and 0x100) != 0) false else isSelectable
        val highlighted = if ((defaults and 0x200) != 0) false else isHighlighted
        val suggestionsShown = if ((defaults and 0x400) != 0) false else showSuggestions
        // The default width is 0, not false.
        val width = if ((defaults and 0x1000) != 0) 0f else containerWidth
        // Each defaulted callback becomes a no-op that ignores its arguments.
        val pillClicked: (Any?, Any?) -> Unit = if ((defaults and 0x4000) != 0) { _, _ -> } else onPillClicked
        val decisionClicked: (Any?, Any?) -> Unit = if ((defaults and 0x8000) != 0) { _, _ -> } else onDecisionClicked
        val memoryCardClicked: (Any?) -> Unit = if ((defaults and 0x10000) != 0) { _ -> } else onMemoryCardClicked
        val suggestions: Set<Any?> = if ((defaults and 0x20000) != 0) emptySet() else followUpSuggestions
        // Bit 0x40000 replaces no argument; it is passed on as a flag of its own.
        val isDefaultEntry = (defaults and 0x40000) != 0
        val itemContent = MessageItemLambda(
            isLatest,
            width,
            chatItem,
            selectable,
            sendEvent,
            sharedAnimationScope,
            isDefaultEntry,
            interactive,
            pillClicked,
            decisionClicked,
            memoryCardClicked,
            highlighted,
            isStreaming,
            expanded,
            label,
            suggestionsShown,
            suggestions,
            detailsShown,
            isLastMessage,
        )
        // The key is chatItem.id, so remembered state and scroll position follow the message when
        // items are inserted or reordered. Keys must be unique within the list, or the lazy list
        // throws.
        item(key = chatItem.id, content = composableLambdaInstance(-1278566640, true, itemContent))
    }
}
