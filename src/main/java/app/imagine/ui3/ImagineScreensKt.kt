/*
 * Builds a single-media screen through a hand-driven composer. ImagineSingleMediaScreen collects
 * the component's uiState, remembers callbacks around a reference to component.onEvent, binds
 * sideEffects, then emits one box node whose content is MediaScaffold, MediaItemList and
 * ScreenOverlay. Each of these calls receives the current state and the event function. Every
 * composable follows the same order: open a restart group, fold per-argument change bits into a
 * dirty mask, skip if all checked arguments are unchanged, cache lambdas inside replace groups,
 * then attach an update block to the scope it closes. Helpers for DropBox writes, node placement
 * and map batching sit alongside.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.imagine.ui3

import android.content.Context
import android.util.Log
import app.buttons.ButtonHelpers
import app.sharedtransition.ui.LayoutResolver as ConversationComponent
import app.crash.DropBoxWriter
import app.imagine.feed.VideoComponent as ActionRunner
import app.feed.FeedbackSheetState
import app.feed.HiddenDisplayMode
import app.feed.ListDisplayMode
import app.feed.MediaShareState
import app.feed.CaldaZaUiState
import app.functions.EventFunctionReference
import app.geometry.OffsetRounding
import app.scope.ScopeUpdateHelper
import app.search.SearchIcons
import app.imagine.ui3.MediaSectionRestart as LayoutResolver
import app.snackbar.Alignments
import app.snackbar.ModifierNode
import app.snackbar.TextStyles
import app.snackbar.UiModifier
import app.ui.actions.FunctionInvoker
import app.ui.adapters.EventCallback
import app.ui.animation.ShapeHelpers
import app.ui.bars.TopBarLambda
import app.ui.callbacks.BoundCallback
import app.ui.callbacks.FunctionReferenceCallback
import app.imagine.ui3.ScreenOverlayRestart as ScopeUpdate
import app.ui.common4.BoxMeasurePolicy
import app.ui.compose2.ComposableLambdas
import app.ui.compose3.Composer
import app.ui.compose3.ComposerConstants
import app.ui.compose3.ComposerImpl
import app.ui.compose3.ComposerUtils
import app.ui.content.ComposableLambda
import app.ui.events.EventMapper
import app.imagine.ui3.ScreenModifiers as FocusHighlightHelpers
import app.imagine.ui3.SingleMediaScreenRestart as ComposableInvoker
import app.ui.materialize.ModifierMaterializer
import app.ui.node.NodeUtils
import app.ui.node.UiNodeSetters
import app.ui.scaffold.ScreenHostState
import app.imagine.ui3.MediaScaffoldRestart as ComposeLambdaWrapper
import app.util3.AppUtils
import app.util3.MediaColumnsHelper
import com.google.android.gms.internal.measurement.O1
import kotlin.reflect.KFunction
import runtime.end
import runtime.currentLocalMap
import runtime.isSkipping
import runtime.getValue
import runtime.updateBlock

/**
 * Shows an input dialog only when shareState is non-null. The dialog gets a value callback bound
 * to both function and shareState, and an action callback bound to function alone. shareState uses
 * bits 0x6, with 0x8 selecting instance comparison, and function uses bits 0x30.
 */
