/*
 * Renders one text value in one of fifteen numbered layouts (kinds 0 to 14) or a fallback layout,
 * with the layout chosen by the kind fixed at construction. Every call gets the same three
 * arguments: a scope, the composer and an integer of change flags. Most branches first use the
 * change flags, and in some cases whether the scope changed, to decide whether the body can be
 * skipped. Otherwise they pass the text to a text, label, box, card, code or rich-text composable.
 * Kinds 8, 9 and 11 read typography or colors from composition locals and build them from a
 * factory when none are provided.
 */
package app.compose.lambdas

import app.transition.AnimatedVisibilityScope
import app.chat.ChatComponents
import app.compose.content.TextContentLambda
import app.compose3.ComposeHelpers
import app.composable.ComposableLambdas
import app.container.ContainerBox
import app.core.TextStyle2
import app.fonts.FontFamilyDefaults
import app.init.HashCombiner
import app.lazylist.ItemScope
import app.ui6.LabelScope
import app.ui6.LabelText
import app.ui6.TextComposable
import app.media.MediaTheme
import app.modifier.ModifierCompanion
import app.richtext.CodeBlock
import app.richtext.RichTextScope
import app.richtext.lambdas.RichTextLambda
import app.shape.ShapeSpec
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.HorizonTypography
import app.sharedtransition.ui.LocalContextKey
import app.sharedtransition.ui.ShapeFactory
import app.sharedtransition.ui.TransitionDefaults
import app.text.StringChecks
import app.theme2.ThemeColors
import app.theme2.ThemeFactory
import app.theme2.ThemeLocals
import app.ui.screen.PersonalityOption
import app.ui6.Composer
import app.ui6.ComposerImpl
import app.util.AppHelpers
import app.util2.ColumnScope
import app.util2.FlowLayoutScope
import app.util2.PaddingModifiers
import app.util2.SizeModifiers
import app.util3.AppUtils
import com.google.android.gms.internal.measurement.O1
import runtime.end
import runtime.isSkipping

/**
 * The text may be null and is passed on as it is, except in kind 8, which draws nothing for null
 * or blank text. The kind cannot change after construction, and any value outside 0 to 14 takes
 * the else branch.
 */
