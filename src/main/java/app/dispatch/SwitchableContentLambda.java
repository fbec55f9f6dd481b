/*
 * Implements a two-argument Kotlin function that takes a Compose Composer and a changed-flags
 * integer, then emits one UI fragment for a stored label. The fragment is chosen by an integer
 * kind fixed at construction. Every branch first decides, from the changed flags and the composer,
 * whether to skip the current group; otherwise it renders, and every branch returns Unit.INSTANCE.
 * Many branches first get a typography or color set from composition locals and then call
 * TextComposable.render. Others pass an icon slot to n2_2.S, build a layout node by hand, attach a
 * remembered semantics handler, or show an error message. Nothing changes after construction, so
 * each call reads only the two fields and the composer.
 */
package app.dispatch;

import layout.Arrangements;
import layout.BoxLayouts;
import layout.BoxMeasurePolicy;
import layout.PaddingModifiers;
import layout.SizeModifiers;

import app.compose.ui2.ComposeUiHelpers;
import app.coroutines2.ActionDispatcher;
import app.imagine.ui2.MediaStackKt;
import app.sharedtransition.ui.ContextKeyHolder;
import app.sharedtransition.ui.HorizonTypography;
import app.sharedtransition.ui.LocalContextKey;
import app.sharedtransition.ui.TransitionDefaults;
import app.sharedtransition.ui.TypographyFactory;
import app.theme2.ThemeColors;
import app.theme2.ThemeFactory;
import app.theme2.ThemeLocals;
import app.theme2.ThemeProvider;
import app.ui.util.ComposeUtils;
import app.ui6.TextComposable;
import app.util.AppHelpers;
import app.util3.MiscUtilsKt;
import app.widget.ModifierMaterializer;

import appearance.DarkThemeChecks;

import font.FontFamilyDefaults;

import com.google.android.gms.internal.measurement.O1;
import com.google.android.gms.internal.measurement.n2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import strings.StringExtensions;

import deflate.Alignment;
import deflate.Modifier;
import deflate.ModifierCompanion;

import message.MessageStyle;

import platform.InspectionModeLocals;

import ui.icons.IconRegistry;

import node.ComposeNodeConstructor;
import node.ComposeNodeSetters;

import semantics.SemanticsIndex;

import text.TextStyle;

import androidx.compose.runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;

/**
 * Both fields are final and set only in the constructor, so repeated invocations of one instance
 * always take the same branch with the same label.
 */
public final class SwitchableContentLambda implements Function2 {

    /**
     * Selects the switch branch in invoke. Values 0 through 22 each have their own case. Any other
     * value, negative ones included, falls to the default branch, which shows the label through
     * MediaStackKt.errorMessage.
     */
    public final int kind;
    /**
     * Text shown by every branch. Only kind 8 checks it for null or blank. The other kinds pass
     * the value as given, null included, to their render call.
     */
    public final String label;

