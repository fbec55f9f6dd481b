/*
 * Draws the content picked by kind inside a Compose composer: kind 0 emits a grid header, while
 * kind 1 and every other kind build a padded, full-width column with a title, a text field 100
 * high and a submit control. The composer is driven by hand. Each layout node is opened with
 * startNode, then created or reused, then given its measure policy, locals, key hash and modifier,
 * then filled with children and closed with end(true). Remember slots sit in replace groups that
 * are closed with end(false). The typed text lives in one remembered MutableValue that both the
 * change handler and the SubmitLambda hold, so submitting reads exactly what the field shows.
 */
package age.verification.ui

import app.compose.callbacks.TextChangeHandler
import app.compose.lazygrid.GridItemScope
import app.media.like.ModifierDecorations
import app.sharedtransition.ui.HorizonTypography
import app.sharedtransition.ui.ThemeVariant
import app.sharedtransition.ui.ThemeVariantLocal
import app.sharedtransition.ui.TypographyFactory
import app.sharedtransition.ui.TypographyLocals
import app.state.StateSetter
import app.ui.actions.SubmitLambda
import app.ui.check.Preconditions
import app.ui.input.TextFields
import app.ui.layout.AlignModifier
import app.ui.layout.Arrangement
import app.ui.layout.ColumnMeasure
import app.ui.layout.ColumnScope
import app.ui.layout.PaddingModifiers
import app.ui.layout.RowMeasure
import app.ui.layout.SizeModifiers
import app.ui.layout.WeightModifier
import app.ui.materialize.ModifierMaterializer
import app.ui.node.NodeSetters
import app.ui.platform.PlatformLocals
import app.ui.report.ReportSheetComposables
import app.ui.res.StringResources
import app.ui.screen.Alignment
import app.ui.screen.EmptyModifier
import app.ui.sheet.SheetComposables
import app.ui.spacing.Spacers
import app.ui6.TextComposable
import app.ui.theme.ThemeChecks
import app.widget.ComposeUpdater
import app.widget.Composer
import app.widget.ComposerConstants
import app.widget.ComposerImpl
import app.widget.MutableValue
import com.google.android.gms.internal.measurement.O1
import runtime.end
import runtime.currentLocals
import runtime.isSkipping

/**
 * A multi-purpose composable lambda.
 * Used as:
 * - kind 0: grid header item
 * - kind 1: bottom sheet with a title, a text field, a hint row and a submit button
 * - other kinds: bottom sheet with a title, a text field and an end-aligned submit button
 */
class BottomSheetContent(@JvmField val callback: Function1<*, *>, @JvmField val kind: Int) : (Any?, Composer, Int) -> Unit {

