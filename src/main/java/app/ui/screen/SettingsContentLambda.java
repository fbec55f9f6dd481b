/*
 * Emits one of twenty-one small composable pieces, chosen by kind, each wired to the single
 * captured action. They are buttons drawn through O1.n, navigation and close buttons from
 * TopBarActions, panels from Panels.OutlinedPanel, ListUtils.Surface wrappers, and one hand-built
 * node holding an icon, a spacer and a string. Kinds 5 and 7 build kinds 4 and 6 as their surface
 * content, so edits to those inner kinds show up in both places. Some kinds pass action straight
 * through; others wrap it in a ButtonAction or c_2 object kept in composition memory and rebuilt
 * only when action changes. Every kind first checks the changed flags and may skip its whole body.
 */
package app.ui.screen;

import androidx.compose.ui.text.font.FontWeight;
import app.content.ButtonAction;

import app.dispatch5.DispatchLambdas;

import app.theme2.ThemeProvider;

import app.ui.buttonsize.DestructiveTextColors;
import app.ui.buttonsize.PrimaryFilledColors;
import app.ui.buttonsize.PrimaryTextColors;

import app.ui.common.ListUtils;

import ui.icons.IconRegistry;

import app.ui.panel.Panels;

import app.ui.surface.SurfaceDefaults;

import grok.memories.ui.TextStyleDefaults;

import app.ui.topbar.TopBarActions;

import app.util.AppHelpers;
import app.ui.util.ComposeUtils;

import app.userprofile.ProfileLambdas;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import com.google.android.gms.internal.measurement.O1;
import com.google.android.gms.internal.measurement.n2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import z4.CompositionLocalMap;