fun ScreenOverlay(shareState: FeedbackSheetState?, function: Function1<Any?, Any?>, composer: Composer, changedMask: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(364413517)
    var dirty: Int
    if (changedMask and 6 == 0) {
        // When the caller left this slot undecided, the composer is asked: changed yields 4 and
        // unchanged yields 2. Bit 8 of changedMask switches the test from changed to
        // changedInstance.
        dirty = (if (changedMask and 8 == 0) composerImpl.changed(shareState) else composerImpl.changedInstance(shareState)).let { if (it) 4 else 2 } or changedMask
    } else {
        dirty = changedMask
    }
    if (changedMask and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(function)) 32 else 16)
    }
    // 0x13 keeps bit 1 plus the low bit of each slot; 18 (2+16) means both arguments are unchanged
    // and bit 1 is clear, so the group can be skipped if the composer is skipping.
    if (dirty and 0x13 == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else if (shareState != null) {
        composerImpl.startReplaceGroup(-1633490746)
        val functionBits = dirty and 0x70
        val functionChanged = if (functionBits == 32) 1 else 0
        // The bound callback is rebuilt if shareState reported changed (4), if instance comparison
        // is on and changedInstance now reports a difference, or if function reported changed
        // (32); otherwise the remembered one is reused.
        val invalid = ((if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composerImpl.changedInstance(shareState))) 0 else 1) or functionChanged)
        var cached = composerImpl.rememberedValue()
        val empty = ComposerConstants.empty
        // ComposerConstants.empty marks a slot never written, so the first composition always
        // builds the callback.
        if (invalid != 0 || cached == empty) {
            cached = BoundCallback(function, shareState, 2)
            composerImpl.updateRememberedValue(cached)
        }
        val onValue = cached as Function1<*, *>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(5004770)
        // This callback depends only on function, so only function's changed value of 32
        // invalidates it.
        val actionInvalid = if (functionBits != 32) 0 else 1
        var cachedAction = composerImpl.rememberedValue()
        if (actionInvalid != 0 || cachedAction == empty) {
            cachedAction = FunctionInvoker(function, 8)
            composerImpl.updateRememberedValue(cachedAction)
        }
        val onAction = cachedAction as Function0<*>
        composerImpl.end(false)
        AppUtils.InputDialog(0, onAction, onValue, composerImpl)
    }
    // Every path reaches this call; a null result leaves nothing to attach the update block to.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The update block is built from the original arguments and changedMask, not from the
        // computed dirty mask.
        scope.updateBlock = ScopeUpdate(shareState, function, changedMask, 2)
    }
}

/**
 * The receiver occupies bits 0x6, component 0x30 and modifier 0x180, and the group skips when
 * dirty masked by 0x93 equals 146 (2+16+128, all three unchanged). Otherwise it observes
 * component.uiState, remembers an event reference and two wrappers around it, binds
 * component.sideEffects to those wrappers, and emits a box node containing the scaffold, item list
 * and overlay for the current state.
 */
