/*
 * Runs one of seven behaviours, chosen by kind, each reading its inputs from the five generic
 * fields. Kind 0 fills a lazy list with a header, feed rows and an optional spinner row. Kind 1
 * pushes a system bar entry and applies it to an activity. Kind 2 builds a VoiceFlow, and kind 3
 * moves a selection handle. Kind 4 pops a back stack entry, kind 5 forwards a message update, and
 * any other kind sets scale, alpha and origin on a graphics layer. The secondary constructors fix
 * the kind and put their arguments into the fields in a different order, so field names alone
 * don't say what each field holds.
 */
package app.chat

import android.app.Activity
import androidx.compose.runtime.State
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.animation.AnimatedValues
import app.animation.AnimationHost
import app.animation.ItemState
import app.callbacks.ListLambda
import app.composition.RestartableBlock
import app.geometry.Positions
import app.graphics.LayerScope
import app.graphics.Origin
import app.headers.FeedHeaderLambda
import app.keys.KeyLambda
import app.lambdas.HistoryRowHolder
import app.lambdas.IndexedLambda
import app.lazylist.ListContent
import app.lazylist.ListScope
import app.chat4.AnimatedContentState as ChatMessage
import app.chat4.ChatResponseHandler
import app.chat4.MessageUpdate
import app.chat4.ResponseKind
import app.chat4.withToken
import app.navigation.BackStackEntry
import app.navigation.NavigationController
import app.selection.SelectionController
import app.statusbar.SystemBarOwner
import chat.QueryMetaData
import app.systembars.SystemBarDisposable
import app.systembars.SystemBarEffect
import app.systembars.SystemBarEntry
import app.systembars.SystemBarMode
import app.systembars.SystemBarStack
import app.systembars.SystemBarStyle
import app.text.FieldValue
import app.voice.VoiceConfig
import app.voice.VoiceState
import app.voiceui.VoiceFlow
import com.google.gson.internal.d_2
import kotlin.jvm.internal.Ref
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Fields are untyped and are cast inside invoke to what the chosen kind expects, so a kind paired
 * with the wrong arguments fails with ClassCastException on its first invoke.
 */
