/*
 * Implements one two-argument function object whose body is chosen by the integer kind:
 * twenty-eight Compose content bodies, one descriptor equality check and a fallback label body for
 * any other kind. Each body casts the two captured values to the types it expects, so a kind built
 * with a mismatched payload fails with ClassCastException only when invoked. In composable bodies
 * p1 is the composer and p2 holds the boxed change flags. Each such body either skips to the end
 * of its group or emits nodes, remembers callbacks in composer slots and hands the results to
 * shared components.
 */
package age.verification.ui

import accessibility.DescriptionSemantics
import actions.ActionHandler
import androidx.media3.exoplayer.ExoPlayer
import animation.AnimatedScope
import borders.Decorations
import brushes.Gradients
import buttons.PrimarySize
import buttons.PrimaryStyle
import buttons.SecondarySize
import buttons.SecondaryStyle
import buttons.TagStyle
import callbacks.ViewModelAction
import cards.HeaderCard
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.gms.internal.play_billing.t0_2
import com.google.android.gms.maps.model.LatLng
import common.Spacers
import components.SharedComponents
import controls.Buttons
import display.DisplayMode
import display.DisplayModeLocals
import display.DisplayState
import draw.AlphaModifiers
import fonts.WeightSpec
import graphics.ColorValue
import holders.StateHolderSpec
import icons.IconSpec
import images.VectorImage
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.PaddingSpec
import layout.Paddings
import layout.RowPolicies
import layout.RowScopeImpl
import layout.Sizes
import loading.LoadingState
import maps.CameraSource
import maps.MapApplier
import maps.MapLocals
import maps.MapNodeFactory
import maps.MapSetter
import maps.MapSettings
import maps.MapUpdaters
import maps.MarkerHandle
import markers.MarkerIcons
import material.ChipColors
import material.Chips
import material.Dimens
import material.DropdownScope
import material.FieldStyle
import material.IconViews
import material.MenuScope
import material.PickerScope
import material.Spacing
import material.Texts
import material.TimeColors
import material.TimeInput
import material.TimeInputState
import material.TimeSelection
import media.PlayerListener
import media.PlayerState
import media.TabIndexSetter
import model.PlaceItem
import modifiers.ModifierFactory
import nav.NavEntry
import navigation.ComposableDestination
import navigation.DialogDestination
import node.NodeSetters
import overlay.OverlayContent
import overlay.OverlayScope
import pages.PageContent
import pages.PageController
import painters.PainterSpec
import pickers.ConfirmTime
import pickers.PickerLabels
import placement.ControlsPlacement
import places.MarkerClickHandler
import places.PlacesState
import platform.InspectionLocals
import platform.PlatformLocals
import playback.PlaybackUi
import res.Resources
import runtime.ComposerDefaults
import runtime.Effects
import runtime.IntStateImpl
import runtime.NodeComposer
import runtime.NodeComposerImpl
import runtime.StateHolder
import runtime.Updaters
import screens.ScreenParts
import semantics.Semantics
import shapes.ShapeSpec
import sheet.SheetConfirmAction
import sheet.SheetContent
import sheet.SheetLabels
import sheet.SheetUiState
import sheet.SheetViewModel
import slots.SlotContent
import stats.StatsSummary
import status.StatusLabel
import status.StatusModel
import status.StatusTheme
import styles.Contrast
import summary.SummaryState
import support.KeyHashes
import system.SystemTheme
import tabs.TabSizing
import tags.TagItem
import theme.ColorFactory
import app.theme2.ThemeColors
import app.theme2.ThemeLocals
import tokens.TimeTokens
import typography.TextStyleSpec
import deflate.Alignments
import deflate.BaseModifier
import deflate.UiModifier
import units.DensityValue
import units.DirectionValue
import units.DpValue
import video.PlayerHolder
import videocontrols.VideoControls
import views.Widgets
import widgets.CommonWidgets
import runtime.endGroup
import runtime.currentLocalMap
import runtime.isSkipping
import runtime.changedInt

