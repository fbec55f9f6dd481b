/*
 * Packs seventeen numbered two-argument callbacks and a fallback into one Function2 class.
 * caseIndex picks the branch, and each branch casts both arguments and the two captured values to
 * the types it expects. The branches include a player listener that feeds PlaybackEndWaiter,
 * Compose content lambdas that respect the composer's skip decision, scroll-delta accumulators,
 * lazy-grid and subcompose measurement, selection-handle drawing, context-menu building and
 * slot-table cleanup. Case 3 is the only branch that builds another instance, and it wraps its
 * content in case 4.
 */
package app.playback.state

import android.content.Context
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.media3.common.Player
import androidx.media3.ui.compose.state.PresentationState
import app.ui.components.ActionComponentsKt
import app.actions.ActionClickLambda
import app.actions.DefaultMessageAction
import app.actions.MessageAction
import app.animation.ValueTarget
import app.collections.CallbackList
import app.contextmenu.ProgressSource
import app.contextmenu.model.ContextMenuSession
import app.contextmenu.ui.ContextMenuRenderer
import app.conversation2.ItemLambda
import app.conversation2.RememberTracker
import R.TextInput
import app.foundation.ConstrainedBoxScope
import app.foundation.FlowItemScope
import app.foundation.FlowLineState
import app.foundation.SpacedArrangement
import app.gestures.HandleDragObserver
import app.grid.CellsProvider
import app.handles.SelectionHandles
import app.chat4.MessageUpdate
import app.input.TextFieldModel
import app.lambdas.MenuActionLambda
import app.lazygrid.GridSlots
import app.measure.StateStore
import app.measure.SubcomposeScope
import app.media.ui.ComposeHelpers
import app.menu.MenuBuilder
import app.runtime.NodeLifecycleCallback
import app.runtime.RecomposeScopeHandle
import app.runtime.RememberedHolder
import app.runtime.ScopeMarker
import app.runtime.SlotEditor
import app.runtime.SlotOps
import app.selection.ChildPageLoading
import app.selection.ClosableResource
import app.selection.ContextMenuItems
import app.selection.ControllerState
import app.selection.HandleGestureHandler
import app.selection.SelectionController
import app.selection.TextFieldMenuState
import ui.compose.host.ActionHandler
import ui.compose.host.CancelableTask
import app.textlayout.PackedTextRange
import app.textlayout.TextLayoutSnapshot
import app.textmetrics.TextMetrics
import app.ui.compose2.ComposeRenderers
import app.ui.layout.ActionRowScope
import app.ui.layout.ScrollTarget
import app.unit.Direction
import app.unit.MeasureDensity
import app.unit.PackedConstraints
import app.util2.EntitySpan
import app.util3.AppUtils
import com.google.android.gms.internal.measurement.O1
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Shared two-argument callback; [caseIndex] selects which captured behaviour runs.
 */