class ChildPageLambda(val text: String?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is the scope for the chosen branch, p2 must be a ComposerImpl because every branch casts
     * it to one, and p3 must be a Number holding the change flags. An argument of the wrong type
     * throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            14 -> {
                val rowScope = p1 as FlowLayoutScope?
                val composer = p2 as Composer
                val changes = (p3 as Number).toInt()
                // Kind 14 never compares its scope. For example, changes 16 gives 16 and 0x11 =
                // 16, so shouldRun is false and shouldExecute decides from the low bit. Changes 17
                // gives 17 and 0x11 = 17, so shouldRun is true.
                val shouldRun = (changes and 0x11) != 16
                val skipBit = changes and 1
                val impl = composer as ComposerImpl
                // When shouldExecute returns false, the composer skips to the group end, so no
                // text is emitted on this pass.
                if (impl.shouldExecute(skipBit, shouldRun)) {
                    TextComposable.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        impl, 0, 0, 262142
                    )
                } else impl.skipToGroupEnd()
            }

            13 -> {
                val labelScope = p1 as LabelScope?
                val composer = p2 as Composer
                var changes = (p3 as Number).toInt()
                // The scope bits (mask 6) are filled in only when the caller left both of them
                // clear. Bit 8 selects changedInstance over changed for the comparison, and 4 is
                // ORed in on a reported change, 2 otherwise.
                if ((changes and 6) == 0) {
                    changes = changes or (if (if ((changes and 8) == 0) (composer as ComposerImpl).changed(labelScope)
                        else (composer as ComposerImpl).changedInstance(labelScope)) 4 else 2)
                }
                // For example, changes 16 with an unchanged scope becomes 18, and 18 and 0x13 =
                // 18, so shouldRun is false. A changed scope gives 20, and 20 and 0x13 = 16, so
                // the label is shown.
                val shouldRun = (changes and 0x13) != 18
                val skipBit = changes and 1
                val impl = composer as ComposerImpl
                // The inner content is a TextContentLambda of kind 22 obtained through
                // ComposableLambdas.remember under a fixed key. Only the scope's change bits
                // (changes and 0xe) are forwarded, with a constant flag ORed in.
                if (impl.shouldExecute(skipBit, shouldRun)) LabelText.show(
                    labelScope, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                    ComposableLambdas.remember(-999924215, TextContentLambda(text, 22), impl),
                    impl,
                    (changes and 0xe) or 0x30000000,
                    255
                ) else impl.skipToGroupEnd()
            }

            // This branch matches kind 13 step for step, except that the inner TextContentLambda
            // is kind 21 and is remembered under a different key.
            12 -> {
                val labelScope = p1 as LabelScope?
                val composer = p2 as Composer
                var changes = (p3 as Number).toInt()
                if ((changes and 6) == 0) {
                    changes = changes or (if (if ((changes and 8) == 0) (composer as ComposerImpl).changed(labelScope)
                        else (composer as ComposerImpl).changedInstance(labelScope)) 4 else 2)
                }
                val shouldRun = (changes and 0x13) != 18
                val skipBit = changes and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipBit, shouldRun)) LabelText.show(
                    labelScope, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                    ComposableLambdas.remember(1905952188, TextContentLambda(text, 21), impl),
                    impl,
                    (changes and 0xe) or 0x30000000,
                    255
                ) else impl.skipToGroupEnd()
            }

            11 -> {
                val rowScope = p1 as FlowLayoutScope
                val composer = p2 as Composer
                val changes = (p3 as Number).toInt()
                // Kind 11 compares the scope with changed only, never with changedInstance. An
                // unchanged scope with changes 16 gives dirty 18, which skips when the composer is
                // also skipping.
                val dirty = if ((changes and 6) == 0) {
                    changes or (if ((composer as ComposerImpl).changed(rowScope)) 4 else 2)
                } else changes
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Typography comes from the local when one is provided. Otherwise it is built
                    // from the local ShapeFactory and a context key, both read below.
                    val typographyLocal = TransitionDefaults.localTypography
                    val impl = composer as ComposerImpl
                    var typography = impl.consume(typographyLocal) as HorizonTypography?
                    if (typography == null) {
                        // No typography provided: build one for the current theme mode
                        val factory = impl.consume(TransitionDefaults.localFactory) as ShapeFactory
                        // When no context key is provided, one is derived from the personality
                        // flag and the theme mode.
                        var key = impl.consume(ContextKeyHolder.localKey) as LocalContextKey?
                        if (key == null) {
                            // The flag is read inside its own replace group, which is opened and
                            // closed around that single consume call.
                            impl.startReplaceGroup(1295570122)
                            val flag = impl.consume(PersonalityOption.localFlag) as Boolean
                            impl.end(false)
                            // A true flag gives STANDARD whatever the theme. A false flag gives
                            // LIGHTS_OUT when HashCombiner.isDark returns true and STANDARD
                            // otherwise.
                            key = if (flag) {
                                LocalContextKey.STANDARD
                            } else if (HashCombiner.isDark(impl, 1295571704, impl, false)) {
                                LocalContextKey.LIGHTS_OUT
                            } else LocalContextKey.STANDARD
                        }
                        // The built typography is used only for this call. Nothing here writes it
                        // back to the local, so the fallback runs again on every pass in which the
                        // local is missing.
                        typography = factory.create(key, impl)
                    }
                    val buttonStyle = typography.buttonStyle
                    // The modifier comes from rowScope.weight with weight 1.0 and the flag set to
                    // true, which is why p1 is cast to a non-null FlowLayoutScope in this branch.
                    val modifier = rowScope.weight(ModifierCompanion.instance, 1.0f, true)
                    TextComposable.text(
                        text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        buttonStyle, composer, 0, 0, 131068
                    )
                }
            }

            10 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as Composer
                val changes = (p3 as Number).toInt()
                // No scope comparison is made here. Changes 16 with a skipping composer skips,
                // while changes 17 always renders.
                if ((changes and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val companion = ModifierCompanion.instance
                    // A spacer of height 12 is emitted before the title, so each render of this
                    // item produces two elements.
                    PaddingModifiers.spacer(SizeModifiers.height(companion, 12), composer)
                    // The title style and color are looked up through the composer on every
                    // render, not cached in this lambda.
                    val titleStyle = O1.o0(composer).titleStyle
                    val titleColor = O1.c0(composer).titleColor
                    val modifier = PaddingModifiers.padding(companion, 16, 0.0f, 2)
                    TextComposable.text(
                        text, modifier, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 48, 0, 131064
                    )
                }
            }

            9 -> {
                // Kind 9 reads p3 only for its cast and has no skip test, so it renders every time
                // it is invoked.
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val modifier = SizeModifiers.fillWidth(ModifierCompanion.instance, 1.0f)
                val colorsLocal = ThemeLocals.localColors
                val impl = composer as ComposerImpl
                // Colors follow the same fallback as typography in kind 11: the local value first,
                // otherwise a ThemeFactory with a context key. A missing key is resolved from the
                // personality flag and then from isDark.
                var colors = impl.consume(colorsLocal) as ThemeColors?
                if (colors == null) {
                    // No colors provided: build them for the current theme mode
                    val factory = impl.consume(ThemeLocals.localFactory) as ThemeFactory
                    var key = impl.consume(ContextKeyHolder.localKey) as LocalContextKey?
                    if (key == null) {
                        impl.startReplaceGroup(1295570122)
                        val flag = impl.consume(PersonalityOption.localFlag) as Boolean
                        impl.end(false)
                        key = if (flag) {
                            LocalContextKey.STANDARD
                        } else if (HashCombiner.isDark(impl, 1295571704, impl, false)) {
                            LocalContextKey.LIGHTS_OUT
                        } else LocalContextKey.STANDARD
                    }
                    colors = factory.create(key, impl)
                }
                // Only textColor is taken from the colors, and the text spans the full width
                // through fillWidth with a fraction of 1.0.
                val textColor = colors.textColor
                TextComposable.text(
                    text, modifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    null, composer, 48, 24960, 241656
                )
            }

            8 -> {
                val rowScope = p1 as FlowLayoutScope
                val composer = p2 as Composer
                val changes = (p3 as Number).toInt()
                // This is the same skip test as in kind 10. If the composer is not skipping, the
                // branch runs even with changes 16.
                if ((changes and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val s = text
                    // Null or blank text produces no output at all, yet the branch still counts as
                    // run rather than skipped.
                    if (s != null && !StringChecks.isBlank(s)) {
                        val typographyLocal = TransitionDefaults.localTypography
                        val impl = composer as ComposerImpl
                        // The typography fallback here repeats the one in kind 11 line for line,
                        // including the same group key around the flag read.
                        var typography = impl.consume(typographyLocal) as HorizonTypography?
                        if (typography == null) {
                            // No typography provided: build one for the current theme mode
                            val factory = impl.consume(TransitionDefaults.localFactory) as ShapeFactory
                            var key = impl.consume(ContextKeyHolder.localKey) as LocalContextKey?
                            if (key == null) {
                                impl.startReplaceGroup(1295570122)
                                val flag = impl.consume(PersonalityOption.localFlag) as Boolean
                                impl.end(false)
                                key = if (flag) {
                                    LocalContextKey.STANDARD
                                } else if (HashCombiner.isDark(impl, 1295571704, impl, false)) {
                                    LocalContextKey.LIGHTS_OUT
                                } else LocalContextKey.STANDARD
                            }
                            typography = factory.create(key, impl)
                        }
                        // Only labelStyle is used from the typography, with the padding built from
                        // ModifierCompanion.instance.
                        val labelStyle = typography.labelStyle
                        val modifier = PaddingModifiers.padding(ModifierCompanion.instance, 2, 0.0f, 2)
                        TextComposable.text(
                            text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            labelStyle, composer, 48, 0, 131068
                        )
                    }
                }
            }

            7 -> {
                val rowScope = p1 as FlowLayoutScope
                val composer = p2 as Composer
                val changes = (p3 as Number).toInt()
                // This branch uses the same skip test as kind 10 but calls buttonText with no
                // modifier or style of its own.
                if ((changes and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else TextComposable.buttonText(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070
                )
            }

            6 -> {
                val richTextScope = p1 as RichTextScope
                val composer = p2 as Composer
                val changes = (p3 as Number).toInt()
                // The scope bits are filled in only when both are clear. A changed scope sets 4,
                // which keeps dirty and 0x13 away from 18, so the box is drawn.
                val dirty = if ((changes and 6) == 0) {
                    changes or (if ((composer as ComposerImpl).changed(richTextScope)) 4 else 2)
                } else changes
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The rich text is wrapped in a ContainerBox with ShapeSpec(5). The inner
                    // RichTextLambda of kind 0 gets both the scope and the text, and the else
                    // branch differs only in ShapeSpec(3), kind 1 and its remember key.
                    ContainerBox.box(
                        null, 0L, 0L, null, null, null, 0L, null, ShapeSpec(5), 0L,
                        ComposableLambdas.remember(-557870653, RichTextLambda(richTextScope, text, 0), composer),
                        composer, 0, 6, 767
                    )
                }
            }

            5 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changes = (p3 as Number).toInt()
                // Kind 5 puts a remembered TextContentLambda of kind 3 inside
                // ChatComponents.cardContent. The ColumnScope from p1 is cast but not passed on.
                if ((changes and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else ChatComponents.cardContent(
                    null,
                    ComposableLambdas.remember(806600019, TextContentLambda(text, 3), composer),
                    composer,
                    48,
                    1
                )
            }

            4 -> {
                val richTextScope = p1 as RichTextScope
                val composer = p2 as Composer
                var changes = (p3 as Number).toInt()
                if ((changes and 6) == 0) {
                    // Here the scope is compared with changed only, and the result is merged back
                    // into changes itself rather than into a separate variable.
                    changes = changes or (if ((composer as ComposerImpl).changed(richTextScope)) 4 else 2)
                }
                if ((changes and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else CodeBlock.show(richTextScope, text, null, null, 0, false, 0, composer, changes and 0xe)
            }

            3 -> {
                val rowScope = p1 as FlowLayoutScope
                val composer = p2 as Composer
                val changes = (p3 as Number).toInt()
                // Kind 3 builds a settings label whose content is a remembered TextContentLambda
                // of kind 2. The two color slots are filled with MediaTheme.primary and
                // MediaTheme.secondary.
                if ((changes and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else ComposeHelpers.settingsLabel(
                    ComposableLambdas.remember(-1542828683, TextContentLambda(text, 2), composer),
                    null,
                    null,
                    null,
                    MediaTheme.primary,
                    null,
                    false,
                    MediaTheme.secondary,
                    null,
                    composer,
                    12607494,
                    366
                )
            }

            2 -> {
                val richTextScope = p1 as RichTextScope
                val composer = p2 as Composer
                var changes = (p3 as Number).toInt()
                if ((changes and 6) == 0) {
                    changes = changes or (if ((composer as ComposerImpl).changed(richTextScope)) 4 else 2)
                }
                // Example: changes 0 with an unchanged scope becomes 2, and 2 and 0x13 = 2, not
                // 18, so AppUtils.richText runs even if the composer is skipping.
                if ((changes and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else AppUtils.richText(
                    richTextScope, text, null, null, null, null, null, composer, changes and 0xe, 62
                )
            }

            1 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as Composer
                val changes = (p3 as Number).toInt()
                // Kind 1 does no scope work at all. It passes the text to AppHelpers.textItem with
                // zero flags unless the skip test holds.
                if ((changes and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else AppHelpers.textItem(text, composer, 0)
            }

            0 -> {
                val rowScope = p1 as FlowLayoutScope
                val composer = p2 as Composer
                val changes = (p3 as Number).toInt()
                if ((changes and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val textStyleLocal = TextComposable.localTextStyle
                    val impl = composer as ComposerImpl
                    // The style starts from the current local text style, copied with
                    // FontFamilyDefaults.labelWeight passed as the weight. The local must hold a
                    // non-null TextStyle2, or the cast fails.
                    val style = TextStyle2.copy(
                        impl.consume(textStyleLocal) as TextStyle2, 0L, 0L, FontFamilyDefaults.labelWeight, null, 0L,
                        null, null, 0, 0L, null, null, 0, 16777211
                    )
                    TextComposable.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        impl, 0, 0, 131070
                    )
                }
            }

            else -> {
                // The fallback for every kind outside 0 to 14 mirrors kind 6. It uses ShapeSpec(3)
                // and a RichTextLambda of kind 1 under its own remember key.
                val richTextScope = p1 as RichTextScope
                val composer = p2 as Composer
                val changes = (p3 as Number).toInt()
                val dirty = if ((changes and 6) == 0) {
                    changes or (if ((composer as ComposerImpl).changed(richTextScope)) 4 else 2)
                } else changes
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    ContainerBox.box(
                        null, 0L, 0L, null, null, null, 0L, null, ShapeSpec(3), 0L,
                        ComposableLambdas.remember(84544293, RichTextLambda(richTextScope, text, 1), composer),
                        composer, 0, 6, 767
                    )
                }
            }
        }
        // Every branch ends here, because the composables are called only for what they emit and
        // their results are not returned.
        return Unit
    }

}
