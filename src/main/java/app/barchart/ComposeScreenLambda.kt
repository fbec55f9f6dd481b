/*
 * Holds several composable content blocks for the chart and result screens in one function object;
 * the integer kind chosen at construction picks which block invoke runs, and each block casts the
 * three captured values to the types it needs. invoke takes a composer and an integer of change
 * flags, and every block first decides whether it may skip; if not, it emits layout nodes or calls
 * other composables with its captured values. Blocks that emit their own layout node all follow
 * one sequence: build a measure policy and a modifier, start a reusable node, create or reuse it,
 * push the policy, locals, key hash and modifier, run the children, then close the node group.
 */
package app.barchart

import appearance.Dimens
import app.theme2.ThemeLocals
import appearance.ThemeVariant
import avatars.AvatarRow
import buttons.Buttons
import callbacks.BoundAction
import colors.AppColors
import colors.ColorLocals
import colors.Palette
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.n2_2
import combine.ListContent
import common.ScopedContent
import composable.ComposableLambda
import composable.ComposableLambdas
import content.SlotContent
import foundation.Clickables
import foundation.ScrollState
import foundation.Scrolling
import geometry.ShapeSpec
import helpers.ComposeHelpers
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeInstance
import layout.IntrinsicMode
import layout.Paddings
import layout.RowPolicies
import layout.RowScopeImpl
import layout.SizeModifiers
import material.AnimatedLayoutPolicy
import material.AnimatedLayoutState
import material.CallbackLambda
import material.Caret
import material.ColorResolver
import material.ColorSet
import material.DateFormatter
import material.HeaderPaddings
import material.MotionSchemes
import material.PickerDefaults
import material.PickerLayout
import material.PickerStateImpl
import material.SlotLambda
import material.StyleResolver
import material.TextFieldSpacing
import material.TooltipBoxes
import material.TooltipDefaults
import material.TooltipScopeImpl
import measure.MeasurePolicy
import measure.MultiContentMeasurePolicy
import measure.MultiContentPolicy
import model.Item
import modifiers.ModifierMaterializer
import node.UiNodeSetters
import platform.Locals
import res.Resources
import results.ResultViews
import richtext.AnnotatedText
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.MutableState
import runtime.NodeUpdater
import shapes.CornerShapes
import singletons.Singletons
import tabs.ResultTab
import tabs.TabLabels
import tabs.TabSelect
import text.TextMode
import textstyle.StyleSpec
import theme.SystemTheme
import tokens.HeaderTokens
import tokens.MotionKey
import tooltip.TooltipContent
import deflate.Alignments
import deflate.BaseModifier
import deflate.Modifier
import util.UiHelpers
import widgets.TabRows
import runtime.endGroup
import runtime.currentLocalMap
import runtime.isSkipping

/**
 * Composable content blocks of the chart screen; [kind] selects which block runs.
 */