    /**
     * Takes the label first and the kind second, the reverse of the field order. The parameter
     * types differ, so swapped arguments at a call site fail to compile rather than silently
     * mixing up the values.
     */
    public SwitchableContentLambda(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    // Each kind renders the label with a different composable. Where no theme mode is provided,
    // it falls back to STANDARD in inspection mode and otherwise follows the system dark setting.
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each case reads arg1 as a Composer and arg2 as a Number of changed flags, and most also
        // cast the composer to ComposerImpl. A caller must therefore pass a ComposerImpl-backed
        // composer and a Number, or the casts throw ClassCastException.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                // The skip test short-circuits. With arg2 = 6, 6 & 3 is 2, so canSkip is asked
                // and, if it returns true, the group is skipped without rendering. With arg2 = 7,
                // 7 & 3 is 3, so rendering always runs.
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // A typography already provided through the defaultEnterSpec local wins. Only
                    // when it is null is a factory consulted, so an ancestor that provides
                    // typography bypasses the theme-mode choice below.
                    HorizonTypography typography = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
                    if (typography == null) {
                        // The factory local must be provided whenever typography is absent,
                        // because create is later called on it without a null check.
                        TypographyFactory factory = (TypographyFactory) composerImpl.consume(TransitionDefaults.defaultExitSpec);
                        LocalContextKey mode = (LocalContextKey) composerImpl.consume(ContextKeyHolder.contextKey);
                        if (mode == null) {
                            // The replace group wraps only the conditional inspection-mode read.
                            // startReplaceGroup and end(false) must stay paired, or the composer's
                            // group nesting no longer balances.
                            composerImpl.startReplaceGroup(1295570122);
                            boolean inspectionMode = (Boolean) composerImpl.consume(InspectionModeLocals.inspectionMode);
                            composerImpl.end(false);
                            if (inspectionMode) {
                                mode = LocalContextKey.STANDARD;
                            } else if (DarkThemeChecks.isDark(composerImpl, 1295571704, composerImpl, false)) {
                                mode = LocalContextKey.LIGHTS_OUT;
                            } else {
                                mode = LocalContextKey.STANDARD;
                            }
                        }
                        typography = factory.create(mode, composerImpl);
                    }
                    // Copies the body style with FontFamilyDefaults.labelFont in the font slot.
                    // Every other slot gets zero or null, with the final integer passed as given.
                    TextStyle style = TextStyle.copy(typography.body, 0L, 0L, FontFamilyDefaults.labelFont, null, 0L, null, null, 0, 0L, null, null, 0, 16777211);
                    // Pads the label by 14 and 6. The modifier is built fresh from the companion
                    // on each render; it is not remembered.
                    Modifier mod = PaddingModifiers.padding(14, 6, ModifierCompanion.companion);
                    // Case 0 passes the label, the padded modifier and the copied style; every
                    // other optional slot gets zero or null.
                    TextComposable.render(this.label, mod, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                            48, 0, 131068);
                }
                // The branch returns Unit.INSTANCE whether it skipped or rendered, as a Kotlin
                // function returning Unit must.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Resolves colors the way case 0 resolves typography. A provided ThemeColors
                    // wins; otherwise ThemeFactory builds one for the chosen mode.
                    ThemeColors colors = (ThemeColors) composerImpl.consume(ThemeLocals.colors);
                    if (colors == null) {
                        // Like the typography factory, this ThemeFactory local must be present
                        // whenever no colors are provided, since create is called on it directly.
                        ThemeFactory factory = (ThemeFactory) composerImpl.consume(ThemeLocals.themeFactory);
                        LocalContextKey mode = (LocalContextKey) composerImpl.consume(ContextKeyHolder.contextKey);
                        if (mode == null) {
                            composerImpl.startReplaceGroup(1295570122);
                            boolean inspectionMode = (Boolean) composerImpl.consume(InspectionModeLocals.inspectionMode);
                            composerImpl.end(false);
                            if (inspectionMode) {
                                mode = LocalContextKey.STANDARD;
                            } else if (DarkThemeChecks.isDark(composerImpl, 1295571704, composerImpl, false)) {
                                mode = LocalContextKey.LIGHTS_OUT;
                            } else {
                                mode = LocalContextKey.STANDARD;
                            }
                        }
                        colors = factory.create(mode, composerImpl);
                    }
                    // The theme's background color goes into the render call's color slot. Cases
                    // 16 and 17 put the content color in that slot instead.
                    long bg = colors.background;
                    // Only the color is set here; modifier and style stay null.
                    TextComposable.render(this.label, null, bg, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    ModifierCompanion companion = ModifierCompanion.companion;
                    // Computes a measure policy with top arrangement and start alignment before
                    // the node opens, because the policy setter below needs it right after.
                    BoxMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Arrangements.top, Alignment.start, composer, 0);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The compound key hash and the current locals are captured before
                    // startReusableNode, so they describe this call site; the setters below write
                    // both into the node.
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap locals = composerImpl.currentLocals();
                    // Turns the plain companion modifier into the node's modifier using the
                    // composer, before the node is opened.
                    Modifier modifier = ModifierMaterializer.materialize(companion, composer);
                    ComposeNodeConstructor constructor = ComposeNodeSetters.constructor;
                    // Opens the node that composerImpl.end(true) closes after the children.
                    // Everything emitted between these two calls becomes content of this node.
                    composerImpl.startReusableNode();
                    // During insertion a new node is built with the constructor; on later
                    // compositions the existing node is reused through useNode.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The setters run in this order right after the node is opened: measure
                    // policy, locals, key hash, then applyCheck, then the modifier.
                    ComposerUtils.set(measurePolicy, ComposeNodeSetters.setMeasurePolicy, composer);
                    ComposerUtils.set(locals, ComposeNodeSetters.setLocals, composer);
                    ComposerUtils.setKeyHash(composer, keyHash, ComposeNodeSetters.setKeyHash);
                    ComposerUtils.applyCheck(composer, ComposeNodeSetters.nodeCheck);
                    ComposerUtils.set(modifier, ComposeNodeSetters.setModifier, composer);
                    // Inside the node come the label with no styling, an extra-small spacer, and
                    // then a text section built from a string resource.
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                    ComposeUtils.ComposeSpacerXSmall(composer, 0);
                    // Fetches the section text by its resource id through the composer, so the
                    // text follows the current locale resources.
                    String text = AppHelpers.stringResource(composer, 2131821877);
                    // The two O1.g0 reads are wrapped in their own replace group, closed with
                    // end(false) before the section renders.
                    composerImpl.startReplaceGroup(586194860);
                    // O1.g0 is called twice on the same composer: the first result supplies
                    // background() and the second supplies foreground() for the MessageStyle.
                    MessageStyle style = new MessageStyle(O1.g0(composerImpl).background(), O1.g0(composerImpl).foreground());
                    composerImpl.end(false);
                    // The section gets the resource text, the message style and
                    // ThemeProvider.provide(composer), with null in the second and fifth slots.
                    ComposeUiHelpers.renderTextSection(text, null, style, ThemeProvider.provide(composer), null, composer, 0, 18);
                    // end(true) closes the node opened by startReusableNode. Removing it, or
                    // moving it before the children, would either leave the node unclosed or put
                    // the text outside it.
                    composerImpl.end(true);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    // Case 3 uses padding of 16 and 12, larger than case 0's 14 and 6. The
                    // modifier is built before the typography lookup because it does not depend on
                    // the composer.
                    Modifier mod = PaddingModifiers.padding(16, 12, ModifierCompanion.companion);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Same typography lookup as case 0: the provided typography first, then the
                    // factory with the mode rules.
                    HorizonTypography typography = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
                    if (typography == null) {
                        TypographyFactory factory = (TypographyFactory) composerImpl.consume(TransitionDefaults.defaultExitSpec);
                        LocalContextKey mode = (LocalContextKey) composerImpl.consume(ContextKeyHolder.contextKey);
                        if (mode == null) {
                            composerImpl.startReplaceGroup(1295570122);
                            boolean inspectionMode = (Boolean) composerImpl.consume(InspectionModeLocals.inspectionMode);
                            composerImpl.end(false);
                            if (inspectionMode) {
                                mode = LocalContextKey.STANDARD;
                            } else if (DarkThemeChecks.isDark(composerImpl, 1295571704, composerImpl, false)) {
                                mode = LocalContextKey.LIGHTS_OUT;
                            } else {
                                mode = LocalContextKey.STANDARD;
                            }
                        }
                        typography = factory.create(mode, composerImpl);
                    }
                    // Copies the body style with FontFamilyDefaults.headingFont in the font slot
                    // and 5 and 131587 in two further slots; the rest stay zero or null.
                    TextStyle style = TextStyle.copy(typography.body, 0L, 0L, FontFamilyDefaults.headingFont, null, 0L, null, null, 5, 0L, null, null, 131587,
                            14647291);
                    // Unlike the other text branches, this one goes through
                    // MiscUtilsKt.renderHeaderText with the label, padding and copied style, and
                    // 0L for the color.
                    MiscUtilsKt.renderHeaderText(
                            this.label,
                            mod,
                            style,
                            0L,
                            composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    // Copies O1.o0's bodyStyle with O1.c0's content value in the first slot after
                    // the style. Neither result is cached, so both are fetched on every render.
                    TextStyle newStyle = TextStyle.copy(O1.o0(composer).bodyStyle, O1.c0(composer).content, 0L, null, null, 0L, null, null, 0, 0L, null, null,
                            0, 16777214);
                    // Only the copied style is supplied; modifier and color stay at null and zero.
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, newStyle,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    // Passes icon slot 23 and the label to n2_2.S. Cases 5, 6 and 7 differ only in
                    // the slot, the boolean and the trailing integers.
                    n2_2.S(IconRegistry.iconSlot23, this.label, null, 0L, false, composer, 0, 28);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    // Case 6 alone passes true, 24576 and 12, where cases 5 and 7 pass false, 0
                    // and 28.
                    n2_2.S(IconRegistry.iconSlot3, this.label, null, 0L, true, composer, 24576, 12);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    // Case 7 matches case 5 except that it uses icon slot 55.
                    n2_2.S(IconRegistry.iconSlot55, this.label, null, 0L, false, composer, 0, 28);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    String str = this.label;
                    // A null label, or one that StringExtensions.isBlank reports as blank, emits
                    // nothing. In that case the typography locals are not read at all.
                    if (str != null && !StringExtensions.isBlank(str)) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Typography is resolved only once the label has passed the check above,
                        // using the same fallback as case 0.
                        HorizonTypography typography = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
                        if (typography == null) {
                            TypographyFactory factory = (TypographyFactory) composerImpl.consume(TransitionDefaults.defaultExitSpec);
                            LocalContextKey mode = (LocalContextKey) composerImpl.consume(ContextKeyHolder.contextKey);
                            if (mode == null) {
                                composerImpl.startReplaceGroup(1295570122);
                                boolean inspectionMode = (Boolean) composerImpl.consume(InspectionModeLocals.inspectionMode);
                                composerImpl.end(false);
                                if (inspectionMode) {
                                    mode = LocalContextKey.STANDARD;
                                } else if (DarkThemeChecks.isDark(composerImpl, 1295571704, composerImpl, false)) {
                                    mode = LocalContextKey.LIGHTS_OUT;
                                } else {
                                    mode = LocalContextKey.STANDARD;
                                }
                            }
                            typography = factory.create(mode, composerImpl);
                        }
                        // The body style is used directly, without a copy.
                        TextStyle style = typography.body;
                        TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                style, composer, 0, 0, 131070);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    // Cases 9 through 13 render the label with no modifier, color or style
                    // supplied; every optional slot is zero or null.
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Resolves typography with the same fallback as case 0, but then uses a
                    // different style slot below.
                    HorizonTypography typography = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
                    if (typography == null) {
                        TypographyFactory factory = (TypographyFactory) composerImpl.consume(TransitionDefaults.defaultExitSpec);
                        LocalContextKey mode = (LocalContextKey) composerImpl.consume(ContextKeyHolder.contextKey);
                        if (mode == null) {
                            composerImpl.startReplaceGroup(1295570122);
                            boolean inspectionMode = (Boolean) composerImpl.consume(InspectionModeLocals.inspectionMode);
                            composerImpl.end(false);
                            if (inspectionMode) {
                                mode = LocalContextKey.STANDARD;
                            } else if (DarkThemeChecks.isDark(composerImpl, 1295571704, composerImpl, false)) {
                                mode = LocalContextKey.LIGHTS_OUT;
                            } else {
                                mode = LocalContextKey.STANDARD;
                            }
                        }
                        typography = factory.create(mode, composerImpl);
                    }
                    // Case 14 picks title4, and case 15 picks body. Both pass the style straight
                    // through without copying it.
                    TextStyle title = typography.title4;
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, title,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Same lookup as case 14; only the chosen style differs.
                    HorizonTypography typography = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
                    if (typography == null) {
                        TypographyFactory factory = (TypographyFactory) composerImpl.consume(TransitionDefaults.defaultExitSpec);
                        LocalContextKey mode = (LocalContextKey) composerImpl.consume(ContextKeyHolder.contextKey);
                        if (mode == null) {
                            composerImpl.startReplaceGroup(1295570122);
                            boolean inspectionMode = (Boolean) composerImpl.consume(InspectionModeLocals.inspectionMode);
                            composerImpl.end(false);
                            if (inspectionMode) {
                                mode = LocalContextKey.STANDARD;
                            } else if (DarkThemeChecks.isDark(composerImpl, 1295571704, composerImpl, false)) {
                                mode = LocalContextKey.LIGHTS_OUT;
                            } else {
                                mode = LocalContextKey.STANDARD;
                            }
                        }
                        typography = factory.create(mode, composerImpl);
                    }
                    TextStyle body = typography.body;
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Case 16 resolves ThemeColors the same way case 1 does.
                    ThemeColors colors = (ThemeColors) composerImpl.consume(ThemeLocals.colors);
                    if (colors == null) {
                        ThemeFactory factory = (ThemeFactory) composerImpl.consume(ThemeLocals.themeFactory);
                        LocalContextKey mode = (LocalContextKey) composerImpl.consume(ContextKeyHolder.contextKey);
                        if (mode == null) {
                            composerImpl.startReplaceGroup(1295570122);
                            boolean inspectionMode = (Boolean) composerImpl.consume(InspectionModeLocals.inspectionMode);
                            composerImpl.end(false);
                            if (inspectionMode) {
                                mode = LocalContextKey.STANDARD;
                            } else if (DarkThemeChecks.isDark(composerImpl, 1295571704, composerImpl, false)) {
                                mode = LocalContextKey.LIGHTS_OUT;
                            } else {
                                mode = LocalContextKey.STANDARD;
                            }
                        }
                        colors = factory.create(mode, composerImpl);
                    }
                    // Reads the content color, the same value case 17 uses, and passes it in the
                    // color slot with no style.
                    long fg = colors.content;
                    TextComposable.render(this.label, null, fg, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Case 17 repeats case 16's resolution. The mode fallback runs only when
                    // neither ThemeColors nor a context key is provided.
                    ThemeColors colors = (ThemeColors) composerImpl.consume(ThemeLocals.colors);
                    if (colors == null) {
                        ThemeFactory factory = (ThemeFactory) composerImpl.consume(ThemeLocals.themeFactory);
                        LocalContextKey mode = (LocalContextKey) composerImpl.consume(ContextKeyHolder.contextKey);
                        if (mode == null) {
                            composerImpl.startReplaceGroup(1295570122);
                            boolean inspectionMode = (Boolean) composerImpl.consume(InspectionModeLocals.inspectionMode);
                            composerImpl.end(false);
                            if (inspectionMode) {
                                mode = LocalContextKey.STANDARD;
                            } else if (DarkThemeChecks.isDark(composerImpl, 1295571704, composerImpl, false)) {
                                mode = LocalContextKey.LIGHTS_OUT;
                            } else {
                                mode = LocalContextKey.STANDARD;
                            }
                        }
                        colors = factory.create(mode, composerImpl);
                    }
                    long fg = colors.content;
                    TextComposable.render(this.label, null, fg, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Case 18 resolves typography as case 14 does and renders with title4.
                    HorizonTypography typography = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
                    if (typography == null) {
                        TypographyFactory factory = (TypographyFactory) composerImpl.consume(TransitionDefaults.defaultExitSpec);
                        LocalContextKey mode = (LocalContextKey) composerImpl.consume(ContextKeyHolder.contextKey);
                        if (mode == null) {
                            composerImpl.startReplaceGroup(1295570122);
                            boolean inspectionMode = (Boolean) composerImpl.consume(InspectionModeLocals.inspectionMode);
                            composerImpl.end(false);
                            if (inspectionMode) {
                                mode = LocalContextKey.STANDARD;
                            } else if (DarkThemeChecks.isDark(composerImpl, 1295571704, composerImpl, false)) {
                                mode = LocalContextKey.LIGHTS_OUT;
                            } else {
                                mode = LocalContextKey.STANDARD;
                            }
                        }
                        typography = factory.create(mode, composerImpl);
                    }
                    TextStyle title = typography.title4;
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, title,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Case 19 resolves typography as case 15 does and renders with body.
                    HorizonTypography typography = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
                    if (typography == null) {
                        TypographyFactory factory = (TypographyFactory) composerImpl.consume(TransitionDefaults.defaultExitSpec);
                        LocalContextKey mode = (LocalContextKey) composerImpl.consume(ContextKeyHolder.contextKey);
                        if (mode == null) {
                            composerImpl.startReplaceGroup(1295570122);
                            boolean inspectionMode = (Boolean) composerImpl.consume(InspectionModeLocals.inspectionMode);
                            composerImpl.end(false);
                            if (inspectionMode) {
                                mode = LocalContextKey.STANDARD;
                            } else if (DarkThemeChecks.isDark(composerImpl, 1295571704, composerImpl, false)) {
                                mode = LocalContextKey.LIGHTS_OUT;
                            } else {
                                mode = LocalContextKey.STANDARD;
                            }
                        }
                        typography = factory.create(mode, composerImpl);
                    }
                    TextStyle body = typography.body;
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) arg1;
                // From here on, branches use shouldExecute instead of canSkip. shouldRun is true
                // unless the low two bits equal 2, and the lowest bit becomes forceFlag. Example:
                // changed = 2 gives shouldRun false and forceFlag 0; changed = 3 gives shouldRun
                // true and forceFlag 1.
                int changed = ((Number) arg2).intValue();
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    ModifierCompanion companion = ModifierCompanion.companion;
                    // On first composition the remembered slot holds ComposerConstants.emptyValue,
                    // so ActionDispatcher(11) is created and stored. Later renders of this group
                    // get back that same instance, so the semantics block keeps the same object.
                    Object value = composerImpl.rememberedValue();
                    if (value == ComposerConstants.emptyValue) {
                        value = new ActionDispatcher(11);
                        composerImpl.updateRememberedValue(value);
                    }
                    // The remembered dispatcher is cast to Function1 and becomes the semantics
                    // block. The resulting modifier is passed as the render call's modifier.
                    Modifier semanticsMod = SemanticsIndex.semanticsModifier(companion, (Function1) value);
                    TextComposable.render(this.label, semanticsMod, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 0, 0, 262140);
                } else {
                    // When shouldExecute returns false, the whole group is skipped, the remember
                    // step included.
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    // Cases 21 and 22 use the shouldExecute check but render the label with no
                    // modifier, color or style, as cases 9 to 13 do.
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    TextComposable.render(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                ComposerImpl skipper;
                if ((((Number) arg2).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).canSkip()) {
                    skipper.skipCurrentGroup();
                } else {
                    // Reached for any kind outside 0 to 22. The modifier fills the full width at
                    // fraction 1.0.
                    Modifier mod = SizeModifiers.fillMaxWidth(ModifierCompanion.companion, 1.0F);
                    // Shows the label through MediaStackKt.errorMessage with the full-width
                    // modifier and 48 as the final argument.
                    MediaStackKt.errorMessage(this.label, mod, composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