fun ConversationComponent.ImagineSingleMediaScreen(component: ActionRunner, modifier: UiModifier?, composer: Composer, changedMask: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1497803374)
    var dirty: Int
    if (changedMask and 6 == 0) {
        dirty = (if (composerImpl.changed(this)) 4 else 2) or changedMask
    } else {
        dirty = changedMask
    }
    if (changedMask and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(component)) 32 else 16)
    }
    if (changedMask and 0x180 == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    if (dirty and 0x93 == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // Null is the initial value for the collected state; each of the three children below
        // calls getValue on it separately.
        val state = ComposerUtils.collectAsState(component.uiState, null, composerImpl, 0, 1)
        composerImpl.startReplaceGroup(5004770)
        val componentChanged = composerImpl.changedInstance(component)
        var cached = composerImpl.rememberedValue()
        val empty = ComposerConstants.empty
        if (componentChanged || cached == empty) {
            // Reference to component.onEvent taking an ImagineSingleMediaContract Event; rebuilt
            // only when the component instance changes, so the wrappers keyed on it stay the same
            // objects otherwise.
            val reference = EventFunctionReference(1, component, ActionRunner::class.java, "onEvent",
                "onEvent(Lai/x/grom/image/api/model/ImagineSingleMediaContract\$Event;)V", 0, 2)
            composerImpl.updateRememberedValue(reference)
            cached = reference
        }
        val function = cached as KFunction<*>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(5004770)
        // Both wrapper callbacks are keyed on the remembered reference with changed, so they are
        // recreated when that reference is recreated.
        val actionChanged = composerImpl.changed(function)
        var cachedAction = composerImpl.rememberedValue()
        if (actionChanged || cachedAction == empty) {
            cachedAction = FunctionReferenceCallback(function, 4)
            composerImpl.updateRememberedValue(cachedAction)
        }
        val eventAction = cachedAction as Function0<*>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(5004770)
        val handlerChanged = composerImpl.changed(function)
        var cachedHandler = composerImpl.rememberedValue()
        if (handlerChanged || cachedHandler == empty) {
            cachedHandler = EventCallback(function, 2)
            composerImpl.updateRememberedValue(cachedHandler)
        }
        val eventHandler = cachedHandler as Function1<*, *>
        composerImpl.end(false)
        ButtonHelpers.bind(component.sideEffects, eventAction, eventHandler, composerImpl, 0)
        val screenModifier = FocusHighlightHelpers.highlight(modifier, composerImpl)
        val measurePolicy = BoxMeasurePolicy.forAlignment(Alignments.defaultAlignment, false)
        // Key hash, local map and materialized modifier are gathered before the node is started
        // and then applied to it by the setters below.
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(screenModifier, composerImpl)
        val constructor = UiNodeSetters.constructor
        composerImpl.startNode()
        // inserting selects between creating a fresh node from the constructor and reusing the
        // node already at this position; the setters run in both cases.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposerUtils.set(measurePolicy, UiNodeSetters.setMeasurePolicy, composerImpl)
        ComposerUtils.set(localMap, UiNodeSetters.setLocalMap, composerImpl)
        ComposerUtils.setKeyHash(composerImpl, keyHash, UiNodeSetters.setKeyHash)
        ComposerUtils.initNode(composerImpl, UiNodeSetters.nodeCheck)
        ComposerUtils.set(materialized, UiNodeSetters.setModifier, composerImpl)
        val value = state.getValue() as CaldaZaUiState
        val function3 = function as Function1<Any?, Any?>
        // Passes the receiver's own bits (dirty and 0xe) plus 0x40, which makes MediaScaffold
        // compare uiState with changedInstance; its other slots stay undecided, so MediaScaffold
        // asks the composer.
        MediaScaffold(this, value, function3, component.hostState, null, composerImpl, dirty and 0xe or 0x40)
        // Mask 8 tells MediaItemList, and ScreenOverlay below, to compare their first argument by
        // instance.
        MediaItemList(state.getValue() as CaldaZaUiState, function3, composerImpl, 8)
        ScreenOverlay((state.getValue() as CaldaZaUiState).feedbackSheetState, function3, composerImpl, 8)
        // true closes the node opened by startNode for the box above.
        composerImpl.end(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ComposableInvoker(this, component, modifier, changedMask, 22)
    }
}

/**
 * Lays out ScaffoldLayout with two remembered content lambdas capturing uiState and function.
 * conversation is never checked for changes; uiState uses bits 0x30 (0x40 forces instance
 * comparison), function 0x180, hostState 0xc00, and 0x6000 is always set in modifier's slot. The
 * group skips when fullDirty masked by 0x2491 equals 9360: uiState, function and hostState
 * unchanged, the forced modifier bit present and bit 1 clear.
 */
fun MediaScaffold(conversation: ConversationComponent, uiState: CaldaZaUiState, function: Function1<Any?, Any?>, hostState: ScreenHostState?, modifier: UiModifier?, composer: Composer, changedMask: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1075214661)
    var dirty: Int
    if (changedMask and 0x30 == 0) {
        dirty = (if (changedMask and 0x40 == 0) composerImpl.changed(uiState) else composerImpl.changedInstance(uiState)).let { if (it) 32 else 16 } or changedMask
    } else {
        dirty = changedMask
    }
    if (changedMask and 0x180 == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(function)) 256 else 128)
    }
    val fullDirty = (if (changedMask and 0xc00 == 0) dirty or (if (composerImpl.changedInstance(hostState)) 2048 else 1024) else dirty) or 0x6000
    var resolvedModifier: UiModifier?
    if (fullDirty and 0x2491 == 9360 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        // A non-skipped run lays out with the base UiModifier instead of the modifier argument,
        // and that value is what the update block captures; a skipped run keeps the argument.
        resolvedModifier = UiModifier
        // The trailing masks remap bits into the callee's slots: shr 12 moves modifier's 0xe000
        // bits into the first slot, and shr 3 moves hostState's 0x1c00 bits to 0x380, so hostState
        // changed (2048) becomes 256.
        SearchIcons.ScaffoldLayout(resolvedModifier, null, ComposableLambdas.rememberLambda(1073678164, ComposableLambda(5, uiState, function), composerImpl), null, null, 0, true, null, null,
            null, true, true, hostState, ComposableLambdas.rememberLambda(-442000257, TopBarLambda(7, uiState, function), composerImpl), composerImpl,
            fullDirty shr 12 and 0xe or 0x180180, fullDirty shr 3 and 0x380 or 0xc36, 954)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ComposeLambdaWrapper(conversation, uiState, function, hostState, resolvedModifier, changedMask, 23)
    }
}