class ComposeScreenLambda : Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch of invoke; any value outside 0 to 11 falls through to the avatar-row
     * block at the end.
     */
    val kind: Int
    /**
     * The captured values are untyped and each block casts them differently, so a value that does
     * not match the chosen kind fails only at invoke time, with a ClassCastException.
     */
    val capturedY: Any?
    val capturedZ: Any?
    val capturedE0: Any?

    constructor(modifier: Modifier?, capturedZ: Any?, content: ComposableLambda?, kind: Int) {
        // The modifier goes into capturedY and the content lambda into capturedE0, which is where
        // blocks 0 and 1 read them.
        this.kind = kind
        capturedY = modifier
        this.capturedZ = capturedZ
        capturedE0 = content
    }

    /**
     * Stores the three values unchanged, so the caller must pass them in the order that the chosen
     * kind's block casts them.
     */
    constructor(capturedZ: Any?, capturedY: Any?, capturedE0: Any?, kind: Int) {
        this.kind = kind
        this.capturedZ = capturedZ
        this.capturedY = capturedY
        this.capturedE0 = capturedE0
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?) {
        // These shared values are read once before the branch; each block uses only some of them.
        val boxScope = BoxScopeInstance.instance
        val rowAlignment = Alignments.defaultVertical
        val boxAlignment = Alignments.defaultBox
        val empty = Composers.empty
        val modifier = BaseModifier.instance
        when (kind) {
            0 -> {
                val composer = p0 as Composer
                // Skip test: when the low two bits of the flags equal 2 and the composer reports
                // skipping, the previous output is kept and nothing is emitted. For flags 6, 6 and
                // 3 gives 2, so skipping is possible; for flags 7 the result is 3 and the block
                // always runs.
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Content built from the captured modifier and the captured three-argument
                    // lambda is remembered under a fixed key, then handed with the captured
                    // ChartState to ChartProvider.provide.
                    val content = ComposableLambdas.remember(
                        -1594352936,
                        ScopedContent(19, capturedY as Modifier, capturedE0 as Function3<*, *, *, *>),
                        composer
                    )
                    ChartProvider.provide(capturedZ as ChartState, content, composer, 384)
                }
            }
            1 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val content = capturedE0 as ComposableLambda
                    // Passes the modifier, the chart state and the content straight to
                    // Chart.content without wrapping them.
                    Chart.content(capturedY as Modifier, capturedZ as ChartState, content, composer, 0, 0)
                }
            }
            2 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Lays out a full-width row whose children are the result header, an optional
                    // tab row, a separator and the list for the selected tab.
                    val rowModifier = SizeModifiers.fillWidth(modifier, 1.0f)
                    val alignment = Alignments.secondaryVertical
                    val policy = RowPolicies.rowPolicy(Arrangements.horizontalStart, alignment, composer, 48)
                    val impl = composer as ComposerImpl
                    // The key hash, the current locals and the materialized modifier are taken
                    // before the node starts, so they describe this position in the composition.
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val factory = UiNodeSetters.factory
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and the setters below push only what changed.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(policy, UiNodeSetters.setMeasurePolicy, composer)
                    NodeUpdater.set(localMap, UiNodeSetters.setLocals, composer)
                    NodeUpdater.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash)
                    NodeUpdater.apply(composer, UiNodeSetters.attach)
                    NodeUpdater.set(materialized, UiNodeSetters.setModifier, composer)
                    // capturedZ holds the page results and capturedY the post results; whether
                    // each is empty decides the header layout.
                    val pages = capturedZ as List<*>
                    val noPages = pages.isEmpty()
                    val posts = capturedY as List<*>
                    val noPosts = posts.isEmpty()
                    // Each conditional part sits in its own replace group, so branches that differ
                    // between compositions get separate slot groups; every start is matched by an
                    // endGroup below.
                    impl.startReplaceGroup(62153019)
                    val selectedTab = capturedE0 as MutableState<ResultTab>
                    // Both lists non-empty gives a header plus a tab row; exactly one non-empty
                    // gives a titled header and forces its tab; both empty shows no header at all.
                    if (!noPages || !noPosts) {
                        if (!noPages && !noPosts) {
                            // Both kinds of results: header plus a tab row to switch between them
                            impl.startReplaceGroup(1926878658)
                            ResultViews.header(null, null, composer, 0, 3)
                            val index = selectedTab.value.index
                            val entries = ResultTab.tabEntries
                            val labels = TabLabels.instance
                            impl.startReplaceGroup(5004770)
                            // The select handler is built only while the slot holds the empty
                            // sentinel, so it is created on the first composition and the same
                            // instance is reused after that.
                            var onSelect = impl.rememberedValue()
                            if (onSelect === empty) {
                                onSelect = TabSelect(selectedTab, 0)
                                impl.updateRememberedValue(onSelect)
                            }
                            val selectHandler = onSelect as Function2<*, *, *>
                            impl.endGroup(false)
                            // The tab row shows the selected index over all tab entries, with 16
                            // of horizontal padding on the plain modifier.
                            TabRows.tabRow(
                                index, entries, labels, selectHandler, Paddings.padding(modifier, 16f, 0.0f, 2),
                                null, null, null, composer, 27648, 224
                            )
                            impl.endGroup(false)
                        } else {
                            // Only one kind of results: show its header and select its tab
                            impl.startReplaceGroup(1927598447)
                            if (!noPages) {
                                impl.startReplaceGroup(1927710109)
                                ResultViews.header(null, Resources.string(composer, 2131820779), composer, 0, 1)
                                // Writing the state here makes the list match the only kind
                                // present. For example, with pages non-empty and posts empty, the
                                // tab becomes Pages even if Posts was selected before.
                                selectedTab.value = ResultTab.Pages
                                impl.endGroup(false)
                            } else {
                                impl.startReplaceGroup(1927901565)
                                ResultViews.header(null, Resources.string(composer, 2131820781), composer, 0, 1)
                                selectedTab.value = ResultTab.Posts
                                impl.endGroup(false)
                            }
                            impl.endGroup(false)
                        }
                    }
                    impl.endGroup(false)
                    // The separator is emitted in every case, including when both lists are empty.
                    UiHelpers.separator(composer, 0)
                    // The selected tab's ordinal picks the list: 0 shows pages and 1 shows posts,
                    // and any other ordinal throws through noBranch. A list is drawn only if it is
                    // non-empty, so a selected tab with no results leaves the area below the
                    // separator empty.
                    when (selectedTab.value.ordinal) {
                        0 -> {
                            impl.startReplaceGroup(1928255275)
                            if (!noPages) {
                                ResultViews.pageList(pages, null, composer, 0)
                            }
                            impl.endGroup(false)
                        }
                        1 -> {
                            impl.startReplaceGroup(1928334573)
                            if (!noPosts) {
                                ResultViews.postList(posts, null, composer, 0)
                            }
                            impl.endGroup(false)
                        }
                        else -> throw ComposeHelpers.noBranch(62200170, impl, false)
                    }
                    // Closes the row node opened by startReusableNode, after all of its children.
                    impl.endGroup(true)
                }
            }
            3 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Passes the captured string, the captured G1_2 value, the default text mode
                    // and the click callback to n2_2.R.
                    val mode = TextMode.defaultMode
                    val onClick = capturedE0 as Function0<*>
                    n2_2.R(
                        null, capturedZ as String, capturedY as G1_2, null, null, 0L, null, null, mode, null, 0L,
                        false, onClick, composer, 100663296, 0, 3833
                    )
                }
            }
            4 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Remembers a wrapper around the captured content and passes it as the content
                    // argument of styled text built from the captured annotated text and style.
                    val content = ComposableLambdas.remember(
                        8780829, WrappedContent(capturedE0 as ComposableLambda, 8), composer
                    )
                    Resources.styledText(
                        capturedZ as AnnotatedText, 0L, 0L, null, capturedY as StyleSpec, null, 0L, null, null, 0L,
                        content, composer, 0, 6, 1006
                    )
                }
            }
            5 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // The click action is remembered inside its own replace group, which is closed
                    // before the button is emitted.
                    impl.startReplaceGroup(-1746271574)
                    val onSelect = capturedZ as Function1<*, *>
                    // The three changed checks are joined with the non-short-circuit or, so every
                    // composition runs all three comparisons instead of stopping at the first
                    // change.
                    val selectChanged = impl.changed(onSelect)
                    val state = capturedY as PickerStateImpl
                    val stateChanged = selectChanged or impl.changed(state)
                    val item = capturedE0 as Item
                    val anyChanged = stateChanged or impl.changed(item)
                    var action = impl.rememberedValue()
                    // The action is rebuilt when onSelect, the picker state or the item changed,
                    // or when nothing is stored yet; otherwise the stored action is reused, so the
                    // button gets the same callback while its inputs stay the same.
                    if (anyChanged || action === empty) {
                        action = BoundAction(onSelect, state, item, 14)
                        impl.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<*>
                    impl.endGroup(false)
                    // The text button takes the remembered action as its click handler and
                    // Singletons.label as its content.
                    Buttons.textButton(
                        onClick, null, false, null, null, null, null, null, null, Singletons.label, impl,
                        805306368, 510
                    )
                }
            }
            6 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val spacing = TooltipDefaults.spacing
                    // The caret size is built from 16 and 8 packed into one value.
                    val packedSize = UiHelpers.packPair(16, 8)
                    val caret = Caret(packedSize)
                    val shape = CornerShapes.rounded(Dimens.cornerRadius)
                    val colorsLocal = ColorLocals.colors
                    val impl = composer as ComposerImpl
                    // Colors are resolved in order: AppColors provided through the local first;
                    // otherwise the palette resolved for a theme variant, which is itself taken
                    // from a local or derived below.
                    var appColors = impl.consume(colorsLocal) as AppColors?
                    if (appColors == null) {
                        // No colors provided: resolve them from the palette and the theme variant
                        val palette = impl.consume(ColorLocals.palette) as Palette
                        var variant = impl.consume(ThemeLocals.variant) as ThemeVariant?
                        if (variant == null) {
                            impl.startReplaceGroup(1295570122)
                            val preview = impl.consume(Locals.preview) as Boolean
                            impl.endGroup(false)
                            // Variant fallback: preview mode gives STANDARD; otherwise a dark
                            // system theme gives LIGHTS_OUT and a light one gives STANDARD. For
                            // example, outside preview with a dark system theme the palette is
                            // resolved for LIGHTS_OUT.
                            variant = if (preview) {
                                ThemeVariant.STANDARD
                            } else if (SystemTheme.isDark(impl, 1295571704, impl, false)) {
                                ThemeVariant.LIGHTS_OUT
                            } else {
                                ThemeVariant.STANDARD
                            }
                        }
                        appColors = palette.resolve(variant, impl)
                    }
                    // The surface color of the resolved colors becomes the tooltip's container
                    // color.
                    val containerColor = appColors!!.surfaceColor
                    // The tooltip body is remembered from the capturedY callback and the
                    // capturedE0 string.
                    val content = ComposableLambdas.remember(
                        650004438, TooltipContent(capturedY as Function0<*>, capturedE0 as String), composer
                    )
                    // capturedZ must be a TooltipScopeImpl, because the plain tooltip is shown in
                    // that scope.
                    TooltipBoxes.plainTooltip(
                        capturedZ as TooltipScopeImpl, null, caret, 0.0f, shape, 0L, containerColor, 0.0f, 0.0f,
                        content, composer, 805306368, 213
                    )
                }
            }
            7 -> {
                val composer = p0 as Composer
                val flags = (p1 as Number).toInt()
                // needsUpdate is false only when the low two bits equal 2; shouldExecute also
                // receives bit 0 of the flags, and when it returns false the whole group is
                // skipped.
                val needsUpdate = (flags and 3) != 2
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, needsUpdate)) {
                    // Builds a row with a spread arrangement holding two boxes: one fills the
                    // parent with the main content, and one is aligned and padded for the header
                    // content.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.horizontalSpread, rowAlignment, impl, 6)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(modifier, impl)
                    val factory = UiNodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(rowPolicy, setPolicy, impl)
                    val setLocals = UiNodeSetters.setLocals
                    NodeUpdater.set(localMap, setLocals, impl)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is pushed only when inserting or when the remembered value
                    // differs from the current hash, so an unchanged position pushes nothing on
                    // recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdater.set(rowModifier, setModifier, impl)
                    // Box filling the parent with the main content
                    val fillModifier = boxScope.fillParent(modifier, false)
                    val fillPolicy = BoxPolicies.boxPolicy(boxAlignment, false)
                    val fillKeyHash = impl.compoundKeyHash.hashCode()
                    val fillLocals = impl.currentLocalMap()
                    val materializedFill = ModifierMaterializer.materialize(fillModifier, impl)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(fillPolicy, setPolicy, impl)
                    NodeUpdater.set(fillLocals, setLocals, impl)
                    if (impl.inserting || impl.rememberedValue() != fillKeyHash) {
                        ComposeHelpers.updateKeyHash(fillKeyHash, impl, fillKeyHash, setKeyHash)
                    }
                    // Once the modifier is set, the capturedZ content runs inside this box with
                    // boxScope as its receiver and flags 6.
                    NodeUpdater.set(materializedFill, setModifier, impl)
                    (capturedZ as ComposableLambda).invoke(boxScope, impl, 6)
                    // Closes the fill box node, so the header box that follows becomes its sibling
                    // in the row and not its child.
                    impl.endGroup(true)
                    // Aligned box holding the header content
                    val headerModifier = Paddings.paddingValues(
                        boxScope.align(modifier, Alignments.overlayAlignment), HeaderPaddings.content
                    )
                    // The header box uses the same box policy as the fill box; only its modifier,
                    // aligned and padded, differs.
                    val headerPolicy = BoxPolicies.boxPolicy(boxAlignment, false)
                    val headerKeyHash = impl.compoundKeyHash.hashCode()
                    val headerLocals = impl.currentLocalMap()
                    val materializedHeader = ModifierMaterializer.materialize(headerModifier, impl)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(headerPolicy, setPolicy, impl)
                    NodeUpdater.set(headerLocals, setLocals, impl)
                    if (impl.inserting || impl.rememberedValue() != headerKeyHash) {
                        ComposeHelpers.updateKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(materializedHeader, setModifier, impl)
                    // The header box's only child is G1_2.g, called with the resolved header
                    // color, the resolved header style and a remembered slot that combines
                    // capturedE0 and capturedY.
                    G1_2.g(
                        ColorResolver.resolve(HeaderTokens.color, impl),
                        StyleResolver.resolve(HeaderTokens.style, impl),
                        ComposableLambdas.remember(
                            -1103927529,
                            SlotLambda(3, capturedE0 as ComposableLambda, capturedY as Function2<*, *, *>),
                            impl
                        ),
                        impl,
                        384
                    )
                    // The first endGroup closes the header box and the second closes the row, in
                    // the reverse order of opening.
                    impl.endGroup(true)
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p0 as Composer
                val flags = (p1 as Number).toInt()
                val needsUpdate = (3 and flags) != 2
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, needsUpdate)) {
                    // Builds the picker headline from the state's selected millis, its display
                    // mode and the captured formatter.
                    val defaults = PickerDefaults.instance
                    val state = capturedZ as PickerStateImpl
                    // The selected millis are nullable and are passed through as they are, so the
                    // headline gets the null case directly.
                    val selectedMillis: Long? = state.selectedMillis()
                    val displayMode = state.displayMode()
                    val headlineModifier = Paddings.paddingValues(modifier, PickerLayout.headlinePadding)
                    // The color comes from the captured ColorSet.
                    val color = (capturedE0 as ColorSet).color
                    defaults.headline(
                        selectedMillis, displayMode, capturedY as DateFormatter, headlineModifier, color, impl, 199680
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p0 as Composer
                val flags = (p1 as Number).toInt()
                val needsUpdate = (3 and flags) != 2
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, needsUpdate)) {
                    val verticalPadding = TextFieldSpacing.verticalPadding
                    // The modifiers wrap from the inside out: the captured modifier gets vertical
                    // padding, then its height is set to the intrinsic maximum, then scrolling is
                    // applied with the capturedZ state. Changing the order changes which layer
                    // each step wraps.
                    val scrollModifier = Scrolling.scroll(
                        Paddings.intrinsicHeight(
                            Paddings.padding(capturedY as Modifier, 0.0f, verticalPadding, 1), IntrinsicMode.Max
                        ),
                        capturedZ as ScrollState,
                        false,
                        14
                    )
                    // A start-arranged row whose content, capturedE0, runs with
                    // RowScopeImpl.instance as its receiver and flags 6.
                    val policy = RowPolicies.rowPolicy(Arrangements.horizontalStart, rowAlignment, impl, 0)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(scrollModifier, impl)
                    val factory = UiNodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(policy, UiNodeSetters.setMeasurePolicy, impl)
                    NodeUpdater.set(localMap, UiNodeSetters.setLocals, impl)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(materialized, UiNodeSetters.setModifier, impl)
                    (capturedE0 as ComposableLambda).invoke(RowScopeImpl.instance, impl, 6)
                    // Closes the row node after its content has run.
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p0 as Composer
                val flags = (p1 as Number).toInt()
                val needsUpdate = (3 and flags) != 2
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, needsUpdate)) {
                    // Leave room at the start and end for the leading and trailing slots when present
                    val fieldModifier = Paddings.paddingEach(
                        RowScopeImpl.instance.weight(modifier, 1.0f, true),
                        if (capturedZ != null) TextFieldSpacing.iconSpacing else 0f,
                        0.0f,
                        if (capturedY != null) TextFieldSpacing.iconSpacing else 0f,
                        0.0f,
                        10
                    )
                    // For example, capturedZ present and capturedY null gives iconSpacing as the
                    // first padding value and 0 as the third; with both null there is no
                    // horizontal padding. The box takes weight 1 in the enclosing row.
                    val policy = BoxPolicies.boxPolicy(boxAlignment, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(fieldModifier, impl)
                    val factory = UiNodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(policy, UiNodeSetters.setMeasurePolicy, impl)
                    NodeUpdater.set(localMap, UiNodeSetters.setLocals, impl)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    // Once the modifier is set, the capturedE0 content runs with no receiver and
                    // flags 0.
                    NodeUpdater.set(materialized, UiNodeSetters.setModifier, impl)
                    (capturedE0 as ComposableLambda).invoke(impl, 0)
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p0 as Composer
                val flags = (p1 as Number).toInt()
                val needsUpdate = (flags and 3) != 2
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, needsUpdate)) {
                    // The motion spec is read on every composition, but it is used only when the
                    // layout state is first created.
                    val motion = MotionSchemes.spec(MotionKey.DefaultSpatial, impl)
                    // Three remembered values are read in a fixed order: the layout state, its
                    // policy and the measure policy. Each is created only while its slot holds the
                    // empty sentinel, so all three persist across recompositions, and the motion
                    // given at creation is kept.
                    var rememberedState = impl.rememberedValue()
                    if (rememberedState === empty) {
                        rememberedState = AnimatedLayoutState(motion)
                        impl.updateRememberedValue(rememberedState)
                    }
                    val layoutState = rememberedState as AnimatedLayoutState
                    val fillModifier = SizeModifiers.fillWidth(modifier, 1.0f)
                    val slot = ComposableLambdas.remember(
                        -1333331860, SlotContent(25, capturedE0 as Function3<*, *, *, *>, layoutState), impl
                    )
                    // Three slot contents in order: capturedZ, capturedY, and a slot that wraps
                    // capturedE0 together with the shared layout state; ListContent combines them
                    // into one content.
                    val slots = UiHelpers.listOf(
                        arrayOf<Function2<*, *, *>>(capturedZ as ComposableLambda, capturedY as Function2<*, *, *>, slot)
                    )
                    var rememberedPolicy = impl.rememberedValue()
                    if (rememberedPolicy === empty) {
                        rememberedPolicy = AnimatedLayoutPolicy(layoutState)
                        impl.updateRememberedValue(rememberedPolicy)
                    }
                    val multiPolicy = rememberedPolicy as MultiContentPolicy
                    val combined = ListContent(slots, 8)
                    // This content lambda is built anew on every composition under a fixed key and
                    // is not remembered.
                    val content = ComposableLambda(1271844412, combined, true)
                    var rememberedMeasure = impl.rememberedValue()
                    if (rememberedMeasure === empty) {
                        rememberedMeasure = MultiContentMeasurePolicy(multiPolicy)
                        impl.updateRememberedValue(rememberedMeasure)
                    }
                    val measurePolicy = rememberedMeasure as MeasurePolicy
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(fillModifier, impl)
                    val factory = UiNodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(measurePolicy, UiNodeSetters.setMeasurePolicy, impl)
                    NodeUpdater.set(localMap, UiNodeSetters.setLocals, impl)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(materialized, UiNodeSetters.setModifier, impl)
                    // invokeAndEnd runs the combined content and closes the node group, so no
                    // separate endGroup follows here.
                    ComposeHelpers.invokeAndEnd(0, content, impl, true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Handles every kind outside 0 to 11. The plain modifier gets 8 on its third
                    // padding value only.
                    val paddedModifier = Paddings.paddingEach(BaseModifier.instance, 0.0f, 0.0f, 8f, 0.0f, 11)
                    val impl = composer as ComposerImpl
                    // The click action is remembered in its own replace group and rebuilt only
                    // when onClick changed or nothing is stored yet.
                    impl.startReplaceGroup(5004770)
                    val onClick = capturedZ as Function1<*, *>
                    val clickChanged = impl.changed(onClick)
                    var action = impl.rememberedValue()
                    if (clickChanged || action === empty) {
                        action = CallbackLambda(onClick, 3)
                        impl.updateRememberedValue(action)
                    }
                    val clickAction = action as Function0<*>
                    impl.endGroup(false)
                    val clickModifier = Clickables.clickable(paddedModifier, false, null, null, clickAction, 15)
                    // Shows the avatars from capturedY with the capturedE0 shape at size 52,
                    // inside the padded clickable modifier.
                    AvatarRow.show(capturedY as List<*>, capturedE0 as ShapeSpec, 52, clickModifier, impl, 384, 0)
                }
            }
        }
    }
}