    /**
     * Runs one composition pass for the branch fixed at construction. Each branch first casts
     * scope, so a scope of the wrong type throws ClassCastException. The changed mask only decides
     * whether the body may be skipped.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                scope as GridItemScope
                // The body is skipped only when changed masked with 0x11 is exactly 16 and the
                // composer reports skipping. For example, changed = 16 can skip, while 17 (low bit
                // set) or 0 always runs the body; when skipped, the composer keeps the previous
                // output.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The header content gets the callback unchanged and a changed mask of 0, so
                    // it makes its own skip decision.
                    GridHeader.content(callback, composer, 0)
                }
            }
            1 -> {
                scope as ColumnScope
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val spacing = 16f
                    // Padding is applied before fillMaxWidth, so the 16 inset lies inside the
                    // full-width bounds. The same spacing value is reused later as the gap between
                    // the row's children.
                    val columnModifier = SizeModifiers.fillMaxWidth(PaddingModifiers.padding(modifier, spacing), 1.0f)
                    val columnPolicy = ColumnMeasure.columnPolicy(Arrangement.top, Alignment.start, composer, 0)
                    val impl = composer as ComposerImpl
                    // The key hash, locals and materialized modifier are taken before startNode
                    // because they describe the node about to be opened at this position.
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(columnModifier, composer)
                    val nodeFactory = NodeSetters.nodeFactory
                    impl.startNode()
                    // While inserting, this slot has no node yet, so a new one comes from
                    // nodeFactory. On recomposition the existing node is reused and only the
                    // setters below update it.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // The setters must run after the node is opened and before any child is
                    // emitted, because they target the current node.
                    ComposeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeSetters.setLocals
                    ComposeUpdater.set(locals, setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is set first, and applyKeyHash then runs its conditional
                    // setter, which keeps the node's hash in step with the compound key.
                    ComposeUpdater.setKeyHash(composer, keyHash, setKeyHash)
                    val setKeyHashIfNeeded = NodeSetters.setKeyHashIfNeeded
                    ComposeUpdater.applyKeyHash(composer, setKeyHashIfNeeded)
                    val setModifier = NodeSetters.setModifier
                    ComposeUpdater.set(materialized, setModifier, composer)
                    // The title text is resolved through the composer from a string resource, so
                    // it follows the current configuration.
                    val title = StringResources.stringResource(composer, 2131820851)
                    val titleStyle = O1.o0(composer).headline
                    TextComposable.text(
                        title, PaddingModifiers.paddingDefaults(modifier, 0.0f, 0.0f, 0.0f, 8f, 7), 0L, null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0,
                        131068
                    )
                    // This spacer separates the title from the text field, and the same call at
                    // the next spacer separates the field from the row below.
                    Spacers.spacer(composer, 0)
                    // The replace group isolates this remember slot. On the first pass the slot
                    // holds the empty sentinel, so a MutableValue holding "" is stored; later
                    // passes get that same instance back.
                    impl.startReplaceGroup(1849434622)
                    var remembered = impl.rememberedValue()
                    val empty = ComposerConstants.empty
                    if (remembered === empty) {
                        remembered = ComposeUpdater.mutableValueOf("")
                        impl.updateRememberedValue(remembered)
                    }
                    val textState = remembered as MutableValue
                    // end(false) closes a group that is not a node, and every startReplaceGroup
                    // here is matched by one such call before the next group opens.
                    impl.end(false)
                    // Reading value here ties the composition to the state, so each edit triggers
                    // a recomposition that feeds the new text back into the field.
                    val text = textState.value as String
                    // A second replace group holds the change handler in its own remember slot.
                    impl.startReplaceGroup(5004770)
                    var rememberedChange = impl.rememberedValue()
                    if (rememberedChange === empty) {
                        // The handler captures only textState, which is the same instance on every
                        // pass, so it is built once with no change check.
                        rememberedChange = TextChangeHandler(textState, 6)
                        impl.updateRememberedValue(rememberedChange)
                    }
                    val onValueChange = rememberedChange as Function1<*, *>
                    impl.end(false)
                    // The field fills the width at a height of 100, shows the current text and
                    // writes edits back through onValueChange.
                    TextFields.textField(
                        text, onValueChange,
                        ModifierDecorations.decorate(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 100f), composer),
                        false, false, null, null, SheetComposables.placeholder, null, null, 0, 0, null, null, null, null,
                        composer, 12582960, 0, 65400
                    )
                    Spacers.spacer(composer, 0)
                    // Row children are spaced 16 apart and centered vertically.
                    val rowArrangement = Arrangement.spacedBy(spacing)
                    val verticalAlignment = Alignment.centerVertically
                    val rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val rowPolicy = RowMeasure.rowPolicy(rowArrangement, verticalAlignment, composer, 54)
                    val rowKeyHash = impl.compoundKeyHash.hashCode()
                    val rowLocals = impl.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
                    // The row node opens while the column node is still open, which makes it a
                    // child of the column. It uses the same factory and setters as the column.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                    ComposeUpdater.set(rowLocals, setLocals, composer)
                    ComposeUpdater.setKeyHash(composer, rowKeyHash, setKeyHash)
                    ComposeUpdater.applyKeyHash(composer, setKeyHashIfNeeded)
                    ComposeUpdater.set(rowMaterialized, setModifier, composer)
                    val hint = StringResources.stringResource(composer, 2131820844)
                    val hintColor = O1.c0(composer).secondaryText
                    val hintStyle = O1.o0(composer).body
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 gives the hint the width the row has left after its other child,
                    // which pushes the submit control to the far side.
                    TextComposable.text(
                        hint, WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true), hintColor, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 131064
                    )
                    impl.startReplaceGroup(-1633490746)
                    val onSubmit = callback
                    // changed(onSubmit) compares the callback with the one recorded on the last
                    // pass. If it differs, or the slot is still empty, a new SubmitLambda is
                    // built, so a click never reaches an outdated callback.
                    val callbackChanged = impl.changed(onSubmit)
                    var rememberedSubmit = impl.rememberedValue()
                    if (callbackChanged || rememberedSubmit === empty) {
                        // The submit lambda holds the callback and the shared textState, so it
                        // reads the text as it is at click time, not when the lambda was built.
                        rememberedSubmit = SubmitLambda(onSubmit, textState, 1)
                        impl.updateRememberedValue(rememberedSubmit)
                    }
                    val onClick = rememberedSubmit as Function0<*>
                    impl.end(false)
                    O1.m(onClick, null, null, null, null, false, null, null, null, SheetComposables.buttonLabel, composer, 805306368, 510)
                    // The first end(true) closes the row node and the second closes the column
                    // node, the reverse of the order they were opened. Removing either one leaves
                    // the composer's group stack unbalanced.
                    impl.end(true)
                    impl.end(true)
                }
            }
            else -> {
                // This branch has the same column layout as kind 1 but no row, and its title style
                // comes from composition locals.
                scope as ColumnScope
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val columnModifier = SizeModifiers.fillMaxWidth(PaddingModifiers.padding(modifier, 16f), 1.0f)
                    val columnPolicy = ColumnMeasure.columnPolicy(Arrangement.top, Alignment.start, composer, 0)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(columnModifier, composer)
                    val nodeFactory = NodeSetters.nodeFactory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeUpdater.set(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposeUpdater.set(locals, NodeSetters.setLocals, composer)
                    ComposeUpdater.setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                    ComposeUpdater.applyKeyHash(composer, NodeSetters.setKeyHashIfNeeded)
                    ComposeUpdater.set(materialized, NodeSetters.setModifier, composer)
                    val title = StringResources.stringResource(composer, 2131820851)
                    val typographyKey = TypographyLocals.typography
                    // A provided typography is used as it is; only when none is provided is one
                    // built below.
                    var typography = impl.consume(typographyKey) as HorizonTypography?
                    // Without a provided typography, build one for the current theme variant
                    if (typography == null) {
                        val factory = impl.consume(TypographyLocals.factory) as TypographyFactory
                        var variant = impl.consume(ThemeVariantLocal.current) as ThemeVariant?
                        if (variant == null) {
                            // The inspection-mode read sits in its own replace group, which the
                            // end(false) right after it closes.
                            impl.startReplaceGroup(1295570122)
                            val inspectionMode = impl.consume(PlatformLocals.inspectionMode) as Boolean
                            impl.end(false)
                            // Inspection mode always gives STANDARD; otherwise a dark theme gives
                            // LIGHTS_OUT and a light theme gives STANDARD. For example, with no
                            // typography, no variant, no inspection mode and a dark theme, this
                            // reaches factory.create(LIGHTS_OUT, impl).
                            variant = if (inspectionMode) {
                                ThemeVariant.STANDARD
                            } else if (ThemeChecks.isDarkTheme(impl, 1295571704, impl, false)) {
                                ThemeVariant.LIGHTS_OUT
                            } else {
                                ThemeVariant.STANDARD
                            }
                        }
                        typography = factory.create(variant, impl)
                    }
                    val titleStyle = typography.headline
                    TextComposable.text(
                        title, PaddingModifiers.paddingDefaults(modifier, 0.0f, 0.0f, 0.0f, 8f, 7), 0L, null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0,
                        131068
                    )
                    // sectionSpacer takes the place of kind 1's plain spacer, both between title
                    // and field and between field and button.
                    Spacers.sectionSpacer(composer, 0)
                    impl.startReplaceGroup(1849434622)
                    var remembered = impl.rememberedValue()
                    val empty = ComposerConstants.empty
                    if (remembered === empty) {
                        remembered = ComposeUpdater.mutableValueOf("")
                        impl.updateRememberedValue(remembered)
                    }
                    val textState = remembered as MutableValue
                    impl.end(false)
                    val text = textState.value as String
                    impl.startReplaceGroup(5004770)
                    var rememberedChange = impl.rememberedValue()
                    if (rememberedChange === empty) {
                        // StateSetter writes edits into textState, the role TextChangeHandler
                        // plays in kind 1, and it is likewise remembered once.
                        rememberedChange = StateSetter(textState, 2)
                        impl.updateRememberedValue(rememberedChange)
                    }
                    val onValueChange = rememberedChange as Function1<*, *>
                    impl.end(false)
                    TextFields.textField(
                        text, onValueChange,
                        ModifierDecorations.decorate(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 100f), composer),
                        false, false, null, null, ReportSheetComposables.placeholder, null, null, 0, 0, null, null, null,
                        null, composer, 12582960, 0, 65400
                    )
                    Spacers.sectionSpacer(composer, 0)
                    impl.startReplaceGroup(-1633490746)
                    val onSubmit = callback
                    val callbackChanged = impl.changed(onSubmit)
                    var rememberedSubmit = impl.rememberedValue()
                    if (callbackChanged || rememberedSubmit === empty) {
                        // This is built with SubmitLambda kind 6 instead of 1, and it is rebuilt
                        // under the same rule: the callback changed or the slot is empty.
                        rememberedSubmit = SubmitLambda(onSubmit, textState, 6)
                        impl.updateRememberedValue(rememberedSubmit)
                    }
                    val onClick = rememberedSubmit as Function0<*>
                    impl.end(false)
                    // With no row here, the control is moved to the column's end edge through
                    // AlignModifier.
                    val endAlignment = Alignment.end
                    O1.m(
                        onClick, AlignModifier(endAlignment), null, null, null, false, null, null, null,
                        ReportSheetComposables.buttonLabel, composer, 805306368, 508
                    )
                    // Only the column node is open in this branch, so a single end(true) closes
                    // it.
                    impl.end(true)
                }
            }
        }
    }
}
