/*
 * Implements one three-argument composable content whose branch is fixed by kind, and kind is set
 * by the chosen constructor. Kind 0 lays out a padded full-width row holding the video input and a
 * media menu. Kind 1 draws the input bottom row. Any other kind, which is 2 from the table
 * constructor, renders a table gutter around a RichTableContent. The shared fields subject,
 * holder, callback and onChange hold different objects in each branch and are cast back inside
 * invoke, so each constructor's argument order must match the casts in its branch.
 */
package app.imagine.ui2

import app.barchart.BarGutter
import app.barchart.BoxScope
import app.ui.util.ComposeUtils
import app.barchart.RichTableContent
import app.barchart.TableSpec
import app.barchart.TableStyle
import app.feed.MediaType
import app.transition.AnimatedVisibilityScope
import app.ui.compose.focus.ChoiceQuestionState
import ui.compose.host.ActionHandler
import ui.compose.host.CompositionLocals
import app.ui.compose.layout.Arrangements
import app.ui.compose.layout.FieldRowScope
import app.ui.compose.layout.PaddingModifiers
import app.ui.compose.layout.RowLayouts
import app.ui.compose.layout.SizeModifiers
import app.ui.compose.modifier.ModifierMaterializer
import app.ui.compose.node.ComposeNodeConstructor
import app.ui.compose.runtime.ComposeNodeSetters
import app.ui.compose.runtime.Composer
import app.ui.compose.runtime.ComposerConstants
import app.ui.compose.runtime.ComposerImpl
import app.ui.compose.ui.Alignments
import app.ui.compose.ui.ModifierCompanion
import app.ui.screen.ComposableBlock
import app.ui.screen.ComposableLambdas
import runtime.end
import runtime.currentLocalMap
import runtime.changedInt

/**
 * Composable content lambda; [kind] selects which content is emitted.
 */