@OptIn(ExperimentalTime::class)
class ChatContentLambda(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?,
    @JvmField val extra2: Any?,
    @JvmField val flag: Boolean
) : Function1<Any?, Any?> {

    /**
     * Kind 0: state holds the feed, callback the selection handler, extra the action handler,
     * extra2 the load-more callback, and flag whether the spinner row is shown.
     */
    constructor(
        feedState: FeedStateHolder,
        showSpinner: Boolean,
        onItemSelected: Function1<*, *>,
        onItemAction: Function1<*, *>,
        onLoadMore: Function0<*>
    ) : this(0, feedState, onItemSelected, onItemAction, onLoadMore, showSpinner)

    /**
     * Kind 1: state holds the mode, callback the stack, extra the owner id and extra2 the
     * activity.
     */
    constructor(
        mode: SystemBarMode,
        stack: SystemBarStack,
        ownerId: String,
        flag: Boolean,
        activity: Activity
    ) : this(1, mode, stack, ownerId, activity, flag) {
        SystemBarStyle.Dark
    }

    /**
     * Kind 3: state is the position ref, callback the selection controller, extra the field value
     * and extra2 the distance ref.
     */
    constructor(
        fieldValue: FieldValue,
        position: Ref.LongRef,
        distance: Ref.LongRef,
        selection: SelectionController,
        flag: Boolean
    ) : this(3, position, selection, fieldValue, distance, flag)

    /**
     * Kind 4: state and callback are the received and popped refs, extra the controller, extra2
     * the saved state deque and flag the save-state choice.
     */
    constructor(
        received: Ref.BooleanRef,
        popped: Ref.BooleanRef,
        controller: NavigationController,
        saveState: Boolean,
        savedState: ArrayDeque<*>
    ) : this(4, received, popped, controller, savedState, saveState)

    /**
     * The type of p1 depends on kind, and kind 3 ignores it. The result is Unit, except for kind 1
     * (a SystemBarDisposable), kind 2 (the VoiceFlow) and kind 5 (whatever withToken returns).
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as ListScope
                val feedState = state as FeedStateHolder
                val header = FeedHeaderLambda(feedState, 5)
                // The header is added first under the fixed key description, so it sits above
                // every entry.
                ListScope.addItem(scope, "description", RestartableBlock(-1955337872, header, true), 2)
                val entries = feedState.items
                val keyFactory = KeyLambda(5)
                // The count is read once here, so the number of rows is fixed when this list
                // content is built.
                val count = entries.size
                val key = IndexedLambda(11, keyFactory, entries)
                val contentType = ListLambda(5, entries)
                // Each row's content gets the entries and both handlers: ChatItemContentLambda
                // kind 0 uses callback for row clicks and passes extra to the trailing part of the
                // row.
                val itemContent = ChatItemContentLambda(entries, callback, extra, 0)
                val content = RestartableBlock(802480018, itemContent, true)
                (scope as ListContent).addItems(count, key, contentType, content)
                // The spinner row comes after every entry, only when flag is true, and receives
                // the load-more callback and the feed.
                if (flag) {
                    val spinner = HistoryRowHolder(16, extra2, feedState)
                    ListScope.addItem(scope, "loading-spinner", RestartableBlock(-1443877515, spinner, true), 2)
                }
                Unit
            }
            1 -> {
                val ordinal = (state as SystemBarMode).ordinal
                val style = SystemBarStyle.Dark
                val ownerId = extra as String
                val stack = callback as SystemBarStack
                val entry: SystemBarEntry
                // Ordinal 1 pushes an entry with Dark as both its style and its base. Ordinal 0
                // keeps the base style of the current top entry, or of a fresh default entry when
                // the stack is empty. Any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Both branches reject the transient owner id before touching the stack, so a
                    // rejected call leaves pushedEntries unchanged.
                    if (ownerId == "TransientOwnerId") {
                        throw IllegalStateException("Transient system bars owner not allowed when using SystemBarStateStack")
                    }
                    entry = SystemBarEntry(style, style, ownerId)
                    stack.pushedEntries.add(entry)
                } else {
                    if (ownerId == "TransientOwnerId") {
                        throw IllegalStateException("Transient system bars owner not allowed when using SystemBarStateStack")
                    }
                    val entries = stack.pushedEntries
                    val top = entries.lastOrNull()
                    val base = (top ?: SystemBarEntry(style)).baseStyle
                    entry = SystemBarEntry(style, base, ownerId)
                    entries.add(entry)
                }
                // The entry is pushed and the owner id recorded before the effect is applied. The
                // returned SystemBarDisposable gets the same stack, owner id, flag and activity.
                SystemBarOwner.currentOwnerId = ownerId
                val activity = extra2 as Activity
                SystemBarEffect.apply(entry, flag, activity)
                SystemBarDisposable(p1 as LifecycleResumePauseEffectScope, stack, ownerId, flag, activity)
            }
            2 -> {
                val pair = p1 as Pair<*, *>
                // p1 must be a pair of a number, read as a float progress, and a Boolean active
                // flag.
                val progress = (pair.first as Number).toFloat()
                val active = pair.second as Boolean
                VoiceFlow(
                    flag,
                    state as VoiceState,
                    callback as VoiceConfig,
                    extra as d_2,
                    extra2 as AnimationHost,
                    progress,
                    active
                )
            }
            3 -> {
                val selection = callback as SelectionController
                // The handle position is packed once and written to the position ref before the
                // selection moves. After that, the distance ref is zeroed and the active index is
                // set to -1.
                val position = Positions.pack(selection.handlePosition(flag))
                (state as Ref.LongRef).element = position
                selection.moveTo(extra as FieldValue, position)
                (extra2 as Ref.LongRef).element = 0L
                selection.activeIndex = -1
                Unit
            }
            4 -> {
                // Both refs are set to true before popEntry runs, so they are already true even if
                // popping throws.
                val entry = p1 as BackStackEntry
                (state as Ref.BooleanRef).element = true
                (callback as Ref.BooleanRef).element = true
                (extra as NavigationController).popEntry(entry, flag, extra2 as ArrayDeque<*>)
                Unit
            }
            5 -> {
                // Moved to app.chat4.withToken (ResponseUpdates).
                (p1 as MessageUpdate).withToken(state as QueryMetaData, callback as String, extra as ChatResponseHandler, extra2 as String?, flag)
            }
            else -> {
                // Any kind other than 0 to 5 lands here. With flag true, the layer follows
                // visibility: visible gives scale 1 and alpha 1, and hidden gives scale 0.8 and
                // alpha 0. With flag false, both scales come from extra's animated value and alpha
                // comes from extra2's, whatever the visibility.
                val layer = p1 as LayerScope
                val itemState = state as ItemState
                val visible = itemState.visible
                val animated = extra as AnimatedValues
                var scale = 0.8f
                var alpha = 1.0f
                layer.setScaleX(
                    if (!flag) {
                        (animated.animatedValue.value as Number).toFloat()
                    } else if (visible.value as Boolean) {
                        1.0f
                    } else {
                        0.8f
                    }
                )
                if (!flag) {
                    scale = (animated.animatedValue.value as Number).toFloat()
                } else if (visible.value as Boolean) {
                    scale = 1.0f
                }
                layer.setScaleY(scale)
                if (!flag) {
                    alpha = ((extra2 as AnimatedValues).animatedValue.value as Number).toFloat()
                } else if (!(visible.value as Boolean)) {
                    alpha = 0.0f
                }
                layer.setAlpha(alpha)
                layer.setTransformOrigin(((callback as State<*>).value as Origin).packedValue)
                Unit
            }
        }
    }
}