public final class SettingsContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Kinds 0 through 19 each have a case, and any other value,
     * negative ones included, reaches the default button.
     */
    public final int kind;
    /**
     * The one callback that every branch hands on, either as it is or wrapped in a remembered
     * ButtonAction or c_2 object.
     */
    public final Function0 action;

    public SettingsContentLambda(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Declared ahead of the switch, but only case 17 assigns and uses it.
        n5.g_2 composeNodeConstructor;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Every branch opens with this check: when the low two bits of the changed flags
                // equal 2 and the composer reports it may skip, nothing is emitted this pass.
                // Flags of 2 or 6 qualify; flags of 0, 1 or 3 never do, so the body runs.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Button from string resource 2131820824 with DestructiveTextColors, taking action
                // directly with nothing remembered. Across the O1.n calls, the last argument
                // tracks which optional slots are filled: 1017 here, 761 (256 less, bit 8) where
                // J5.l.b fills the ninth slot, and 1021 (4 more, bit 2) where the third slot stays
                // null. Keep these numbers in step when changing the arguments.
                O1.n(null, AppHelpers.stringResource(composer, 2131820824), DestructiveTextColors.INSTANCE, null, null, 0L, null, null, null, false, action, composer, 384, 0, 1017);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String stringResource = AppHelpers.stringResource(composer2, 2131820787);
                PrimaryTextColors primaryTextColors = PrimaryTextColors.INSTANCE;
                J5.l buttonDefaults = J5.l.b;
                Composer composerImpl3 = (Composer) composer2;
                // startReplaceGroup and endReplaceGroup bracket the remembered value for this call
                // site and must stay paired, with the read and the update between them.
                composerImpl3.startReplaceGroup(5004770);
                // changed(action) compares the callback with the one stored last pass. On a
                // change, or when the slot still holds the z4.o_2.a marker, a new ButtonAction(5,
                // action) is stored; otherwise the stored instance is reused, so the button
                // receives the same object across recompositions.
                boolean changed = composerImpl3.changed(action);
                Object rememberedValue = composerImpl3.rememberedValue();
                if (changed || rememberedValue == z4.o_2.a) {
                    rememberedValue = new ButtonAction(5, action);
                    composerImpl3.updateRememberedValue(rememberedValue);
                }
                composerImpl3.endReplaceGroup();
                // 100663680 is 384 plus 3 << 25 (100663296), and 761 is 1017 minus 256. Both
                // numbers match the ninth slot being filled with J5.l.b, just as 384 (3 << 7)
                // matches a supplied third slot.
                O1.n(null, stringResource, primaryTextColors, null, null, 0L, null, null, buttonDefaults, false, (Function0) rememberedValue, composerImpl3, 100663680, 0, 761);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer3;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Identical to case 0, including the unwrapped action.
                O1.n(null, AppHelpers.stringResource(composer3, 2131820824), DestructiveTextColors.INSTANCE, null, null, 0L, null, null, null, false, action, composer3, 384, 0, 1017);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer4;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same button as case 1, except that the remembered wrapper is ButtonAction(6,
                // action) instead of 5.
                String stringResource2 = AppHelpers.stringResource(composer4, 2131820787);
                PrimaryTextColors primaryTextColors2 = PrimaryTextColors.INSTANCE;
                J5.l buttonDefaults2 = J5.l.b;
                Composer composerImpl6 = (Composer) composer4;
                composerImpl6.startReplaceGroup(5004770);
                boolean changed2 = composerImpl6.changed(action);
                Object rememberedValue2 = composerImpl6.rememberedValue();
                if (changed2 || rememberedValue2 == z4.o_2.a) {
                    rememberedValue2 = new ButtonAction(6, action);
                    composerImpl6.updateRememberedValue(rememberedValue2);
                }
                composerImpl6.endReplaceGroup();
                O1.n(null, stringResource2, primaryTextColors2, null, null, 0L, null, null, buttonDefaults2, false, (Function0) rememberedValue2, composerImpl6, 100663680, 0, 761);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl7 = (Composer) composer5;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TopBarActions topBarActions = TopBarActions.INSTANCE;
                Composer composerImpl8 = (Composer) composer5;
                composerImpl8.startReplaceGroup(5004770);
                // The navigation button's handler is a remembered ButtonAction(8, action). Case 5
                // emits this kind inside a surface.
                boolean changed3 = composerImpl8.changed(action);
                Object rememberedValue3 = composerImpl8.rememberedValue();
                if (changed3 || rememberedValue3 == z4.o_2.a) {
                    rememberedValue3 = new ButtonAction(8, action);
                    composerImpl8.updateRememberedValue(rememberedValue3);
                }
                composerImpl8.endReplaceGroup();
                topBarActions.navigationButton(0, null, null, (Function0) rememberedValue3, composerImpl8, false);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl9 = (Composer) composer6;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long j = U4.w_2.j_2;
                // Nests kind 4 as the surface content through H4.k_2.c with key -1983160589, with
                // SurfaceDefaults.shape as the third argument and the long from U4.w_2.j_2. A new
                // inner instance is built on each run, always carrying the same action.
                ListUtils.Surface(H4.k_2.c(-1983160589, new SettingsContentLambda(4, action), composer6), null, SurfaceDefaults.shape, null, null, j, 0L, 0L, false, false, null, composer6, 196998, 0, 4058);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl10 = (Composer) composer7;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same as case 4, except that it uses ButtonAction(9, action). Case 7 is its
                // surface wrapper.
                TopBarActions topBarActions2 = TopBarActions.INSTANCE;
                Composer composerImpl11 = (Composer) composer7;
                composerImpl11.startReplaceGroup(5004770);
                boolean changed4 = composerImpl11.changed(action);
                Object rememberedValue4 = composerImpl11.rememberedValue();
                if (changed4 || rememberedValue4 == z4.o_2.a) {
                    rememberedValue4 = new ButtonAction(9, action);
                    composerImpl11.updateRememberedValue(rememberedValue4);
                }
                composerImpl11.endReplaceGroup();
                topBarActions2.navigationButton(0, null, null, (Function0) rememberedValue4, composerImpl11, false);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl12 = (Composer) composer8;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long j2 = U4.w_2.j_2;
                // Mirrors case 5 for kind 6, with key 931796019 and TextStyleDefaults.shape in the
                // third slot.
                ListUtils.Surface(H4.k_2.c(931796019, new SettingsContentLambda(6, action), composer8), null, TextStyleDefaults.shape, null, null, j2, 0L, 0L, false, false, null, composer8, 196998, 0, 4058);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl13 = (Composer) composer9;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Passes action straight to showCloseButton with no first string and 3 as the last
                // argument. Case 12 is the variant that supplies a string.
                TopBarActions.INSTANCE.showCloseButton(null, null, action, composer9, 0, 3);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl14 = (Composer) composer10;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Cases 9, 10 and 11 differ only in the content lambda given to
                // Panels.OutlinedPanel. Action is the first argument and is not wrapped, and the
                // flag words 805306368 and 510 are shared.
                Panels.OutlinedPanel(action, null, false, null, null, null, null, null, null, ProfileLambdas.buttonContent, composer10, 805306368, 510);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl15 = (Composer) composer11;
                    if (composerImpl15.getSkipping()) {
                        composerImpl15.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Panels.OutlinedPanel(action, null, false, null, null, null, null, null, null, DispatchLambdas.buttonContent, composer11, 805306368, 510);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl16 = (Composer) composer12;
                    if (composerImpl16.getSkipping()) {
                        composerImpl16.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Panels.OutlinedPanel(action, null, false, null, null, null, null, null, null, DispatchLambdas.otherButtonContent, composer12, 805306368, 510);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl17 = (Composer) composer13;
                    if (composerImpl17.getSkipping()) {
                        composerImpl17.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Unlike case 8, this supplies string resource 2131820787 as the first argument
                // and passes 1 instead of 3 as the last.
                TopBarActions.INSTANCE.showCloseButton(AppHelpers.stringResource(composer13, 2131820787), null, action, composer13, 0, 1);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl18 = (Composer) composer14;
                    if (composerImpl18.getSkipping()) {
                        composerImpl18.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same styling as case 1 (PrimaryTextColors and J5.l.b) but with string resource
                // 2131821130, and action is passed without remembering.
                O1.n(null, AppHelpers.stringResource(composer14, 2131821130), PrimaryTextColors.INSTANCE, null, null, 0L, null, null, J5.l.b, false, action, composer14, 100663680, 0, 761);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl19 = (Composer) composer15;
                    if (composerImpl19.getSkipping()) {
                        composerImpl19.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String stringResource3 = AppHelpers.stringResource(composer15, 2131820594);
                Composer composerImpl20 = (Composer) composer15;
                composerImpl20.startReplaceGroup(5004770);
                boolean changed5 = composerImpl20.changed(action);
                Object rememberedValue5 = composerImpl20.rememberedValue();
                if (changed5 || rememberedValue5 == z4.o_2.a) {
                    rememberedValue5 = new ButtonAction(21, action);
                    composerImpl20.updateRememberedValue(rememberedValue5);
                }
                composerImpl20.endReplaceGroup();
                // Leaves both the third and the ninth slots null, so both flag words change: 0
                // instead of 384, and 1021 instead of 1017. The handler is a remembered
                // ButtonAction(21, action).
                O1.n(null, stringResource3, null, null, null, 0L, null, null, null, false, (Function0) rememberedValue5, composerImpl20, 0, 0, 1021);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl21 = (Composer) composer16;
                    if (composerImpl21.getSkipping()) {
                        composerImpl21.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Button from string resource 2131820837 with PrimaryFilledColors, taking action
                // directly.
                O1.n(null, AppHelpers.stringResource(composer16, 2131820837), PrimaryFilledColors.INSTANCE, null, null, 0L, null, null, null, false, action, composer16, 384, 0, 1017);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl22 = (Composer) composer17;
                    if (composerImpl22.getSkipping()) {
                        composerImpl22.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String stringResource4 = AppHelpers.stringResource(composer17, 2131820783);
                PrimaryTextColors primaryTextColors3 = PrimaryTextColors.INSTANCE;
                J5.l buttonDefaults3 = J5.l.b;
                Composer composerImpl23 = (Composer) composer17;
                composerImpl23.startReplaceGroup(5004770);
                boolean changed6 = composerImpl23.changed(action);
                Object rememberedValue6 = composerImpl23.rememberedValue();
                // Here and in cases 17, 18 and 19, the wrapper is a c_2 built from action and a
                // fixed first number (7, 14, 15 and 16). It is remembered under the same rule as
                // the ButtonAction branches.
                if (changed6 || rememberedValue6 == z4.o_2.a) {
                    rememberedValue6 = new io.intercom.android.sdk.ui.component.c_2(7, action);
                    composerImpl23.updateRememberedValue(rememberedValue6);
                }
                composerImpl23.endReplaceGroup();
                O1.n(null, stringResource4, primaryTextColors3, null, null, 0L, null, null, buttonDefaults3, false, (Function0) rememberedValue6, composerImpl23, 100663680, 0, 761);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl24 = (Composer) composer18;
                    if (composerImpl24.getSkipping()) {
                        composerImpl24.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                N4.i_2 verticalAlignment = N4.c_2.k;
                N4.p_2 modifierCompanion = N4.p_2.x;
                Composer composerImpl25 = (Composer) composer18;
                // The handler has to be remembered first, because K3.N_2.d takes it as an argument
                // when the first modifier is built. Each later step then takes the previous
                // modifier as input, so the chain grows from the inside out.
                composerImpl25.startReplaceGroup(5004770);
                boolean changed7 = composerImpl25.changed(action);
                Object rememberedValue7 = composerImpl25.rememberedValue();
                if (changed7 || rememberedValue7 == z4.o_2.a) {
                    rememberedValue7 = new io.intercom.android.sdk.ui.component.c_2(14, action);
                    composerImpl25.updateRememberedValue(rememberedValue7);
                }
                composerImpl25.endReplaceGroup();
                Modifier modifierD = R4.h_2.b(K3.N_2.d(modifierCompanion, false, null, null, (Function0) rememberedValue7, 15), ThemeProvider.themeColor(composerImpl25));
                Modifier modifierE = K3.A_2.e(K3.A_2.d(modifierD, O1.c0(composerImpl25).surface, ThemeProvider.themeColor(composerImpl25)), 1, O1.c0(composerImpl25).onSurface, ThemeProvider.themeColor(composerImpl25));
                // The chain so far is passed with 16 and 8 to S3.w0_2.u. K8.g_2.C later turns that
                // result into the value handed to the node.
                Modifier modifierPadding = S3.w0_2.u(16, 8, modifierE);
                MeasurePolicy boxMeasurePolicyBox = S3.X0.a(S3.p_2.a, verticalAlignment, composerImpl25, 48);
                // Long.hashCode folds the 64-bit composite key into an int as (int)(v ^ (v >>>
                // 32)); for example, 0x0000000100000002 becomes 3.
                int currentCompositeKeyHash = Long.hashCode(composerImpl25.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalMap = composerImpl25.getCurrentCompositionLocalMap();
                Modifier modifierWrapModifierState = K8.g_2.C(modifierPadding, composerImpl25);
                n5.i_2.z0.getClass();
                composeNodeConstructor = n5.h_2.b;
                // startReusableNode opens a node that endNode closes after the children.
                // createNode runs only while the composer is inserting new content; otherwise
                // useNode takes the node already in place.
                composerImpl25.startReusableNode();
                if (composerImpl25.getInserting()) {
                    composerImpl25.createNode(composeNodeConstructor);
                } else {
                    composerImpl25.useNode();
                }
                // The values gathered above (measure policy, composition local map, key hash and
                // wrapped modifier) are passed on only after the node is opened and before any
                // child is emitted.
                z4.k_2.v(boxMeasurePolicyBox, n5.h_2.f, composerImpl25);
                z4.k_2.v(compositionLocalMap, n5.h_2.e, composerImpl25);
                z4.k_2.l(composerImpl25, currentCompositeKeyHash, n5.h_2.g);
                z4.k_2.s(composerImpl25, n5.h_2.h);
                z4.k_2.v(modifierWrapModifierState, n5.h_2.d, composerImpl25);
                // The children, in order, are IconRegistry.iconSlot64 with a modifier built from
                // 16, a small spacer, and string resource 2131820840 passed to u4.v5_2.d with
                // FontWeight.I0. All are emitted before endNode, so they sit inside this node.
                n2_2.S(IconRegistry.iconSlot64, null, S3.e1_2.m(modifierCompanion, 16), 0L, false, composerImpl25, 432, 24);
                ComposeUtils.ComposeSpacerXSmall(composerImpl25, 0);
                u4.v5_2.d(AppHelpers.stringResource(composerImpl25, 2131820840), null, 0L, null, 0L, null, FontWeight.I0, null, 0L, null, new J5.k_2(3), 0L, 0, false, 0, 0, null, null, composerImpl25, 1572864, 0, 261054);
                // Closes the node opened by startReusableNode. Every path that opens the node must
                // reach this call before returning.
                composerImpl25.endNode();
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl26 = (Composer) composer19;
                    if (composerImpl26.getSkipping()) {
                        composerImpl26.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same shape as case 14, with no color and no ninth-slot argument and flags 0 and
                // 1021, but with string resource 2131821897 and c_2(15, action).
                String stringResource5 = AppHelpers.stringResource(composer19, 2131821897);
                Composer composerImpl27 = (Composer) composer19;
                composerImpl27.startReplaceGroup(5004770);
                boolean changed8 = composerImpl27.changed(action);
                Object rememberedValue8 = composerImpl27.rememberedValue();
                if (changed8 || rememberedValue8 == z4.o_2.a) {
                    rememberedValue8 = new io.intercom.android.sdk.ui.component.c_2(15, action);
                    composerImpl27.updateRememberedValue(rememberedValue8);
                }
                composerImpl27.endReplaceGroup();
                O1.n(null, stringResource5, null, null, null, 0L, null, null, null, false, (Function0) rememberedValue8, composerImpl27, 0, 0, 1021);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl28 = (Composer) composer20;
                    if (composerImpl28.getSkipping()) {
                        composerImpl28.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Button with PrimaryFilledColors like case 15, but with string resource
                // 2131821129 and a remembered c_2(16, action) instead of the bare action.
                String stringResource6 = AppHelpers.stringResource(composer20, 2131821129);
                PrimaryFilledColors primaryFilledColors = PrimaryFilledColors.INSTANCE;
                Composer composerImpl29 = (Composer) composer20;
                composerImpl29.startReplaceGroup(5004770);
                boolean changed9 = composerImpl29.changed(action);
                Object rememberedValue9 = composerImpl29.rememberedValue();
                if (changed9 || rememberedValue9 == z4.o_2.a) {
                    rememberedValue9 = new io.intercom.android.sdk.ui.component.c_2(16, action);
                    composerImpl29.updateRememberedValue(rememberedValue9);
                }
                composerImpl29.endReplaceGroup();
                O1.n(null, stringResource6, primaryFilledColors, null, null, 0L, null, null, null, false, (Function0) rememberedValue9, composerImpl29, 384, 0, 1017);
                return Unit.INSTANCE;
            default:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl30 = (Composer) composer21;
                    if (composerImpl30.getSkipping()) {
                        composerImpl30.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Reached by kind 20 and above or by any negative kind. It draws string resource
                // 2131820931 with PrimaryTextColors and J5.l.b, and action is not wrapped.
                O1.n(null, AppHelpers.stringResource(composer21, 2131820931), PrimaryTextColors.INSTANCE, null, null, 0L, null, null, J5.l.b, false, action, composer21, 100663680, 0, 761);
                return Unit.INSTANCE;
        }
    }
}
