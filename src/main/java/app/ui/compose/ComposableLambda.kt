/*
 * Implements one three-argument function object whose behaviour is picked by `caseIndex`, with the
 * single `captured` value supplying that case's data. Most cases treat the arguments as a layout
 * scope, the active composer and an integer change mask, then either skip to the group end or emit
 * UI built from `captured`. Case 7 is a plain callback that may open a conversation. Cases 16 and
 * 17 return a `UiModifier` instead of `Unit`. Some cases emit layout nodes by hand or keep values
 * with `rememberedValue` and `updateRememberedValue`, so each case must open and close composer
 * groups in a balanced order.
 */
package app.ui.compose

import actions.LoadingButtons
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.media3.ui.k_2
import animation.ColorAnimatables
import animation.SizeAnimations
import animation.VisibilityScope
import arrays.ArrayLists
import chat.ChatBanner
import chat.ChatUiState
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import concepts.ConceptItem
import connectors.ConnectorItemKt
import constituent.ConstituentItemKt
import controls.ControllerAction
import controls.ScreenController
import conversations.ConversationRef
import designsystem.MotionSchemes
import designsystem.TextViews
import draw.DrawModifiers
import drawer.DrawerController
import fonts.FontWeights
import foundation.Backgrounds
import foundation.Clickables
import geometry.Bounds
import geometry.OffsetValue
import app.layout.ComposeWindowState
import app.layout.CornerRadii
import app.layout.LayoutCorners
import app.layout.TabLayoutUtils
import app.layout.WindowCornerInfo
import glassstyle.GlassStyle
import gradients.MeshGradients
import graph.GraphActionButtons
import graphdata.GraphViewState
import graphics.ColorValue
import graphics.GraphicsLayers
import graphics.TintSource
import graphview.GraphViewHostKt
import icons.IconDrawing
import icons.IconPainters
import imaging.IconSpec
import items.ConstituentItem
import items.ThinkingItem
import kotlin.random.Random
import lambdas.GlassModifierFactory
import lambdas.GroupHelpers
import layout.Arrangements
import layout.Boxes
import layout.ColumnContentScope
import layout.Columns
import layout.FlowRowContext
import layout.InsetValues
import layout.Paddings
import layout.RowContentScope
import layout.Sizing
import lazygrid.GridItemContext
import lazylist.LazyItemContext
import lists.ListFactory
import menu.MenuState
import menuactions.MenuAction
import modifiers.ModifierMaterializer
import motion.AnimatableValue
import motion.Converters
import motion.StateTransition
import motion.Transitions
import node.NodeSetters
import picks.RandomPicks
import placement.PlacementModifiers
import platform.PlatformLocals
import relations.RelationshipItem
import runtime.ComposerHandle
import runtime.ComposerImplementation
import runtime.ComposerMarkers
import runtime.MutableValue
import runtime.RuntimeHelpers
import segments.MarkdownSegment
import shapes.Shapes
import sheet.SheetData
import sheets.SheetContentKt
import stats.LabeledValue
import theme.BarIcons
import theme.GlowColors
import thinking.ThinkingRowKt
import tokens.MotionKey
import typography.TextAppearance
import deflate.Alignments
import deflate.ModifierStart
import deflate.UiModifier
import uikit.BoundsCallback
import uikit.MarkdownComposables
import units.DensityScale
import units.Direction
import units.DpValue
import runtime.endGroup
import runtime.currentLocalMap
import runtime.isSkipping
import runtime.changedLong

/**
 * Compose lambda body, dispatched by caseIndex.
 */
class ComposableLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts the three arguments to the types its case expects, so a caller must pass
     * the layout that matches `caseIndex`. A mismatch fails with a `ClassCastException`. Any index
     * above 17 falls into the menu button branch at the end, not an error.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Both the glow shadow in case 13 and the menu background at the end use this shape.
        val rectangle = GraphicsLayers.rectangleShape
        // This sentinel is compared by identity (`===`) with `rememberedValue()` to find a slot
        // that has never been written, so a stored null still counts as a value.
        val empty = ComposerMarkers.empty
        // Every modifier chain built below starts from this empty modifier, so no case inherits
        // decoration from its caller.
        val baseModifier = ModifierStart.instance
        when (caseIndex) {
            0 -> {
                val scope = p0 as ColumnContentScope
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                // Skips only when bit 0 (force) is clear, bit 4 is set and the composer reports
                // that it may skip. For example, changed = 16 gives 16 and 0x11 = 16, so it can
                // skip, while changed = 17 keeps the force bit and always recomposes.
                if ((changed and 0x11) == 16 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    // The sheet content fills the width, gets a symmetric padding of 16 on one
                    // axis, then an extra edge padding of 24, so it never touches the screen
                    // edges.
                    val padded = Paddings.paddingEdges(
                        Paddings.paddingSymmetric(Sizing.fillMaxWidth(baseModifier, 1.0f), 16f, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, 24f, 7,
                    )
                    // Assumes `captured` is non-null `SheetData`. A null here would fail the cast
                    // before anything is emitted.
                    SheetContentKt.SheetContent(captured as SheetData, padded, composer, 48)
                }
                return Unit
            }
            1 -> {
                val scope = p0 as VisibilityScope
                val composer = p1 as ComposerHandle
                (p2 as Number).toInt()
                // A null item emits nothing, and because this case never checks for skipping it
                // re-runs on every call.
                val item = captured as ConstituentItem?
                if (item != null) {
                    ConstituentItemKt.Item(
                        item,
                        Paddings.paddingEdges(Sizing.fillMaxWidth(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 8f, 7),
                        composer,
                        48,
                    )
                }
                return Unit
            }
            2 -> {
                val scope = p0 as LazyItemContext
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                // When bits 1–2 carry no stability information, the composer is asked whether
                // `scope` changed. It then ORs in 4 for changed or 2 for same.
                val dirty = if ((6 and changed) == 0) {
                    changed or (if ((composer as ComposerImplementation).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                // Traced: changed = 16 with an unchanged scope gives dirty = 18, and 18 and 0x13 =
                // 18, so it can skip. With a changed scope, dirty = 20 and 20 and 0x13 = 16, so
                // the row is emitted again.
                if ((dirty and 0x13) == 18 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    // The item animates its own placement through `animatedItem`, and
                    // `animateContentSize` smooths size changes when the thinking text grows.
                    val itemModifier = SizeAnimations.animateContentSize(LazyItemContext.animatedItem(scope, baseModifier), null, 3)
                    ThinkingRowKt.ThinkingRow(captured as ThinkingItem, itemModifier, composer, 0)
                }
                return Unit
            }
            3 -> {
                // The flow-row context is used only through the `RowContentScope` interface, which
                // provides the `weight` call below.
                val scope: RowContentScope = p0 as FlowRowContext
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImplementation).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    // Emits one column node per `LabeledValue`. An empty list emits nothing, and
                    // the node count follows the list size on each recomposition.
                    for (entry in captured as ArrayList<LabeledValue>) {
                        // Every entry gets weight 1 with fill enabled, so all entries on one flow
                        // line share its width equally.
                        val itemModifier = scope.weight(baseModifier, 1.0f, true)
                        // The value and label are stacked with 4 units of spacing and aligned to
                        // the start edge.
                        val measurePolicy = Columns.measurePolicy(Arrangements.spacedBy(4f), Alignments.horizontalStart, composer, 6)
                        val impl = composer as ComposerImplementation
                        // The key hash, local map and materialized modifier are read before the
                        // node starts so they describe this call site. They are then written onto
                        // the node in the setter order below.
                        val keyHash = impl.compoundKeyHash.hashCode()
                        val localMap = impl.currentLocalMap()
                        val materialized = ModifierMaterializer.materialize(itemModifier, composer)
                        val factory = NodeSetters.factory
                        // Emits the column layout node for this entry
                        impl.startReusableNode()
                        // While inserting, a new node is created from the factory. Otherwise the
                        // existing node at this position is reused, so only the property setters
                        // run again.
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        RuntimeHelpers.setProperty(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                        RuntimeHelpers.setProperty(localMap, NodeSetters.setLocals, composer)
                        RuntimeHelpers.setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                        RuntimeHelpers.applyInit(composer, NodeSetters.setInit)
                        RuntimeHelpers.setProperty(materialized, NodeSetters.setModifier, composer)
                        val valueText = entry.value
                        // The value text uses the body style from `O1.o0` with only its font
                        // weight replaced by `FontWeights.emphasis`. The remaining arguments leave
                        // the other fields as they are.
                        val valueStyle = TextAppearance.copyWith(
                            O1.o0(composer).bodyStyle, 0L, 0L, FontWeights.emphasis, null, 0L, null, null, 0, 0L,
                            null, null, 0, 16777211,
                        )
                        TextViews.text(
                            valueText, null, O1.c0(composer).content, null, 0L, null, null, null, 0L, null, null, 0L,
                            2, false, 1, 0, null, valueStyle, composer, 0, 24960, 110586,
                        )
                        // The label keeps the unmodified body style but uses `contentSecondary` as
                        // its colour, which sets it apart from the emphasised value above.
                        val labelStyle = O1.o0(composer).bodyStyle
                        val labelColor = O1.c0(composer).contentSecondary
                        TextViews.text(
                            entry.label, null, labelColor, null, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                            1, 0, null, labelStyle, composer, 0, 24960, 110586,
                        )
                        // Closes the node opened by `startReusableNode`. Both text calls must stay
                        // between these two calls or they would be attached to the wrong parent.
                        impl.endGroup(true)
                    }
                }
                return Unit
            }
            4 -> {
                val scope = p0 as LazyItemContext
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                // Uses the same skip test as case 0. The concept item is passed to `D1_2.h` only
                // when recomposition is required.
                if ((changed and 0x11) == 16 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    D1_2.h(captured as ConceptItem, composer, 0)
                }
                return Unit
            }
            5 -> {
                val scope = p0 as LazyItemContext
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    // Assumes `captured` is a non-null `RelationshipItem`.
                    ConnectorItemKt.ConnectorItem(captured as RelationshipItem, composer, 0)
                }
                return Unit
            }
            6 -> {
                val onClick = p0 as Function0<*>
                val composer = p1 as ComposerHandle
                var changed = (p2 as Number).toInt()
                // The click callback's identity is what gets compared. A new lambda instance every
                // time makes this OR in 4 and forces the buttons to be emitted again.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImplementation).changedInstance(onClick)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    // `changed shl 6 and 0x380` moves the callback's bits 1–3 into bits 7–9 and
                    // then sets 0xc00. For example, changed = 20 gives 0x500 and 0x380 = 0x100,
                    // which with 0xc00 becomes 0xd00.
                    GraphActionButtons.instance.render(changed shl 6 and 0x380 or 0xc00, captured as UiModifier, null, onClick, composer)
                }
                return Unit
            }
            // Not a composable. The arguments are a count, a threshold and a conversation
            // reference, and the return value is always `Unit`.
            7 -> {
                val count = (p0 as Number).toLong()
                val threshold = (p1 as Number).toInt()
                val conversationId = (p2 as ConversationRef).value
                // The count is widened to Long and compared with the Int threshold, so only a
                // count strictly above the threshold can navigate. For example, count 3 with
                // threshold 3 does nothing.
                if (count > threshold) {
                    val controller = captured as DrawerController
                    // Navigation is also suppressed while the chat UI state reports `busy`, so a
                    // conversation switch never interrupts an ongoing exchange.
                    if (!(controller.chat().uiState().state.value as ChatUiState).busy) {
                        // The two trailing arguments are passed as null and false every time.
                        controller.navigator().openConversation(conversationId, null, false)
                    }
                }
                return Unit
            }
            8 -> {
                val scope = p0 as ColumnContentScope
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    val hostModifier = Sizing.fillMaxWidth(baseModifier, 1.0f)
                    // The graph host is stretched to the full width of the enclosing column.
                    GraphViewHostKt.GraphViewHost(captured as GraphViewState, hostModifier, composer, 48)
                }
                return Unit
            }
            9 -> {
                val text = p0 as String
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    // The `text` argument is ignored. The captured segment is wrapped in a
                    // one-element list and handed to the markdown renderer.
                    MarkdownComposables.ChatMarkdownContent(
                        ListFactory.of(arrayOf(captured as MarkdownSegment)), null, null, 0.0f, null, false, false,
                        null, null, null, null, null, null, null, composer, 48, 0, 16380,
                    )
                }
                return Unit
            }
            10 -> {
                val color = (p0 as ColorValue).packed
                val composer = p1 as ComposerHandle
                var changed = (p2 as Number).toInt()
                // Colours are packed Longs, so the comparison uses `changedLong`. This avoids
                // boxing and compares the raw colour bits.
                if ((6 and changed) == 0) {
                    changed = changed or (if ((composer as ComposerImplementation).changedLong(color)) 4 else 2)
                }
                // `shouldRun` is true unless the dirty bits match the unchanged pattern 18.
                // `shouldExecute` also takes the force bit, so forced recomposition still draws.
                val shouldRun = (changed and 0x13) != 18
                val forceBit = 1 and changed
                val impl = composer as ComposerImplementation
                if (impl.shouldExecute(forceBit, shouldRun)) {
                    // `changed shl 3 and 0x70` moves the colour's stability bits from 1–3 into 4–6
                    // for the callee. For example, dirty = 18 gives 0x90 and 0x70 = 0x10.
                    IconDrawing.draw((captured as IconSpec).image, color, impl, changed shl 3 and 0x70)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val color = (p0 as ColorValue).packed
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                // The colour argument is not included in this mask test, so only the force bit and
                // bit 4 decide whether the drawable is drawn again.
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val impl = composer as ComposerImplementation
                if (impl.shouldExecute(forceBit, shouldRun)) {
                    // Assumes `captured` is a non-null Android `Drawable`.
                    IconPainters.instance.drawable(captured as Drawable, impl, 48)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val color = (p0 as ColorValue).packed
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val impl = composer as ComposerImplementation
                if (impl.shouldExecute(forceBit, shouldRun)) {
                    // Draws the icon carried by the captured `RemoteAction`, using the same
                    // force/skip rule as case 11.
                    IconPainters.instance.icon((captured as RemoteAction).icon, impl, 48)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val scope = p0 as VisibilityScope
                val composer = p1 as ComposerHandle
                (p2 as Number).toInt()
                // The glow layer is more opaque on API 31 and later (0.4) than on older releases
                // (0.1).
                val layerAlpha = if (Build.VERSION.SDK_INT >= 31) 0.4f else 0.1f
                // The banner's `active` flag picks the palette from which the three colours are
                // drawn.
                val palette: List<*> = if ((captured as ChatBanner).active) {
                    GlowColors.active
                } else {
                    GlowColors.idle
                }
                val impl = composer as ComposerImplementation
                // The same group key wraps three remembered slots in sequence. Each
                // `restartReplaceGroup` closes the current group and opens a new one with that
                // key, so the slot order must stay first, second, third.
                impl.startReplaceGroup(1849434622)
                var firstRemembered = impl.rememberedValue()
                if (firstRemembered === empty) {
                    // A random colour is picked only when the slot is empty, that is on first
                    // composition. After that the animatable keeps its colour across
                    // recompositions even if `active` changes.
                    firstRemembered = ColorAnimatables.create((RandomPicks.pick(palette, Random.Default) as ColorValue).packed)
                    impl.updateRememberedValue(firstRemembered)
                }
                val first = firstRemembered as AnimatableValue
                // Reuses the first group's key while restarting the group, so the three slots stay
                // separate positional entries.
                var secondRemembered = GroupHelpers.restartReplaceGroup(1849434622, impl, false)
                if (secondRemembered === empty) {
                    secondRemembered = ColorAnimatables.create((RandomPicks.pick(palette, Random.Default) as ColorValue).packed)
                    impl.updateRememberedValue(secondRemembered)
                }
                val second = secondRemembered as AnimatableValue
                var thirdRemembered = GroupHelpers.restartReplaceGroup(1849434622, impl, false)
                if (thirdRemembered === empty) {
                    thirdRemembered = ColorAnimatables.create((RandomPicks.pick(palette, Random.Default) as ColorValue).packed)
                    impl.updateRememberedValue(thirdRemembered)
                }
                // The mesh has two rows of three stops each. The top row fades to transparent at
                // both sides, and the bottom row carries the three animated colours.
                val bottomStops = arrayOfNulls<Pair<*, *>>(3)
                val third = thirdRemembered as AnimatableValue
                impl.endGroup(false)
                // The glow starts from an elevated shape with radius 24 and is scaled to half
                // height on one axis. It is then size-limited between 0 and 48 and faded by
                // `layerAlpha`.
                val glow = DrawModifiers.alpha(
                    Paddings.sizeRange(
                        DrawModifiers.scaled(1.0f, 0.5f, MarkdownComposables.elevated(baseModifier, 24f, rectangle)),
                        0.0f, 48f, 1,
                    ),
                    layerAlpha,
                )
                // Offsets are packed as (x bits << 32) | y bits
                val topStops = arrayOfNulls<Pair<*, *>>(3)
                // Worked example: x = 0f has raw bits 0 and y = 0.5f has raw bits 0x3F000000, so
                // the packed offset is 0x000000003F000000. The `0xffffffff` mask stops sign
                // extension of negative y bits from overwriting x.
                val leftCenter = (0.0f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)
                val leftCenterOffset = OffsetValue(leftCenter)
                val transparent = ColorValue.transparent
                val leftColor = ColorValue(transparent)
                topStops[0] = Pair(leftCenterOffset, leftColor)
                val centerX = 0.5f.toRawBits()
                val centerY = 0.6f.toRawBits()
                // Same packing with the operands swapped: x = 0.5, y = 0.6. The top centre stop
                // sits slightly below the vertical middle.
                val centerOffset = OffsetValue((centerY.toLong() and 0xffffffffL) or (centerX.toLong() shl 32))
                // The top centre reuses the second colour, which also fills the bottom centre.
                // That keeps the middle column a single hue.
                val centerColor = second.currentValue()
                topStops[1] = Pair(centerOffset, centerColor)
                val rightX = 1.0f.toRawBits().toLong()
                val rightY = 0.5f.toRawBits()
                val rightOffset = OffsetValue((rightX shl 32) or (rightY.toLong() and 0xffffffffL))
                val rightColor = ColorValue(transparent)
                topStops[2] = Pair(rightOffset, rightColor)
                // The first row is built from the top stops and the second row from the bottom
                // stops, in that order.
                val topRow = ArrayLists.toList(topStops)
                // Bottom left is at (0, 1) and takes the first colour. The bottom stops run from x
                // = 0 to x = 1 along y = 1.
                val bottomLeft = (0.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                val bottomLeftOffset = OffsetValue(bottomLeft)
                val bottomLeftColor = first.currentValue()
                bottomStops[0] = Pair(bottomLeftOffset, bottomLeftColor)
                val bottomCenter = (0.5f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                val bottomCenterOffset = OffsetValue(bottomCenter)
                val bottomCenterColor = second.currentValue()
                bottomStops[1] = Pair(bottomCenterOffset, bottomCenterColor)
                // Bottom right is at (1, 1) and takes the third colour.
                val bottomRight = (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                val bottomRightOffset = OffsetValue(bottomRight)
                val bottomRightColor = third.currentValue()
                bottomStops[2] = Pair(bottomRightOffset, bottomRightColor)
                // The mesh gradient modifier is applied to an empty box. The box only paints the
                // glow and has no children.
                Boxes.box(
                    MeshGradients.meshGradient(glow, ArrayLists.toList(arrayOf<List<*>>(topRow, ArrayLists.toList(bottomStops))), impl),
                    impl,
                    0,
                )
                return Unit
            }
            14 -> {
                val scope = p0 as VisibilityScope
                val composer = p1 as ComposerHandle
                (p2 as Number).toInt()
                val impl = composer as ComposerImplementation
                // Keeps one click callback per controller instance and rebuilds it when
                // `changedInstance` reports a different controller.
                impl.startReplaceGroup(5004770)
                val controller = captured as ScreenController
                // `changedInstance` compares by identity, so only a different `ScreenController`
                // object replaces the remembered callback.
                val controllerChanged = impl.changedInstance(controller)
                var remembered = impl.rememberedValue()
                // The callback is also created on first composition, when the slot still holds the
                // empty sentinel.
                if (controllerChanged || remembered === empty) {
                    remembered = ControllerAction(controller, 3)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<*>
                impl.endGroup(false)
                // The loading button fills the width with 12 units of padding on every side and
                // calls the remembered callback on click.
                LoadingButtons.LoadingActionButton(48, Paddings.paddingAll(Sizing.fillMaxWidth(baseModifier, 1.0f), 12f), onClick, impl)
                return Unit
            }
            15 -> {
                val scope = p0 as GridItemContext
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    val start = ModifierStart.instance
                    // The grid item is an empty box whose height comes from the captured insets'
                    // top value.
                    val insets = captured as InsetValues
                    val impl = composer as ComposerImplementation
                    impl.startReplaceGroup(-824958017)
                    // Only the top edge receives `insets.top()`. The other three edges are passed
                    // as 0.
                    val spacer = Paddings.paddingEdges(start, 0.0f, insets.top(), 0.0f, 0.0f, 13)
                    impl.endGroup(false)
                    // Emitting a childless box with that padding reserves vertical space at the
                    // start of the grid.
                    Boxes.box(spacer, composer, 0)
                }
                return Unit
            }
            // Returns a modifier built from the passed base modifier. It is not meant for direct
            // UI emission.
            16 -> {
                val base = p0 as UiModifier
                val composer = p1 as ComposerHandle
                (p2 as Number).toInt()
                val impl = composer as ComposerImplementation
                impl.startReplaceGroup(-1498516085)
                // Scale uses the fast spatial motion spec and alpha uses the fast effects spec, so
                // the two animate on separate curves.
                val scaleSpec = MotionSchemes.spec(MotionKey.FastSpatial, impl)
                val alphaSpec = MotionSchemes.spec(MotionKey.FastEffects, impl)
                val converter = Converters.floatConverter
                val transition = captured as StateTransition
                val currentVisible = transition.holder.current() as Boolean
                impl.startReplaceGroup(-1553362193)
                // Scale maps the Boolean state so that shown is 1.0 and hidden is 0.8. Hidden
                // content shrinks to 80% rather than to nothing.
                val initialScale = if (currentVisible) 1.0f else 0.8f
                impl.endGroup(false)
                val targetState = transition.targetState
                val targetVisible = targetState.value as Boolean
                impl.startReplaceGroup(-1553362193)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                impl.endGroup(false)
                // `segment()` is read before each `createAnimation` call, and its result is not
                // stored.
                transition.segment()
                impl.startReplaceGroup(386845748)
                impl.endGroup(false)
                // Both animations are driven by the same transition, so scale and alpha start and
                // end together. For example, going from hidden to shown runs scale 0.8→1.0 and
                // alpha 0→1.
                val scale = Transitions.createAnimation(transition, initialScale, targetScale, scaleSpec, converter, impl, 196608)
                val currentShown = transition.holder.current() as Boolean
                impl.startReplaceGroup(2073045083)
                // Alpha maps shown to 1.0 and hidden to 0.0, so fully hidden content is invisible.
                val initialAlpha = if (currentShown) 1.0f else 0.0f
                impl.endGroup(false)
                val targetShown = targetState.value as Boolean
                impl.startReplaceGroup(2073045083)
                val targetAlpha = if (targetShown) 1.0f else 0.0f
                impl.endGroup(false)
                transition.segment()
                impl.startReplaceGroup(-281714272)
                impl.endGroup(false)
                // `alphaSpec` is passed here. Swapping it with `scaleSpec` would give the fade the
                // spatial timing.
                val alpha = Transitions.createAnimation(transition, initialAlpha, targetAlpha, alphaSpec, converter, impl, 196608)
                // Scale is applied equally on both axes from the same animated value, and the
                // other transform arguments stay 0, null or false.
                val layered = GraphicsLayers.layer(
                    base,
                    (scale.animatedValue.value as Number).toFloat(),
                    (scale.animatedValue.value as Number).toFloat(),
                    (alpha.animatedValue.value as Number).toFloat(),
                    0.0f,
                    0.0f,
                    0.0f,
                    null,
                    false,
                    0,
                    131064,
                )
                // Closes the outer group opened at the start of this case. It must run after both
                // animations so their slots stay inside it.
                impl.endGroup(false)
                return layered
            }
            // Builds the glass-styled modifier for the captured window state and returns it.
            17 -> {
                val base = p0 as UiModifier
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                val impl = composer as ComposerImplementation
                impl.startReplaceGroup(-1799646781)
                // A window state without a tint provider uses the corner-aware glass factory.
                // Otherwise the provider supplies the tint directly.
                val glassState = captured as ComposeWindowState
                val result: UiModifier
                // This branch opens three nested groups before the window-info group. Every path
                // below must close exactly as many as it opens.
                if (glassState.tintProvider == null) {
                    impl.startReplaceGroup(1694037005)
                    val factory = GlassModifierFactory(glassState, 7)
                    impl.startReplaceGroup(972114425)
                    // The context and density are read from composition locals, so a configuration
                    // change that replaces the context recomputes the window info.
                    val context = impl.consume(LocalContext) as Context
                    val density = impl.consume(PlatformLocals.density) as DensityScale
                    impl.startReplaceGroup(-1243583549)
                    // The window info is remembered per context. It is rebuilt only when the
                    // context instance changes or the slot is empty.
                    val contextChanged = impl.changed(context)
                    var windowInfo = impl.rememberedValue()
                    // On API levels below 31, `windowManager` stays null, so `windowInfo` becomes
                    // null and the default corners are used.
                    if (contextChanged || windowInfo === empty) {
                        // Display corner radii are only available from API 31
                        val windowManager = if (Build.VERSION.SDK_INT >= 31) {
                            context.getSystemService(WindowManager::class.java)
                        } else {
                            null
                        }
                        // A null window manager makes the whole metrics chain null without calling
                        // into the window API.
                        val maximumWindowMetrics = windowManager?.maximumWindowMetrics
                        if (maximumWindowMetrics != null) {
                            val windowInsets = maximumWindowMetrics.windowInsets
                            // Each corner lookup may return null, and a null corner leaves that
                            // radius null in `CornerRadii`. Radii are converted from pixels to Dp
                            // using the current density.
                            val topLeftCorner = k_2.m(windowInsets)
                            val topLeft = if (topLeftCorner != null) DpValue(density.toDp(topLeftCorner.radius)) else null
                            val topRightCorner = k_2.B(windowInsets)
                            val topRight = if (topRightCorner != null) DpValue(density.toDp(topRightCorner.radius)) else null
                            val bottomRightCorner = k_2.C(windowInsets)
                            val bottomRight = if (bottomRightCorner != null) DpValue(density.toDp(bottomRightCorner.radius)) else null
                            val bottomLeftCorner = k_2.D(windowInsets)
                            val bottomLeft = if (bottomLeftCorner != null) DpValue(density.toDp(bottomLeftCorner.radius)) else null
                            // The four radii are stored in clockwise order: top-left, top-right,
                            // bottom-right, bottom-left.
                            val radii = CornerRadii(topLeft, topRight, bottomRight, bottomLeft)
                            // The display bounds are stored in pixels. They are compared below
                            // with the view's bounds, which must use the same unit.
                            val width = maximumWindowMetrics.bounds.width()
                            val height = maximumWindowMetrics.bounds.height()
                            windowInfo = WindowCornerInfo(radii, width, height)
                        } else {
                            windowInfo = null
                        }
                        impl.updateRememberedValue(windowInfo)
                    }
                    // Either a `WindowCornerInfo` or null, both of which are valid remembered
                    // values.
                    val info = windowInfo as WindowCornerInfo?
                    impl.endGroup(false)
                    // This group must be closed on both paths. The null path closes it together
                    // with the context group, while the other path closes it first.
                    impl.startReplaceGroup(-1243581676)
                    if (info == null) {
                        // Without window info, the factory gets a default `LayoutCorners` and is
                        // passed the base modifier unchanged. Only bits 1–3 of `changed` are
                        // forwarded to it.
                        result = factory.invoke(base, LayoutCorners(), impl, changed and 0xe) as UiModifier
                        impl.endGroup(false)
                        impl.endGroup(false)
                    } else {
                        // Closes the window-info group before new groups open for the bounds state
                        // and callback.
                        impl.endGroup(false)
                        val view = impl.consume(LocalView) as View
                        val direction = impl.consume(PlatformLocals.layoutDirection) as Direction
                        impl.startReplaceGroup(-1243575593)
                        // The bounds state is created once, starts as null, and lives across
                        // recompositions.
                        var boundsRemembered = impl.rememberedValue()
                        if (boundsRemembered === empty) {
                            // Until the state holds bounds, the corners stay at their defaults.
                            boundsRemembered = RuntimeHelpers.mutableStateOf(null)
                            impl.updateRememberedValue(boundsRemembered)
                        }
                        val boundsState = boundsRemembered as MutableValue
                        impl.endGroup(false)
                        // Reading the state here lets a later bounds update trigger recomposition
                        // of this modifier.
                        val bounds = boundsState.value as Bounds?
                        val corners: LayoutCorners
                        // Before the first bounds arrive, the factory gets default corners.
                        if (bounds == null) {
                            corners = LayoutCorners()
                        } else {
                            // A corner is rounded only where the view touches that display corner
                            val radii = info.radii
                            val left = bounds.left
                            val top = bounds.top
                            // Top-left counts as touching when the view's left and top are at or
                            // beyond the display's origin. For example, bounds (0, 0, 1080, 200)
                            // on a 1080×2400 display round only the two top corners.
                            val atTopLeft = left <= 0.0f && top <= 0.0f
                            val topLeft = TabLayoutUtils.cornerFor(radii.topLeft, atTopLeft)
                            val width = info.width.toFloat()
                            val right = bounds.right
                            // Right edges are compared with the stored display width, so a view
                            // that ends at or past it is on the right side.
                            val atTopRight = right >= width && top <= 0.0f
                            val topRight = TabLayoutUtils.cornerFor(radii.topRight, atTopRight)
                            val height = info.height
                            val bottom = bounds.bottom
                            // Bottom edges are compared with the stored height. In the example
                            // above, bottom 200 < 2400, so neither bottom corner is rounded.
                            val atBottomRight = right >= width && bottom >= height
                            val bottomRight = TabLayoutUtils.cornerFor(radii.bottomRight, atBottomRight)
                            val atBottomLeft = left <= 0.0f && bottom >= height
                            val bottomLeft = TabLayoutUtils.cornerFor(radii.bottomLeft, atBottomLeft)
                            // Ordinal 0 keeps the physical order. Ordinal 1 mirrors it by swapping
                            // the left and right corners, and any other ordinal throws.
                            val ordinal = direction.ordinal
                            // In the mirrored order, the start-top slot takes the physical
                            // top-right radius, and the bottom pair is swapped the same way.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw NoWhenBranchMatchedException()
                                }
                                // The corners are given in start/end order, so the physical
                                // left/right values are exchanged for this direction.
                                corners = LayoutCorners(topRight, topLeft, bottomLeft, bottomRight)
                            } else {
                                corners = LayoutCorners(topLeft, topRight, bottomRight, bottomLeft)
                            }
                        }
                        // One bounds callback is kept per view instance and rebuilt when the
                        // `View` object changes.
                        impl.startReplaceGroup(-1243570520)
                        val viewChanged = impl.changedInstance(view)
                        var callback = impl.rememberedValue()
                        // The callback holds both the view and the bounds state, and it is
                        // attached through `onPositioned` below.
                        if (viewChanged || callback === empty) {
                            callback = BoundsCallback(view, boundsState, 1)
                            impl.updateRememberedValue(callback)
                        }
                        val onPositioned = callback as Function1<*, *>
                        impl.endGroup(false)
                        // `onPositioned` is applied before the glass factory so the factory wraps
                        // a modifier that still reports the view's position. The `changed` mask
                        // passed here is 0.
                        result = factory.invoke(PlacementModifiers.onPositioned(base, onPositioned), corners, impl, 0) as UiModifier
                        impl.endGroup(false)
                    }
                    // Closes the group opened at the start of the no-tint-provider branch.
                    impl.endGroup(false)
                } else {
                    // With a tint provider, the tint comes from the provider's result for the
                    // current progress and glass style, and no corner rounding is computed.
                    impl.startReplaceGroup(1694195539)
                    val progress = glassState.progress()
                    val style = glassState.styleState.value as GlassStyle
                    // `tintProvider` was checked for null just above, and the `!!` relies on that
                    // check.
                    result = ComposeWindowState.applyTo(
                        glassState,
                        base,
                        glassState.tintProvider!!.invoke(progress, style) as TintSource,
                        impl,
                    )
                    impl.endGroup(false)
                }
                // Closes the case's outer group. Each path builds `result` before reaching this
                // line.
                impl.endGroup(false)
                return result
            }
            else -> {
                // Default branch for every other index: a 48-unit round menu button drawn in a
                // row.
                val scope = p0 as RowContentScope
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                // Uses the same skip rule as cases 0, 4 and 5.
                if ((changed and 0x11) == 16 && (composer as ComposerImplementation).isSkipping()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    // The order is size 48, clip to round, then fill with the container colour.
                    // Clipping before the background keeps the fill inside the round shape.
                    val background = Backgrounds.background(
                        DrawModifiers.clip(Sizing.sized(baseModifier, 48f), Shapes.round),
                        O1.c0(composer).container,
                        rectangle,
                    )
                    val impl = composer as ComposerImplementation
                    impl.startReplaceGroup(5004770)
                    val menuState = captured as MenuState
                    // The click action is remembered per `MenuState` instance and replaced when a
                    // different state object is passed in.
                    val stateChanged = impl.changedInstance(menuState)
                    var remembered = impl.rememberedValue()
                    if (stateChanged || remembered === empty) {
                        remembered = MenuAction(menuState, 15)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    impl.endGroup(false)
                    // The click handler is added after the background, so the clickable area
                    // matches the clipped 48-unit button.
                    val clickable = Clickables.clickable(background, false, null, null, onClick, 15)
                    // The box centres its child, and the `false` argument is passed as given.
                    val measurePolicy = Boxes.measurePolicy(Alignments.center, false)
                    // As in case 3, the node's key hash, locals and modifier are collected before
                    // the node is opened.
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(clickable, impl)
                    val factory = NodeSetters.factory
                    // Emits the box layout node holding the icon
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.setProperty(measurePolicy, NodeSetters.setMeasurePolicy, impl)
                    RuntimeHelpers.setProperty(localMap, NodeSetters.setLocals, impl)
                    RuntimeHelpers.setKeyHash(impl, keyHash, NodeSetters.setKeyHash)
                    RuntimeHelpers.applyInit(impl, NodeSetters.setInit)
                    RuntimeHelpers.setProperty(materialized, NodeSetters.setModifier, impl)
                    // `n2_2.S` receives the menu icon together with a 24-unit size modifier and
                    // the content colour. It runs inside the open box node.
                    n2_2.S(BarIcons.menu, null, Sizing.sized(baseModifier, 24f), O1.c0(impl).content, false, impl, 432, 16)
                    // Closes the box node. Anything emitted after this line would become a sibling
                    // of the button rather than its child.
                    impl.endGroup(true)
                }
                return Unit
            }
        }
    }
}