/**
 * Shows the section's items in media columns unless displaySection.mode is HiddenDisplayMode. A
 * mode that is neither hidden nor a ListDisplayMode throws NoWhenBranchMatchedException. The mask
 * layout and skip test match ScreenOverlay: uiState in 0x6 (0x8 for instance comparison) and
 * function in 0x30.
 */
fun MediaItemList(uiState: CaldaZaUiState, function: Function1<Any?, Any?>, composer: Composer, changedMask: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(58739793)
    var dirty: Int
    if (changedMask and 6 == 0) {
        dirty = (if (changedMask and 8 == 0) composerImpl.changed(uiState) else composerImpl.changedInstance(uiState)).let { if (it) 4 else 2 } or changedMask
    } else {
        dirty = changedMask
    }
    if (changedMask and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(function)) 32 else 16)
    }
    if (dirty and 0x13 == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val mode = uiState.displaySection.mode
        if (mode != HiddenDisplayMode) {
            if (mode !is ListDisplayMode) {
                throw NoWhenBranchMatchedException()
            }
            val section = uiState.displaySection
            val items = section.items
            composerImpl.startReplaceGroup(5004770)
            val functionBits = dirty and 0x70
            val functionChanged = if (functionBits == 32) 1 else 0
            var cached = composerImpl.rememberedValue()
            val empty = ComposerConstants.empty
            // Both callbacks depend only on function, so they are rebuilt only on first
            // composition or when its bits equal 32.
            if (functionChanged != 0 || cached == empty) {
                cached = EventMapper(function, 19)
                composerImpl.updateRememberedValue(cached)
            }
            val onItem = cached as Function1<*, *>
            composerImpl.end(false)
            composerImpl.startReplaceGroup(5004770)
            val actionInvalid = if (functionBits != 32) 0 else 1
            var cachedAction = composerImpl.rememberedValue()
            if (actionInvalid != 0 || cachedAction == empty) {
                cachedAction = FunctionInvoker(function, 7)
                composerImpl.updateRememberedValue(cachedAction)
            }
            val onAction = cachedAction as Function0<*>
            composerImpl.end(false)
            MediaColumnsHelper.MediaColumns(items, section.selection, onItem, onAction, composerImpl, 0)
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LayoutResolver(uiState, function, changedMask, 1)
    }
}

/**
 * Hands O1.d whether uiState.feedbackSheetState is present, enter and exit transitions from
 * ShapeHelpers, and a remembered content lambda capturing that state, uiState and function. Uses
 * the same two-slot mask and the same 0x13 == 18 skip test as MediaItemList.
 */
fun MediaTopBar(uiState: CaldaZaUiState, function: Function1<Any?, Any?>, composer: Composer, changedMask: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(858948518)
    var dirty: Int
    if (changedMask and 6 == 0) {
        dirty = (if (changedMask and 8 == 0) composerImpl.changed(uiState) else composerImpl.changedInstance(uiState)).let { if (it) 4 else 2 } or changedMask
    } else {
        dirty = changedMask
    }
    val mask = if (changedMask and 0x30 == 0) dirty or (if (composerImpl.changedInstance(function)) 32 else 16) else dirty
    if (mask and 0x13 == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val value: FeedbackSheetState? = uiState.feedbackSheetState
        O1.d(value != null, null, ShapeHelpers.enterTransition(null, 0.0F, 3), ShapeHelpers.exitTransition(null, 3), null,
            ComposableLambdas.rememberLambda(1385259982, ScopeUpdateHelper(value, uiState, function, 27), composerImpl), composerImpl, 200064, 18)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LayoutResolver(uiState, function, changedMask, 0)
    }
}