class PlayerCallbackLambda(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(param1: Any?, param2: Any?): Any? {
        // rememberedValue returns Composer.Empty for a slot that holds nothing yet. Cases 10 and
        // 11 compare against it by identity to decide whether to create and store a new value.
        val composerConstants = Composer.Empty
        when (caseIndex) {
            0 -> {
                val player = param1 as Player
                val events = param2 as Player.Events
                // Player listener for PlaybackEndWaiter; the second captured value is the
                // BooleanRef that records whether READY was seen.
                val waiter = firstCaptured as PlaybackEndWaiter
                val currentMediaItem = waiter.player.currentMediaItem
                // Events are ignored while the current item is absent or has another mediaId, so a
                // different item ending never changes this waiter.
                if ((currentMediaItem?.mediaId ?: null) != waiter.mediaId) {
                    return Unit
                }
                if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
                    val state = ComposeHelpers.toPlayerState(waiter.player)
                    val readyFlag = secondCaptured as Ref.BooleanRef
                    // The flag is only ever set and never cleared, so once READY has been seen
                    // every later ENDED passes through.
                    if (state == DarkThemeColors.READY) {
                        readyFlag.element = true
                    }
                    val playbackState = DarkThemeColors.ENDED
                    val stateHolder = waiter.playbackState
                    // An ENDED that arrives before any READY is published as IDLE: IDLE then ENDED
                    // yields IDLE, while READY then ENDED yields ENDED. Every other state is
                    // copied unchanged.
                    if (state == playbackState && !readyFlag.element) {
                        stateHolder.value = DarkThemeColors.IDLE
                    } else {
                        stateHolder.value = state
                    }
                }
                return Unit
            }
            1 -> {
                val flags = param2 as Int
                // Cases 1, 4, 5, 10 and 11 share this skip check. When the low two bits of flags
                // equal 2, the first argument is false and the body may be skipped; for 0, 1 or 3
                // it is true. shouldExecute makes the final call using bit 0, and a skipped body
                // must call skipToGroupEnd to keep the slot table aligned.
                val runIfRequired = (flags and 0x3) != 0x2
                val composer = param1 as Composer
                if (composer.shouldExecute(runIfRequired, flags and 0x1)) {
                    ComposeRenderers.renderText(firstCaptured as String, secondCaptured as String, composer, arrayOf())
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val value = param1 as Float
                val previous = firstCaptured as Ref.FloatRef
                val last = previous.element
                // The callback receives an absolute value, and previous holds the last one. Only
                // the difference is scrolled, and previous advances by what scrollBy returns. With
                // last 10 and value 25, a return of 12 leaves previous at 22, so the unconsumed 3
                // is asked for again on the next call.
                previous.element = (secondCaptured as EntitySpan).scrollBy(value - last) + last
                return Unit
            }
            3 -> {
                val scope = param1 as SubcomposeScope
                val constraints = param2 as PackedConstraints
                // Subcompose measure policy: the item lambda runs inside a case-4 instance that
                // supplies a ConstrainedBoxScope built from these constraints. The captured
                // StateStore then measures the result, and its value is returned.
                val boxScope = ConstrainedBoxScope(scope, constraints.value)
                val content = PlayerCallbackLambda(4, secondCaptured as ItemLambda, boxScope)
                val measurables = scope.subcompose(Unit, ItemLambda(-431986394, content, true))
                return (firstCaptured as StateStore).measure(scope, measurables, constraints.value)
            }
            4 -> {
                val flags = param2 as Int
                val run = (flags and 0x3) != 0x2
                val composer = param1 as Composer
                if (composer.shouldExecute(run, flags and 0x1)) {
                    val item = firstCaptured as ItemLambda
                    item.invoke(secondCaptured as ConstrainedBoxScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val flags = param2 as Int
                val run = (flags and 0x3) != 0x2
                val composer = param1 as Composer
                if (composer.shouldExecute(run, flags and 0x1)) {
                    val itemScope = FlowItemScope(firstCaptured as FlowLineState)
                    (secondCaptured as ItemLambda).invoke(itemScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val density = param1 as MeasureDensity
                val constraints = param2 as PackedConstraints
                // Columns are sized from the maximum width, so an unbounded maxWidth
                // (Int.MAX_VALUE) is reported through AppUtils.fail with the message shown.
                if (PackedConstraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    AppUtils.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = PackedConstraints.maxWidth(constraints.value)
                val arrangement = secondCaptured as SpacedArrangement
                val spacing = density.roundToPx(arrangement.spacing)
                // Spacing is rounded to whole pixels before the cells provider splits the width,
                // so both the cell sizes and the gaps are integers.
                val sizes = (firstCaptured as CellsProvider).cellSizes(density, width, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                // arrange fills positions with each cell's offset, always using Ltr here whatever
                // the layout direction is. Sizes and positions are returned together as GridSlots.
                arrangement.arrange(density, width, sizes, Direction.Ltr, positions)
                return GridSlots(sizes, positions)
            }
            7 -> {
                val value = param1 as Float
                val previous = firstCaptured as Ref.FloatRef
                // Works like case 2, but the scroll goes through the target's scope, and previous
                // advances only by the consumed amount, so any leftover is requested again.
                val delta = value - previous.element
                val consumed = (secondCaptured as ScrollTarget).scope.scrollBy(delta)
                previous.element += consumed
                return Unit
            }
            8 -> {
                val player = param1 as Player
                val events = param2 as Player.Events
                return PresentationState.a(firstCaptured as PresentationState, secondCaptured as Player, player, events)
            }
            9 -> {
                val target = param1 as ValueTarget
                val value = param2 as Float
                // The optional first callback is invoked with null, and then the second receives
                // the value and the target in swapped order.
                val onFirstFrame = firstCaptured as Function1<Any?, Any?>?
                onFirstFrame?.invoke(null)
                (secondCaptured as Function2<Float, ValueTarget, Any?>).invoke(value, target)
                return Unit
            }
            10 -> {
                val flags = param2 as Int
                val run = (flags and 0x3) != 0x2
                val composer = param1 as Composer
                if (composer.shouldExecute(run, flags and 0x1)) {
                    val source = firstCaptured as ProgressSource
                    val changed = composer.changed(source)
                    var rememberedValue = composer.rememberedValue()
                    // The derived state is rebuilt only when the source instance reports a change
                    // or the slot is still empty; otherwise the stored one is reused.
                    if (changed || rememberedValue === composerConstants) {
                        rememberedValue = derivedStateOf(source::data)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Reading value during composition subscribes this scope, so a change to the
                    // source's data recomposes the menu.
                    val value = (rememberedValue as State<TextContextMenuData>).value
                    ContextMenuRenderer.show(secondCaptured as ContextMenuSession, value, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val compositionFlags = param2 as Int
                val executeBlock = (compositionFlags and 0x3) != 0x2
                val composer = param1 as Composer
                if (!composer.shouldExecute(executeBlock, compositionFlags and 0x1)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val scope = firstCaptured as ItemLambda
                scope.invoke(composer, 0)
                val controller = secondCaptured as SelectionController
                // Handles are drawn only while the controller has focus and showHandles is true;
                // showHandles is stored untyped, hence the Boolean cast.
                if (controller.hasFocus() && (controller.showHandles.value as Boolean)) {
                    val drawBehaviorState = controller.selection()
                    // A collapsed selection, where start equals end, draws no handles, just like
                    // having no selection.
                    val shouldUseOverflow = drawBehaviorState != null && drawBehaviorState.start != drawBehaviorState.end
                    if (shouldUseOverflow) {
                        // Each branch opens replace groups with its own key, and the shared
                        // endReplaceGroup calls below close them. There are three opens and three
                        // closes when handles exist, two of each when the re-read selection is
                        // null, and one of each otherwise. Any edit must keep these counts
                        // balanced.
                        composer.startReplaceGroup(-1736224054)
                        val handles = controller.selection()
                        if (handles == null) {
                            composer.startReplaceGroup(2011629175)
                        } else {
                            composer.startReplaceGroup(2011629176)
                            composer.startReplaceGroup(-1736222526)
                            // The loop runs twice, start handle first. rememberedValue reads slots
                            // in call order, so each pass keeps its own drag observer, click
                            // lambda and pointer handler. The drag observer and click lambda are
                            // keyed on isStart, and the click lambda wraps the controller with 1
                            // for start and 0 for end.
                            for (isStart in listOf(true, false)) {
                                val changed = composer.changed(isStart)
                                var state = composer.rememberedValue()
                                if (changed || state === composerConstants) {
                                    state = ControllerState(isStart, controller)
                                    composer.updateRememberedValue(state)
                                }
                                val focusProperties = state as HandleDragObserver
                                val lambdaChanged = composer.changed(isStart)
                                var onClick = composer.rememberedValue()
                                if (lambdaChanged || onClick === composerConstants) {
                                    onClick = if (isStart) {
                                        ClosableResource(controller, 1)
                                    } else {
                                        ClosableResource(controller, 0)
                                    }
                                    composer.updateRememberedValue(onClick)
                                }
                                val onHandleClick = onClick as Function0<Unit>
                                val content = if (isStart) handles.start.direction else handles.end.direction
                                // offsetPx stays 0 unless the selection, the selectable under the
                                // handle and its text layout all exist. In that case it is
                                // TextMetrics.heightAt at the handle's offset.
                                var offsetPx = 0.0f
                                if (isStart) {
                                    val selection = controller.selection()
                                    if (selection != null) {
                                        val startHandle = selection.start
                                        val position = controller.selectableFor(startHandle)
                                        if (position != null) {
                                            val retainedOffset = position.layoutProvider.invoke() as TextLayoutSnapshot?
                                            if (retainedOffset != null) {
                                                offsetPx = TextMetrics.heightAt(retainedOffset, startHandle.offset)
                                            }
                                        }
                                    }
                                } else {
                                    val selection = controller.selection()
                                    if (selection != null) {
                                        val endHandle = selection.end
                                        val position = controller.selectableFor(endHandle)
                                        if (position != null) {
                                            val retainedOffset = position.layoutProvider.invoke() as TextLayoutSnapshot?
                                            if (retainedOffset != null) {
                                                offsetPx = TextMetrics.heightAt(retainedOffset, endHandle.offset)
                                            }
                                        }
                                    }
                                }
                                val renderFunction = ChildPageLoading(onHandleClick)
                                // The pointer handler is rebuilt only when the drag-observer
                                // instance changes. That same observer keys pointerInput, so
                                // gesture handling restarts with it.
                                val focusChanged = composer.changedInstance(focusProperties)
                                var pointerHandler = composer.rememberedValue()
                                if (focusChanged || pointerHandler === composerConstants) {
                                    pointerHandler = HandleGestureHandler(focusProperties, 0)
                                    composer.updateRememberedValue(pointerHandler)
                                }
                                val boundModifier = Modifier.pointerInput(focusProperties, pointerHandler as PointerInputEventHandler)
                                SelectionHandles.render(renderFunction, isStart, content, handles.handlesCrossed, 0L, offsetPx, boundModifier, composer, 0, 16)
                            }
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2005806539)
                    }
                } else {
                    composer.startReplaceGroup(2005806539)
                }
                composer.endReplaceGroup()
                return Unit
            }
            12 -> {
                val builder = param1 as MenuBuilder
                val drawScope = param2 as Context
                val owner = firstCaptured as TextFieldMenuState
                // Builds the text-field context menu from isEditable, the current text and, when a
                // composing range exists, that range mapped through the offset translator;
                // otherwise it passes null.
                val depth = owner.isEditable()
                val platformContext = owner.currentText()
                val activity = platformContext?.text
                val drawBehavior = owner.composingRange
                val size = if (drawBehavior != null) {
                    val drawableContentSize = owner.offsetTranslator
                    val packed = drawBehavior.packed
                    // The packed range holds start in the high 32 bits and end in the low 32 bits.
                    // Each end goes through toTransformed before repacking, so (3 shl 32) or 7
                    // maps offsets 3 and 7.
                    PackedTextRange(O1.v(drawableContentSize.toTransformed((packed shr 32).toInt()), drawableContentSize.toTransformed((packed and 0xffffffffL).toInt())))
                } else {
                    null
                }
                ContextMenuItems.addItems(builder, drawScope, depth, activity, size, owner.contextMenuState, MenuActionLambda(owner, secondCaptured as CoroutineScope, drawScope, 29))
                return Unit
            }
            13 -> {
                val delta = param2 as Float
                // Only a negative delta acts: the captured callback runs, and then the handler, if
                // present, is cancelled as a CancelableTask. A delta of -0.5 triggers both steps,
                // while 0 or 0.5 triggers neither.
                if (delta < 0.0f) {
                    (firstCaptured as Function0<Unit>).invoke()
                    val handle = secondCaptured as ActionHandler?
                    if (handle != null) {
                        (handle as CancelableTask).cancel()
                    }
                }
                return Unit
            }
            14 -> {
                val state = param1 as TextInput
                val text = param2 as String
                val event = MessageUpdate(secondCaptured as TextFieldModel, state, text)
                (firstCaptured as Function1<Any, Unit>).invoke(event)
                return Unit
            }
            15 -> {
                val owner = param1 as ActionRowScope
                val options = param2 as MessageAction
                // Renders one action button; its flag is true only for DefaultMessageAction, and
                // the click lambda captures the option and both callbacks.
                ActionComponentsKt.actionButton(owner, options, ActionClickLambda(options, firstCaptured as Function0<Unit>, secondCaptured as Function0<Unit>, 0), options == DefaultMessageAction, 4)
                return Unit
            }
            16 -> {
                val change = param1 as PointerInputChange
                val size = firstCaptured as PointerInputScope
                // Converts pointer x into a fraction of the scope width, clamped to 0..1. For
                // example, x 150 on width 200 gives 0.75, while 250 and -10 clamp to 1.0 and 0.0.
                val value = (change.position.x / size.size.width).coerceIn(0.0f, 1.0f)
                (secondCaptured as Function1<Float, Unit>).invoke(value)
                return Unit
            }
            else -> {
                val index = param1 as Int
                val applier = firstCaptured as RememberTracker
                // Slot-table cleanup for the value at index: lifecycle callbacks are queued on the
                // tracker's list, and ScopeMarker values or any unmatched type are left untouched.
                if (param2 is NodeLifecycleCallback) {
                    (applier.callbacks as CallbackList).add(param2)
                } else if (param2 !is ScopeMarker) {
                    val current = secondCaptured as SlotEditor
                    if (param2 is RememberedHolder) {
                        // Both kinds clear their slot first. Remembered holders are then forgotten
                        // through the tracker, while recompose scope handles are released
                        // directly.
                        SlotOps.clearSlot(current, index, param2)
                        applier.forget(param2)
                    } else if (param2 is RecomposeScopeHandle) {
                        SlotOps.clearSlot(current, index, param2)
                        param2.release()
                    }
                }
                return Unit
            }
        }
    }
}