// Compose content lambdas merged into one class: [kind] selects the body that [invoke] runs,
// [first] and [second] hold the values captured when the lambda was built.
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * For composable kinds p1 is the composer and p2 the boxed change flags; for kind 7 both
     * arguments are descriptors. Every branch returns Unit except kind 7, which returns a Boolean,
     * so callers must know which kind they built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Start alignment used as the horizontal alignment or fallback alignment by several column
        // layouts below.
        val start = Alignments.start
        // Empty modifier from which most layout chains in the branches are built, so sizes and
        // paddings come only from the calls made here.
        val modifier = BaseModifier.empty
        // Slot sentinel: a rememberedValue identical (===) to it means nothing was stored yet,
        // which forces the value to be built and stored.
        val empty = ComposerDefaults.empty
        return when (kind) {
            0 -> {
                val composer = p1 as NodeComposer
                // Skips when the low two flag bits equal 2 and the composer reports it is
                // skipping. For example, flags 6 give 6 and 3 = 2, so the body may be skipped,
                // while flags 7 give 3 and the body always runs. The same check opens most
                // composable kinds below.
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as NodeComposerImpl
                    // This replace group holds only the remembered click action. It is closed by
                    // endGroup(false) before the button is emitted, so the button's own slots are
                    // not inside it.
                    impl.startReplaceGroup(5004770)
                    val function = first as KFunction<*>
                    // A new ReferenceCall is built only when the captured function differs from
                    // the last composition or the slot is still empty. Otherwise the stored
                    // instance is reused, so the button receives the same callback object across
                    // recompositions.
                    val changed = impl.changed(function)
                    var actionValue: Any? = impl.rememberedValue()
                    if (changed || actionValue === empty) {
                        actionValue = ReferenceCall(function, 0)
                        impl.updateRememberedValue(actionValue)
                    }
                    val onClick = actionValue as Function0<*>
                    impl.endGroup(false)
                    // The second captured value is read as a StateHolder whose current value must
                    // be a DpValue; its unwrapped value is passed on with the remembered click.
                    ActionButton.show(onClick, ((second as StateHolder).value as DpValue).value, impl, 0)
                }
                Unit
            }
            1 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (first as List<*>).forEachIndexed { index, item ->
                        val place = item as PlaceItem
                        // The state is the same object for every item. Positions are looked up by
                        // place id, and items without a position are skipped entirely, so they
                        // open no group and draw no marker.
                        val state = second as PlacesState
                        val position = state.positions.get(place.id) as LatLng?
                        if (position != null) {
                            val impl = composer as NodeComposerImpl
                            val id = place.id
                            // A movable group keyed by place id lets a place's remembered marker
                            // handle follow that place when the list is reordered, instead of
                            // being tied to the list index.
                            impl.startMovableGroup(-742572185, id)
                            impl.startReplaceGroup(1974742690)
                            impl.startReplaceGroup(-160872764)
                            // The marker handle is remembered with no key, so it is created once
                            // per place group at the first known position; any later position
                            // reaches it through update below.
                            var markerValue: Any? = impl.rememberedValue()
                            if (markerValue === empty) {
                                markerValue = MarkerHandle(position)
                                impl.updateRememberedValue(markerValue)
                            }
                            val marker = markerValue as MarkerHandle
                            impl.endGroup(false)
                            // Runs on every composition of this item, so the remembered handle
                            // tracks the latest position held in the state.
                            marker.update(position)
                            impl.endGroup(false)
                            // If selectedId equals this place's id, the place gets the other
                            // default marker icon and z index 1.0; every other place gets 0.0, so
                            // the selected marker draws above the rest.
                            val selected = id == state.selectedId
                            val icon = if (selected) MarkerIcons.defaultMarker(210.0f) else MarkerIcons.defaultMarker(0.0f)
                            val zIndex = if (selected) 1.0f else 0.0f
                            impl.startReplaceGroup(-1746271574)
                            // The click handler is rebuilt when the state instance, the item's
                            // index or the place changes. Because the index is part of the key, a
                            // reorder that moves a place also produces a fresh handler.
                            val changed = impl.changedInstance(state) or impl.changedInt(index) or impl.changed(place)
                            var clickValue: Any? = impl.rememberedValue()
                            if (changed || clickValue === empty) {
                                clickValue = MarkerClickHandler(state, index, place, 0)
                                impl.updateRememberedValue(clickValue)
                            }
                            val onClick = clickValue as Function1<*, *>
                            impl.endGroup(false)
                            // The marker receives the remembered handle, the chosen icon, the
                            // place title, the z index and the click handler; the remaining
                            // arguments are null, zero or false.
                            SharedComponents.marker(marker, null, 0.0f, 0L, false, false, icon, 0L, 0.0f, null, null,
                                place.title, false, zIndex, onClick, null, null, null, impl, 0, 0)
                            impl.endGroup(false)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as NodeComposerImpl
                    impl.startReplaceGroup(-2039993954)
                    // The composer's applier is cast to MapApplier to reach its map view and map;
                    // any other applier type fails at this cast with ClassCastException.
                    val applier = impl.applier
                    val mapApplier = applier as MapApplier
                    val settings = first as MapSettings
                    // Only when the hide-from-accessibility setting holds true is the map view's
                    // accessibility importance changed; otherwise the view keeps its current
                    // setting.
                    if (settings.hideFromAccessibility.value as Boolean) {
                        mapApplier.mapView.setImportantForAccessibility(4)
                    }
                    // Density and layout direction come from composition locals. Both feed the
                    // node factory key and the first two updaters, so a change to either rebuilds
                    // the factory and pushes new values.
                    val density = impl.consume(PlatformLocals.density) as DensityValue
                    val direction = impl.consume(PlatformLocals.layoutDirection) as DirectionValue
                    impl.startReplaceGroup(-513396093)
                    val map = mapApplier.map
                    // The node factory is rebuilt when the settings, the map instance, the density
                    // or the direction change; otherwise the stored factory is reused.
                    val changed = impl.changed(settings) or impl.changedInstance(map) or impl.changed(density) or
                        impl.changed(direction)
                    var factoryValue: Any? = impl.rememberedValue()
                    if (changed || factoryValue === empty) {
                        factoryValue = MapNodeFactory(settings, map, density, direction)
                        impl.updateRememberedValue(factoryValue)
                    }
                    val factory = factoryValue as Function0<*>
                    impl.endGroup(false)
                    if (applier !is MapApplier) {
                        Updaters.invalidApplier()
                    }
                    // Opens the map node. On first insertion the remembered factory creates it; on
                    // later passes the existing node is used, and only the updater and setter
                    // calls that follow act on it.
                    impl.startNode()
                    if (impl.inserting) impl.createNode(factory) else impl.useNode()
                    // Each Updaters call pairs a value with a setter for the current node, in a
                    // fixed order: density, direction, description text and padding.
                    Updaters.update(density, MapUpdaters.density, impl)
                    Updaters.update(direction, MapUpdaters.layoutDirection, impl)
                    Updaters.update(settings.description.value as String, MapUpdaters.description, impl)
                    // From here each value is handed to a MapSetter built on the same map with its
                    // own integer argument. uiSettings and properties are called again for every
                    // field that is read.
                    Updaters.update(settings.padding.value as PaddingSpec, MapSetter(map, 16), impl)
                    if (settings.locationSource.value != null) {
                        throw ClassCastException()
                    }
                    Updaters.set(null, MapSetter(map, 17), impl)
                    Updaters.set(settings.uiSettings().first, MapSetter(map, 18), impl)
                    Updaters.set(settings.uiSettings().second, MapSetter(map, 19), impl)
                    Updaters.set(settings.uiSettings().third, MapSetter(map, 20), impl)
                    Updaters.set(settings.uiSettings().fourth, MapSetter(map, 21), impl)
                    Updaters.set(settings.uiSettings().fifth, MapSetter(map, 0), impl)
                    Updaters.set(settings.uiSettings().sixth, MapSetter(map, 1), impl)
                    Updaters.set(settings.uiSettings().seventh, MapSetter(map, 2), impl)
                    Updaters.set(settings.uiSettings().eighth, MapSetter(map, 3), impl)
                    Updaters.set(settings.uiSettings().ninth, MapSetter(map, 4), impl)
                    Updaters.set(settings.colorScheme.value as Int?, MapSetter(map, 5), impl)
                    Updaters.set(settings.properties().first, MapSetter(map, 6), impl)
                    Updaters.set(settings.properties().second, MapSetter(map, 7), impl)
                    Updaters.set(settings.properties().third, MapSetter(map, 8), impl)
                    Updaters.set(settings.properties().fourth, MapSetter(map, 9), impl)
                    Updaters.set(settings.properties().fifth, MapSetter(map, 10), impl)
                    Updaters.set(settings.properties().sixth, MapSetter(map, 11), impl)
                    Updaters.set(settings.properties().seventh, MapSetter(map, 12), impl)
                    Updaters.set(settings.properties().eighth, MapSetter(map, 13), impl)
                    Updaters.set(settings.properties().ninth, MapSetter(map, 14), impl)
                    Updaters.set(settings.properties().tenth, MapSetter(map, 15), impl)
                    // The camera state holder is read twice: once here for the node's camera
                    // updater, and again below to provide the same camera to child content.
                    val camera = settings.camera
                    Updaters.update(camera.value as CameraSource, MapUpdaters.camera, impl)
                    // The first endGroup closes the map node opened by startNode; the second
                    // closes the replace group opened at the top of this branch.
                    impl.endGroup(true)
                    impl.endGroup(false)
                    // Map effects run after the node is closed, as a sibling of the map node.
                    ScreenParts.mapEffects(impl, 0)
                    // The captured content in second runs with the camera composition local set to
                    // the current camera value, so nested content reads the same camera as the
                    // node.
                    Updaters.provide(MapLocals.camera.provides(camera.value as CameraSource),
                        second as Function2<*, *, *>, impl, 8)
                }
                Unit
            }
            3 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column fills the width, is padded 12 on both axes and spaces its
                    // children 12 apart.
                    val fullWidth = Sizes.fillWidth(modifier, 1.0f)
                    val spacing = 12f
                    val padded = Paddings.paddingXY(spacing, spacing, fullWidth)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(spacing), start, composer, 6)
                    val impl = composer as NodeComposerImpl
                    // The key hash, the current local map and the materialized modifier are
                    // captured before the node opens; the setters that follow write them onto the
                    // node.
                    val hash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierFactory.materialize(padded, composer)
                    val factory = NodeSetters.factory
                    // Each reusable node opened here must be closed by a matching endGroup(true).
                    // This outer one closes only at the end of the branch, after the tab body.
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(factory) else impl.useNode()
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Updaters.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = NodeSetters.setLocalMap
                    Updaters.set(localMap, setLocalMap, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    Updaters.setKeyHash(composer, hash, setKeyHash)
                    val applyDeactivation = NodeSetters.applyDeactivation
                    Updaters.applyCallback(composer, applyDeactivation)
                    val setModifier = NodeSetters.setModifier
                    Updaters.set(materialized, setModifier, composer)
                    val innerWidth = Sizes.fillWidth(modifier, 1.0f)
                    // The inner column also fills the width with spacing 12, but has no padding of
                    // its own, since it already sits inside the padded outer column.
                    val innerPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(spacing), start, composer, 54)
                    val innerHash = impl.compoundKeyHash.hashCode()
                    val innerLocalMap = impl.currentLocalMap()
                    val innerMaterialized = ModifierFactory.materialize(innerWidth, composer)
                    // The inner column holds the header card and the tab control. It is closed by
                    // the first endGroup(true), so the tab body below is placed in the outer
                    // column.
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(factory) else impl.useNode()
                    Updaters.set(innerPolicy, setMeasurePolicy, composer)
                    Updaters.set(innerLocalMap, setLocalMap, composer)
                    Updaters.setKeyHash(composer, innerHash, setKeyHash)
                    Updaters.applyCallback(composer, applyDeactivation)
                    Updaters.set(innerMaterialized, setModifier, composer)
                    val summary = second as SummaryState
                    HeaderCard.show(summary.header.title, summary.subtitle, summary.imageUrl, null, composer, 0, 8)
                    // Three tab labels come from string resources. The segmented control shows
                    // them in this order, matching indices 0, 1 and 2 of the switch below.
                    val labels = listOf(
                        Resources.string(composer, 2131821138),
                        Resources.string(composer, 2131821137),
                        Resources.string(composer, 2131821139),
                    )
                    val tabState = first as IntStateImpl
                    val selected = tabState.intValue()
                    val sizing = TabSizing.fill
                    // The tab setter is stored with no key check. It is built on first composition
                    // and then reused for as long as this slot exists.
                    impl.startReplaceGroup(5004770)
                    var selectValue: Any? = impl.rememberedValue()
                    if (selectValue === empty) {
                        selectValue = TabIndexSetter(tabState, 2)
                        impl.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function2<*, *, *>
                    impl.endGroup(false)
                    // The segmented tabs get the current index, the labels, fill sizing, the
                    // remembered setter, a wrap-width modifier and HighContrast.
                    SharedComponents.segmentedTabs(selected, labels, sizing, onSelect, Sizes.wrapWidth(modifier, start, 2),
                        null, null, Contrast.HighContrast, composer, 12610560, 96)
                    impl.endGroup(true)
                    // The tab body follows the current index: 0 and 1 map to their own screens,
                    // and any other value, such as 2 or an out-of-range 5, shows the third.
                    // Separate replace groups keep each tab's slots apart when switching.
                    when (tabState.intValue()) {
                        0 -> {
                            impl.startReplaceGroup(-697903223)
                            ScreenParts.firstTab(summary, composer, 0)
                            impl.endGroup(false)
                        }
                        1 -> {
                            impl.startReplaceGroup(-697901912)
                            ScreenParts.secondTab(summary, composer, 0)
                            impl.endGroup(false)
                        }
                        else -> {
                            impl.startReplaceGroup(-697900534)
                            ScreenParts.thirdTab(summary, composer, 0)
                            impl.endGroup(false)
                        }
                    }
                    impl.endGroup(true)
                }
                Unit
            }
            4 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val controller = first as PageController
                    val pagerState = controller.pagerState
                    val impl = composer as NodeComposerImpl
                    impl.startReplaceGroup(5004770)
                    // The page-selected callback is a bound reference to the controller. It is
                    // rebuilt only when a different controller instance is captured.
                    val changed = impl.changedInstance(controller)
                    var selectValue: Any? = impl.rememberedValue()
                    if (changed || selectValue === empty) {
                        selectValue = controller::onPageSelected
                        impl.updateRememberedValue(selectValue)
                    }
                    val onPageSelected = selectValue as KFunction<*>
                    impl.endGroup(false)
                    // The pager fills the whole size. Its page content is a lambda remembered
                    // under a fixed key that wraps the captured DisplayState.
                    Resources.pager(pagerState, onPageSelected as Function1<*, *>, Sizes.fillSize(modifier, 1.0f), null,
                        null, null, ComposableLambdas.remember(-741271713, PageContent(second as DisplayState), impl),
                        impl, 1573248)
                }
                Unit
            }
            5 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The captured function turns the overlay scope into a modifier, and an empty
                    // box is laid out with that modifier.
                    Boxes.box((first as Function1<Any?, Any?>).invoke(second as OverlayScope) as UiModifier, composer, 0)
                }
                Unit
            }
            6 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The sheet column is padded 32 horizontally, then inset-padded, and stacks
                    // its children from the top.
                    val padded = Paddings.insetsPadding(Paddings.paddingSymmetric(modifier, 32f, 0.0f, 2))
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnTop, start, composer, 0)
                    val impl = composer as NodeComposerImpl
                    val hash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierFactory.materialize(padded, composer)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(factory) else impl.useNode()
                    Updaters.set(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    Updaters.set(localMap, NodeSetters.setLocalMap, composer)
                    Updaters.setKeyHash(composer, hash, NodeSetters.setKeyHash)
                    Updaters.applyCallback(composer, NodeSetters.applyDeactivation)
                    Updaters.set(materialized, NodeSetters.setModifier, composer)
                    Spacers.spacer(composer, 0)
                    // Both options are read from the holder's current SheetUiState. The holder is
                    // read again for loading and showDismiss, so each check uses the value current
                    // at that step.
                    val uiState = second as StateHolder
                    val primary = (uiState.value as SheetUiState).primaryOption
                    val secondary = (uiState.value as SheetUiState).secondaryOption
                    impl.startReplaceGroup(5004770)
                    val viewModel = first as SheetViewModel
                    // The option callback is keyed on the view model instance, so a new view model
                    // gets a new ViewModelAction.
                    val changed = impl.changedInstance(viewModel)
                    var selectValue: Any? = impl.rememberedValue()
                    if (changed || selectValue === empty) {
                        selectValue = ViewModelAction(viewModel, 25)
                        impl.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function1<*, *>
                    impl.endGroup(false)
                    SheetContent.optionPicker(onSelect, null, primary, secondary, composer, 0)
                    Spacers.spacer(composer, 0)
                    // Confirm is enabled only while the state is not loading; for example, loading
                    // true gives enabled false.
                    val enabled = !(uiState.value as SheetUiState).loading
                    val primaryStyle = PrimaryStyle.instance
                    val confirmWidth = Sizes.fillWidth(modifier, 1.0f)
                    val primarySize = PrimarySize()
                    impl.startReplaceGroup(5004770)
                    // The confirm action follows the same view-model-keyed remember pattern as the
                    // option callback, in its own replace group.
                    val confirmChanged = impl.changedInstance(viewModel)
                    var confirmValue: Any? = impl.rememberedValue()
                    if (confirmChanged || confirmValue === empty) {
                        confirmValue = SheetConfirmAction(viewModel, 1)
                        impl.updateRememberedValue(confirmValue)
                    }
                    val onConfirm = confirmValue as Function0<*>
                    impl.endGroup(false)
                    O1.m(onConfirm, confirmWidth, primaryStyle, primarySize, null, enabled, null, null, null,
                        SheetLabels.confirmLabel, composer, 805306800, 464)
                    // This replace group surrounds the loading-only content, so the slots after it
                    // keep their positions whether the block runs or not.
                    impl.startReplaceGroup(124330086)
                    if ((uiState.value as SheetUiState).loading) {
                        // Fades in from the edges while loading
                        val stops = arrayOf<Pair<Float, ColorValue>>(
                            Pair(0.0f, ColorValue(ColorValue.transparent)),
                            Pair(0.25f, ColorValue(ColorValue.solid)),
                            Pair(0.75f, ColorValue(ColorValue.solid)),
                            Pair(1.0f, ColorValue(ColorValue.transparent)),
                        )
                        // The stops make the bar transparent at both ends and solid from 25% to
                        // 75% of its width.
                        val brush = Gradients.horizontal(stops, 0.0f, 0.0f, 14)
                        val colorsKey = ThemeLocals.colors
                        val themed = composer as NodeComposerImpl
                        // Theme colors come from the local when one is provided. Otherwise they
                        // are built by the color factory for a display mode resolved just below.
                        var colors = themed.consume(colorsKey) as ThemeColors?
                        if (colors == null) {
                            val colorFactory = themed.consume(ThemeLocals.colorFactory) as ColorFactory
                            // With no display mode local, inspection mode forces STANDARD.
                            // Otherwise a dark system theme picks LIGHTS_OUT and a light one picks
                            // STANDARD.
                            var mode = themed.consume(DisplayModeLocals.current) as DisplayMode?
                            if (mode == null) {
                                themed.startReplaceGroup(1295570122)
                                val inspection = themed.consume(InspectionLocals.inInspection) as Boolean
                                themed.endGroup(false)
                                mode = if (inspection) {
                                    DisplayMode.STANDARD
                                } else if (SystemTheme.isDarkTheme(themed, 1295571704, themed, false)) {
                                    DisplayMode.LIGHTS_OUT
                                } else {
                                    DisplayMode.STANDARD
                                }
                            }
                            colors = colorFactory.create(mode, themed)
                        }
                        val accent = colors.accent
                        // The modifier chain pads 28 horizontally, offsets by -4 on its second
                        // value, paints the gradient, fills the width and applies alpha 0.6. It is
                        // passed together with the accent color.
                        D1_2.m(AlphaModifiers.alpha(Sizes.fillWidth(CommonWidgets.background(Paddings.offset(
                            Paddings.paddingSymmetric(modifier, 28f, 0.0f, 2), 0.0f, -4f, 1), brush), 1.0f), 0.6f),
                            accent, 0L, composer, 0)
                    }
                    impl.endGroup(false)
                    Spacers.spacer(composer, 0)
                    CommonWidgets.resourceText(2131821881, 54, 0, Sizes.fillWidth(modifier, 1.0f), composer, true)
                    impl.startReplaceGroup(124362037)
                    // The dismiss button and its small leading spacer appear only when showDismiss
                    // is set, inside their own replace group.
                    if ((uiState.value as SheetUiState).showDismiss) {
                        Spacers.smallSpacer(composer, 0)
                        val secondaryStyle = SecondaryStyle.instance
                        val dismissWidth = Sizes.fillWidth(modifier, 1.0f)
                        val secondarySize = SecondarySize()
                        impl.startReplaceGroup(5004770)
                        val dismissChanged = impl.changedInstance(viewModel)
                        var dismissValue: Any? = impl.rememberedValue()
                        if (dismissChanged || dismissValue === empty) {
                            // Dismiss is a bound reference to the view model and is rebuilt only
                            // when the view model instance changes.
                            dismissValue = viewModel::dismiss
                            impl.updateRememberedValue(dismissValue)
                        }
                        val onDismiss = dismissValue as KFunction<*>
                        impl.endGroup(false)
                        O1.m(onDismiss as Function0<*>, dismissWidth, secondaryStyle, secondarySize, null, false, null,
                            null, null, SheetLabels.dismissLabel, composer, 805306800, 496)
                    }
                    impl.endGroup(false)
                    // Closes the sheet column node opened at the start of this branch.
                    impl.endGroup(true)
                }
                Unit
            }
            7 -> {
                // True only when both descriptors are the captured pair
                val descriptor = p1 as DeclarationDescriptor
                // Compares each argument with its own captured descriptor using equals, so both
                // must match and a swapped pair yields false. Arguments of another type fail the
                // cast instead of returning false.
                val otherDescriptor = p2 as DeclarationDescriptor
                descriptor == first as CallableDescriptor && otherDescriptor == second as CallableDescriptor
            }
            8 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Blank labels emit nothing: null, empty or whitespace-only strings such as "
                    // " produce no text node.
                    val label = first as String?
                    if (label != null && !label.isBlank()) {
                        // Non-blank labels are drawn with the strong weight and the captured text
                        // style.
                        val weight = WeightSpec.strong
                        val style = second as TextStyleSpec
                        Texts.text(first as String, null, 0L, null, 0L, null, weight, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, style, composer, 1572864, 0, 131006)
                    }
                }
                Unit
            }
            9 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The content lambda is remembered under a fixed key and wraps the captured
                    // content in an OverlayContent; the surface uses the captured text style.
                    val content = ComposableLambdas.remember(-2031698640,
                        OverlayContent(10, second as Function2<*, *, *>), composer)
                    Resources.styledSurface(first as TextStyleSpec, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        content, composer, 0, 6, 1022)
                }
                Unit
            }
            10 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon is sized to an 18 square; the captured string is passed alongside
                    // the icon spec.
                    val iconModifier = Sizes.squareSize(modifier, 18f)
                    n2_2.S(first as IconSpec, second as String, iconModifier, 0L, false, composer, 384, 24)
                }
                Unit
            }
            11 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as NodeComposerImpl
                    impl.startReplaceGroup(-1633490746)
                    val onConfirm = first as Function1<*, *>
                    val changed = impl.changed(onConfirm)
                    val selection = second as TimeSelection
                    // The confirm click is rebuilt when either the confirm callback or the
                    // selection instance changes, so the stored ConfirmTime always holds the
                    // current pair.
                    val anyChanged = changed or impl.changedInstance(selection)
                    var clickValue: Any? = impl.rememberedValue()
                    if (anyChanged || clickValue === empty) {
                        clickValue = ConfirmTime(0, onConfirm, selection)
                        impl.updateRememberedValue(clickValue)
                    }
                    val onClick = clickValue as Function0<*>
                    impl.endGroup(false)
                    Buttons.textButton(onClick, null, false, null, null, null, null, null, null, PickerLabels.confirm,
                        impl, 805306368, 510)
                }
                Unit
            }
            12 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The dialog destination's own content is invoked with the captured navigation
                    // entry.
                    val content = (first as DialogDestination).content
                    content.invoke(second as NavEntry, composer, 0)
                }
                Unit
            }
            13 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val content = second as ComposableBlock
                    // Passes the captured state holder spec and content straight through with the
                    // composer.
                    t0_2.n(first as StateHolderSpec, content, composer, 0)
                }
                Unit
            }
            14 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = first as NavEntry
                    // The entry's destination must be a ComposableDestination; its content
                    // receives the captured animated scope and the entry.
                    val destination = entry.destination as ComposableDestination
                    destination.content.invoke(second as AnimatedScope, entry, composer, 0)
                }
                Unit
            }
            15 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val controller = (first as PlaybackUi).controller
                    val impl = composer as NodeComposerImpl
                    impl.startReplaceGroup(-1901995567)
                    // The player is pulled from the controller's holder on every pass that is not
                    // skipped.
                    val player: ExoPlayer = (controller.holder as PlayerHolder).player()
                    impl.startReplaceGroup(-1155270914)
                    impl.startReplaceGroup(5004770)
                    // PlayerState is recreated whenever changed reports a different player, so a
                    // new player starts with fresh state.
                    val changed = impl.changed(player)
                    var stateValue: Any? = impl.rememberedValue()
                    if (changed || stateValue === empty) {
                        stateValue = PlayerState(player)
                        impl.updateRememberedValue(stateValue)
                    }
                    val playerState = stateValue as PlayerState
                    impl.endGroup(false)
                    impl.startReplaceGroup(5004770)
                    // The listener is keyed on the PlayerState instance, so it is rebuilt together
                    // with the state.
                    val stateChanged = impl.changedInstance(playerState)
                    var listenerValue: Any? = impl.rememberedValue()
                    if (stateChanged || listenerValue === empty) {
                        listenerValue = PlayerListener(playerState, null)
                        impl.updateRememberedValue(listenerValue)
                    }
                    val listener = listenerValue as Function2<*, *, *>
                    impl.endGroup(false)
                    // The effect is started with the player as its key and the remembered listener
                    // as its body.
                    Effects.launchedEffect(player, listener, impl)
                    // These close the two groups opened before the player state was remembered, in
                    // reverse order.
                    impl.endGroup(false)
                    impl.endGroup(false)
                    val placement = ControlsPlacement.OnMedia
                    // Controls get the controller, the playing flag read from the player state and
                    // the captured callback.
                    VideoControls.show(controller, playerState.playing.value as Boolean, null, second as Function1<*, *>,
                        composer, 6)
                }
                Unit
            }
            16 -> {
                val composer = p1 as NodeComposer
                if (3 and (p2 as Number).toInt() == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val borderWidth = 2f
                    val impl = composer as NodeComposerImpl
                    impl.startReplaceGroup(1312117539)
                    // The border color is derived from outline and surface values inside its own
                    // replace group.
                    val borderColor = G1_2.s(O1.c0(impl).outline, O1.c0(impl).surface, O1.c0(impl).outline, impl)
                    impl.endGroup(false)
                    val shape = first as ShapeSpec
                    // The border, 2 wide, is applied first and the tag container color after it,
                    // both using the captured shape.
                    val bordered = Decorations.border(modifier, borderWidth, borderColor, shape)
                    val tagStyle = TagStyle.instance
                    val filled = Decorations.background(bordered, tagStyle.containerColor(composer), shape)
                    // The tag column spaces its children 8 apart and uses the same node setup
                    // sequence as the other columns.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(8f), start, composer, 6)
                    val hash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierFactory.materialize(filled, composer)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(factory) else impl.useNode()
                    Updaters.set(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    Updaters.set(localMap, NodeSetters.setLocalMap, composer)
                    Updaters.setKeyHash(composer, hash, NodeSetters.setKeyHash)
                    Updaters.applyCallback(composer, NodeSetters.applyDeactivation)
                    Updaters.set(materialized, NodeSetters.setModifier, composer)
                    val label = (second as TagItem).label
                    val textColor = tagStyle.contentColor(composer)
                    // The tag label is padded 12 by 6 and drawn in the tag style's content color.
                    Texts.text(label, Paddings.paddingXY(12f, 6f, modifier), textColor, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262136)
                    impl.endGroup(true)
                }
                Unit
            }
            17 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The chip shows the captured painter with the captured chip colors.
                    Chips.instance.chip(first as PainterSpec, null, second as ChipColors, false, 0L, composer, 196608, 26)
                }
                Unit
            }
            18 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The stats card gets the holder's current StatsSummary and the captured
                    // action handler.
                    Widgets.statsCard((second as StateHolder).value as StatsSummary, first as ActionHandler, null,
                        composer, 8)
                }
                Unit
            }
            19 -> {
                val changed = (p2 as Number).toInt()
                val impl = p1 as NodeComposerImpl
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. For example, flags 2 give 0 and false, which allows a skip, while flags
                // 3 give 1 and true.
                if (impl.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val padded = Paddings.padding(modifier, Spacing.dialogPadding)
                    // The content is centered horizontally when a captured first function exists,
                    // and start-aligned when it is null.
                    val alignment = if ((first as Function2<*, *, *>?) != null) Alignments.centerHorizontally else start
                    val aligned = ColumnScopeImpl.instance.align(padded, alignment)
                    val boxPolicy = Boxes.boxPolicy(Alignments.topStart, false)
                    val hash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierFactory.materialize(aligned, impl)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(factory) else impl.useNode()
                    Updaters.set(boxPolicy, NodeSetters.setMeasurePolicy, impl)
                    Updaters.set(localMap, NodeSetters.setLocalMap, impl)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash costs no write.
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        KeyHashes.applyKeyHash(hash, impl, hash, setKeyHash)
                    }
                    Updaters.set(materialized, NodeSetters.setModifier, impl)
                    (second as Function2<Any?, Any?, Any?>).invoke(impl, 0)
                    // Closes the box node after the captured content has been emitted inside it.
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val changed = (p2 as Number).toInt()
                val impl = p1 as NodeComposerImpl
                if (impl.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The row has the minimum width and height from Dimens, is padded by the
                    // captured padding, and centers its content both horizontally and vertically.
                    val padded = Paddings.padding(Sizes.minSize(Dimens.minWidth, Dimens.minHeight, modifier),
                        first as PaddingSpec)
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowCenter, Alignments.centerVertically, impl, 54)
                    val hash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierFactory.materialize(padded, impl)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(factory) else impl.useNode()
                    Updaters.set(rowPolicy, NodeSetters.setMeasurePolicy, impl)
                    Updaters.set(localMap, NodeSetters.setLocalMap, impl)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        KeyHashes.applyKeyHash(hash, impl, hash, setKeyHash)
                    }
                    Updaters.set(materialized, NodeSetters.setModifier, impl)
                    (second as Function3<Any?, Any?, Any?, Any?>).invoke(RowScopeImpl.instance, impl, 6)
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val changed = (p2 as Number).toInt()
                val impl = p1 as NodeComposerImpl
                if (impl.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The icon uses the captured vector image and description string.
                    IconViews.icon(first as VectorImage, second as String, null, 0L, impl, 0, 12)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val changed = (p2 as Number).toInt()
                val impl = p1 as NodeComposerImpl
                if (impl.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val description = first as String
                    // The semantics lambda is keyed on the description text, so new text gets a
                    // new DescriptionSemantics.
                    val descriptionChanged = impl.changed(description)
                    var semanticsValue: Any? = impl.rememberedValue()
                    if (descriptionChanged || semanticsValue === empty) {
                        semanticsValue = DescriptionSemantics(description, 17)
                        impl.updateRememberedValue(semanticsValue)
                    }
                    // The text shows the same description with that semantics modifier and the
                    // captured field style's color.
                    Texts.text(description, Semantics.semantics(modifier, false, semanticsValue as Function1<*, *>),
                        (second as FieldStyle).color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, impl, 0, 0, 262136)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val changed = (p2 as Number).toInt()
                val impl = p1 as NodeComposerImpl
                if (impl.shouldExecute(changed and 1, changed and 3 != 2)) {
                    (first as ComposableBlock).invoke(second as PickerScope, impl, 6)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val changed = (p2 as Number).toInt()
                val impl = p1 as NodeComposerImpl
                if (impl.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The scope is nullable but is forced non-null, so a null scope throws
                    // NullPointerException before the content runs.
                    val scope = second as DropdownScope?
                    (first as Function3<Any?, Any?, Any?, Any?>).invoke(scope!!, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val changed = (p2 as Number).toInt()
                val impl = p1 as NodeComposerImpl
                if (impl.shouldExecute(changed and 1, changed and 3 != 2)) {
                    (first as Function3<Any?, Any?, Any?, Any?>).invoke(second as MenuScope, impl, 6)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val changed = (p2 as Number).toInt()
                val impl = p1 as NodeComposerImpl
                if (impl.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // This row is top-start aligned and uses the same key-hash-guarded node setup
                    // as the previous two layout kinds.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowStart, Alignments.top, impl, 0)
                    val hash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierFactory.materialize(modifier, impl)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(factory) else impl.useNode()
                    Updaters.set(rowPolicy, NodeSetters.setMeasurePolicy, impl)
                    Updaters.set(localMap, NodeSetters.setLocalMap, impl)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        KeyHashes.applyKeyHash(hash, impl, hash, setKeyHash)
                    }
                    Updaters.set(materialized, NodeSetters.setModifier, impl)
                    val fieldWidth = TimeTokens.fieldWidth
                    val fieldHeight = TimeTokens.fieldHeight
                    val hourModifier = Sizes.size(fieldWidth, fieldHeight, modifier)
                    val state = first as TimeInputState
                    val is24Hour = state.clock.is24Hour()
                    val clock = state.clock
                    // Hour shown in the field, folded to a 12-hour clock unless 24-hour mode is on
                    val hour = if (is24Hour) {
                        // In 24-hour mode the hour is shown modulo 24; for example, 13 stays 13.
                        clock.hour() % 24
                    } else if (clock.hour() % 12 == 0) {
                        // In 12-hour mode, hours 0 and 12 both show as 12.
                        12
                    } else if (TimeInput.isAfternoon(state)) {
                        // Afternoon hours drop 12, so 15 becomes 3; morning hours such as 9 show
                        // unchanged.
                        clock.hour() - 12
                    } else {
                        clock.hour()
                    }
                    val colors = second as TimeColors
                    // The hour field uses index 0 and the minute field index 1; both share the
                    // same state and colors, with the separator placed between them.
                    TimeInput.timeField(hourModifier, hour, state, 0, colors, impl, 3078)
                    TimeInput.separator(Sizes.size(TimeInput.separatorWidth, TimeTokens.separatorHeight, modifier), impl, 6)
                    TimeInput.timeField(Sizes.size(fieldWidth, fieldHeight, modifier), clock.minute(), state, 1, colors,
                        impl, 3078)
                    // Closes the time input row node.
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The indicator's active flag is taken from the status model at each pass.
                    val active = (second as StatusModel).isActive()
                    Widgets.loadingIndicator(first as LoadingState, active, composer, 0)
                }
                Unit
            }
            28 -> {
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Status theme colors are provided around a remembered slot lambda that wraps
                    // the captured function.
                    StatusTheme.provide((first as StatusModel).theme.colors(),
                        ComposableLambdas.remember(-1474253857, SlotContent(second as Function1<*, *>, 5), composer),
                        composer, 48)
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 28, including negative values, falls here and shows the
                // captured string as a status label.
                val composer = p1 as NodeComposer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as NodeComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The label uses the status model's text style.
                    val textStyle = (second as StatusModel).textStyle
                    StatusLabel.label(first as String, textStyle, null, composer, 0)
                }
                Unit
            }
        }
    }
}