/**
 * Only Exception is caught, so an Error from DropBoxWriter.add still propagates; a failed write is
 * logged under the CrashUtils tag and otherwise swallowed.
 */
fun addToDropBox(context: Context, throwable: Throwable) {
    try {
        DropBoxWriter.add(context, throwable)
    } catch (e: Exception) {
        Log.e("CrashUtils", "Error adding exception to DropBox!", e)
    }
}

/**
 * Builds a NodePlacement for node, or returns null when its layout node is not attached. Positions
 * are packed longs, with x in the high 32 bits and y in the low 32. If the node's coordinator is
 * the outer coordinator, the inputs pass through unchanged. Otherwise position is mapped into the
 * outer coordinator's space and shiftedPosition is recomputed.
 */
fun createPlacement(position: Long, shiftedPosition: Long, packedSize: Long, packedBounds: Long, packedOffset: Long, node: ModifierNode, values: FloatArray): NodePlacement? {
    val coordinator = NodeUtils.requireCoordinator(node, 2)
    val layoutNode = NodeUtils.requireLayoutNode(node)
    if (!layoutNode.isAttached()) {
        return null
    }
    val nodes = layoutNode.nodes
    val placement: NodePlacement
    if (nodes.outerCoordinator !== coordinator) {
        // Packed integer position converted to packed float bits
        val offset = ((position shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
            ((position and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
        // For example, an int position of (3, 5) becomes the float bits of 3.0 and 5.0.
        // localPositionOf maps that from the coordinator into outer space, and round turns it back
        // into packed ints.
        val coordinatorPosition = coordinator.position
        val outer = nodes.outerCoordinator
        val rounded = OffsetRounding.round(outer.localPositionOf(coordinator, offset, true))
        // The shiftedPosition argument is replaced by adding each half of rounded to the matching
        // half of coordinator.position: rounded (10, 20) with position (4, 6) gives (14, 26). The
        // halves are added as Ints and masked, so y cannot spill into x.
        placement = NodePlacement(rounded,
            (((rounded shr 32).toInt() + (coordinatorPosition shr 32).toInt()).toLong() shl 32) or
                (((rounded and 0xffffffffL).toInt() + (coordinatorPosition and 0xffffffffL).toInt()).toLong() and 0xffffffffL),
            packedSize, packedBounds, packedOffset, node, values)
    } else {
        // The coordinator already is the outer one, so position and shiftedPosition are used as
        // given.
        placement = NodePlacement(position, shiftedPosition, packedSize, packedBounds, packedOffset, node, values)
    }
    return placement
}

// Hands the map's entries to the callback in batches of at most 999
fun processInBatches(map: HashMap<Any?, Any?>, function: (HashMap<Any?, Any?>) -> Unit) {
    // One map is reused for every batch and cleared after each callback returns, so the callback
    // must copy it to keep the entries. With 2500 entries the callback sees 999, 999, then 502; an
    // empty map never calls it.
    val batch = HashMap<Any?, Any?>(999)
    val iterator = map.keys.iterator()
    outer@ while (true) {
        var count = 0
        while (iterator.hasNext()) {
            val key = iterator.next()
            // Values are looked up by key, so a key mapped to null is carried over with null.
            batch[key] = map[key]
            if (++count == 999) {
                function(batch)
                batch.clear()
                // Restarting the outer loop resets count while the shared iterator resumes where
                // it stopped.
                continue@outer
            }
        }
        // Prevents a call with an empty batch: with exactly 1998 entries the callback runs twice,
        // and the last pass finds nothing.
        if (count > 0) {
            function(batch)
        }
        return
    }
}