class ContentLambda private constructor(
    val kind: Int,
    val subject: Any?,
    val holder: Any?,
    val rowIndex: Int,
    val callback: Any?,
    val onChange: Function<*>?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Table form: subject is the BoxScope, holder is the row list, callback is the TableSpec and
     * onChange is the ComposableBlock. Kind 2 is handled by the else branch.
     */
    constructor(
        scope: BoxScope,
        spec: TableSpec,
        rowIndex: Int,
        block: ComposableBlock,
        list: List<*>,
    ) : this(2, scope, list, rowIndex, spec, block)

    /**
     * Kind 0: subject is the media, holder is the text field state, callback is onSelect and
     * onChange is onAction.
     */
    constructor(
        media: MediaType,
        rowIndex: Int,
        onSelect: Function1<*, *>,
        inputState: ImagineTextFieldState,
        onAction: Function1<*, *>,
    ) : this(0, media, inputState, rowIndex, onSelect, onAction)

    /**
     * Kind 1 uses the same field layout as kind 0. Only the parameter order differs, which keeps
     * the two constructor signatures distinct.
     */
    constructor(
        inputState: ImagineTextFieldState,
        media: MediaType,
        rowIndex: Int,
        onSelect: Function1<*, *>,
        onAction: Function1<*, *>,
    ) : this(1, media, inputState, rowIndex, onSelect, onAction)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
        val scope = o1 as AnimatedVisibilityScope
        val composer = o2 as Composer
        (o3 as Number).toInt()
        // This branch converts the third argument but never uses it to skip, so the row is always
        // recomposed. The modifier starts full width and gets padding values 8, 0, 8 and 6.
        val modifier = SizeModifiers.fillMaxWidth(ModifierCompanion, 1.0f)
        val gap = 8f
        val padded = PaddingModifiers.padding(modifier, gap, 0.0f, gap, 6f, 2)
        val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.top, Alignments.centerVertically, composer, 54)
        val composerImpl = composer as ComposerImpl
        // The key hash, local map and materialized modifier are read before the node starts, so
        // they come from the enclosing composition. The setters below then write them into the
        // node.
        val cacheKey = composerImpl.compoundKeyHash.hashCode()
        val cached = composerImpl.currentLocalMap()
        val mod = ModifierMaterializer.materialize(padded, composer)
        val factory = ComposeNodeConstructor.factory
        // Emit the layout node, creating it only while inserting.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        // Each setter applies to the node just started or reused, so these calls must stay after
        // the create or use step.
        ComposeNodeSetters.set(rowPolicy, ComposeNodeConstructor.setMeasurePolicy, composer)
        ComposeNodeSetters.set(cached, ComposeNodeConstructor.setLocalMap, composer)
        ComposeNodeSetters.updateKeyHash(composer, cacheKey, ComposeNodeConstructor.setKeyHash)
        ComposeNodeSetters.runOnNode(composer, ComposeNodeConstructor.nodeCheck)
        ComposeNodeSetters.set(mod, ComposeNodeConstructor.setModifier, composer)
        val media = subject as MediaType
        // The video input is composed inside the row first, and the media menu follows it as a
        // sibling.
        VideoInputComposables.show(media, rowIndex, callback as Function1<Any?, Unit>, composer, 0)
        val theme = composerImpl.consume(CompositionLocals.theme) as ChoiceQuestionState
        val actionHandler = composerImpl.consume(CompositionLocals.handler) as ActionHandler
        val inputState = holder as ImagineTextFieldState
        val queryFocused = inputState.isFocused()
        // Sending is enabled only when the media allows it and the query field is not focused. For
        // example, sendable media with a focused field still disables the menu.
        val enabled = media.isSendEnabled() && !queryFocused
        // The replaceable group wraps only the remember block and is closed by end(false) before
        // the menu is composed.
        composerImpl.startReplaceableGroup(-1224400529)
        val dirty1 = composerImpl.changed(actionHandler) or composerImpl.changedInstance(media) or composerImpl.changed(inputState)
        val onAction = onChange as Function1<Any?, Unit>
        val dirty2 = composerImpl.changed(onAction) or composerImpl.changedInstance(theme)
        var cached1 = composerImpl.rememberedValue()
        // The click lambda is rebuilt when any of its five captured inputs changed or nothing was
        // remembered yet. Otherwise the remembered instance is reused, so the menu keeps the same
        // callback across recompositions.
        if (dirty1 or dirty2 || cached1 == ComposerConstants.Empty) {
            cached1 = ImagineActionLambda(
                actionHandler, media, inputState, onAction, theme, 0,
            )
            composerImpl.updateRememberedValue(cached1)
        }
        val onClick = cached1 as Function0<Unit>
        composerImpl.end(false)
        MediaMenuComposables.showMediaMenu(null, onClick, enabled, null, composer, 0, 12)
        composerImpl.end(true)
        return Unit
    }
            1 -> {
        val scope = o1 as FieldRowScope
        val composer = o2 as Composer
        val nToInt = o3 as Number
        // Skipping is considered only when bit 0x10 is set and bit 0x01 is clear. For example, a
        // mask of 16 qualifies and 17 does not. The composer's skipping flag then decides.
        val needsSkipCheck = (nToInt.toInt() and 0x11) == 16
        val skipping = if (needsSkipCheck) (composer as ComposerImpl).skipping else false
        if (skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            VideoInputComposables.showInputBottomRow(
                holder as ImagineTextFieldState,
                subject as MediaType,
                rowIndex,
                callback as Function1<Any?, Unit>,
                onChange as Function1<Any?, Unit>,
                composer,
                0,
            )
        }
        return Unit
    }
            else -> {
        val index = (o1 as Number).toInt()
        val composer = o2 as Composer
        val nToInt = (o3 as Number).toInt()
        var bitmask = nToInt
        // When neither bit 2 nor bit 4 is set, the caller gave no change state for the index, so
        // the composer is asked: 4 means changed and 2 means unchanged.
        if ((nToInt and 6) == 0) {
            bitmask = nToInt or (if ((composer as ComposerImpl).changedInt(index)) 4 else 2)
        }
        // Skipping needs the bits under 0x13 to equal 18: 0x10 and 0x02 set, 0x01 clear. For
        // example, 16 with an unchanged index becomes 18 and may skip, while 20 never skips.
        val needsSkipCheck = (bitmask and 0x13) == 18
        val skipping = if (needsSkipCheck) (composer as ComposerImpl).skipping else false
        if (skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Builds a TableStyle from the spec's text style and the parts of the remembered
            // theme. It then renders the gutter with a composable lambda that draws the row for
            // this index.
            val theme = ComposeUtils.rememberTheme(subject as BoxScope, composer)
            val textStyle = (callback as TableSpec).textStyle
            val content = theme.content
            val components = theme.components
            val transformer = theme.transformer
            val spec = theme.spec
            val palette = theme.palette
            val typography = theme.typography
            val spacing = theme.spacing
            val sizes = theme.sizes
            val style = TableStyle(
                textStyle,
                content, spec, palette, typography, spacing, sizes, components, transformer,
            )
            val block = onChange as ComposableBlock
            val row = rowIndex
            val list = holder as List<*>
            BarGutter.render(
                null,
                style,
                ComposableLambdas.composableLambda(-259893345, RichTableContent(row, block, list, index), composer),
                composer, 384, 1,
            )
        }
        return Unit
    }
        }
    }
}
