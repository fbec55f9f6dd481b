/*
 * Composable functions that show a feedback prompt and make sure the composition locals j4.g_2.a
 * and j4.g_2.b are provided around it. SatisfactionScreen reads both locals and, depending on
 * which are present, lays the content out itself or hands it to FeedbackPromptWrapper,
 * ImageRenderer.renderContainer or FeedbackPrompt. Each function derives changed bits, skips when
 * nothing changed, and registers a restart lambda with the caller's flags. rememberFeedbackState
 * builds the ActionModeHolder used as the value of j4.g_2.b.
 */
package app.compose4;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import P5.K_2;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import z4.D0_2;
import z4.E0_2;
import z4.N_2;
import z4.j0_2;
import z4.r0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class SatisfactionComposables {

    /**
     * Two prebuilt content lambdas wrapping ContentRenderer kinds 0 and 1 under fixed integer
     * keys; FeedbackPrompt passes secondaryContent to D9.f_2.l.
     */
    public static final H4.j primaryContent;
    public static final H4.j secondaryContent;

    static {
        ContentRenderer contentRenderer = new ContentRenderer(0);
        primaryContent = new H4.j(636288403, contentRenderer, false);
        ContentRenderer contentRenderer2 = new ContentRenderer(1);
        secondaryContent = new H4.j(-1357803046, contentRenderer2, false);
    }

    public static final void FeedbackPrompt(Modifier modifier, H4.j content, Composer composer, int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(790527681);
        // Slot 0 (bits 1 to 3) covers modifier and slot 1 (bits 4 to 6) covers content. A slot the
        // caller left at 0 is filled by asking the Composer, where 4 or 32 means changed.
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // Skips only when bits 2 and 16 are set and bit 1 is clear, meaning both arguments are
        // unchanged and no forced run was asked for. For example, flags of 18 skip, while 19 or 20
        // run.
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // rememberedValue hands back slots in call order, so the state and the callback must
            // be read in this same order on every run. The z4.o_2.a marker means the slot is still
            // empty, as on first composition.
            Object cached = composerImpl.rememberedValue();
            j0_2 empty = z4.o_2.a;
            if (cached == empty) {
                j0_2 emptyMarker = j0_2.b;
                r0_2 mutableBooleanState = new r0_2(null, emptyMarker);
                composerImpl.updateRememberedValue(mutableBooleanState);
                cached = mutableBooleanState;
            }
            MutableState mutableState2 = (MutableState) cached;
            Object cached2 = composerImpl.rememberedValue();
            if (cached2 == empty) {
                cached2 = new U3.o_2(mutableState2, 6);
                composerImpl.updateRememberedValue(cached2);
            }
            D0_2[] providedValues = new D0_2[2];
            Function0 function0 = (Function0) cached2;
            K_2 shared = ImageRenderer.shared;
            j4.d_2 rememberProgressState = D9.f_2.l(secondaryContent, composerImpl, 6);
            ActionModeHolder rememberFeedbackState = rememberFeedbackState(function0, composerImpl, 2);
            // Pairs j4.g_2.b with the ActionModeHolder and j4.g_2.a with the progress state; these
            // are the same two locals that SatisfactionScreen checks.
            providedValues[0] = j4.g_2.b.a(rememberFeedbackState);
            providedValues[1] = j4.g_2.a.a(rememberProgressState);
            z4.k_2.b(providedValues, H4.k_2.c(1070596993, new ChildPageLambda(modifier, mutableState2, content, rememberProgressState, function0), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        E0_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the caller's original flags i, not i2, so a recomposition
            // derives the changed bits again.
            scope.d = new PromptSelection(modifier, content, i, 1);
        }
    }

    public static final void SatisfactionScreen(Modifier modifier, H4.j content, Composer composer, int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(155925518);
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            boolean z = composerImpl.consume(j4.g_2.a) != null;
            boolean z2 = composerImpl.consume(j4.g_2.b) != null;
            // With only j4.g_2.a present, the wrapper path provides j4.g_2.b. With only j4.g_2.b
            // present, ImageRenderer.renderContainer draws the content. With neither present,
            // FeedbackPrompt provides both.
            if (!z || !z2) {
                if (z) {
                    composerImpl.startReplaceGroup(-1976997706);
                    // Passing i2 & 126 keeps slots 0 and 1 and drops bit 1.
                    FeedbackPromptWrapper(modifier, content, composerImpl, i2 & 126);
                    composerImpl.endReplaceGroup();
                } else if (z2) {
                    composerImpl.startReplaceGroup(-1976846922);
                    ImageRenderer.renderContainer(modifier, content, composerImpl, i2 & 126);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1976716505);
                    FeedbackPrompt(modifier, content, composerImpl, i2 & 126);
                    composerImpl.endReplaceGroup();
                }
            } else {
                composerImpl.startReplaceGroup(-1977187922);
                // Both locals are present, so the content goes into a single layout node built
                // here. The measure policy, locals, composite key hash and modifier are applied to
                // the node before the content is composed inside it.
                MeasurePolicy measurePolicy = S3.w_2.d(N4.c_2.a, true);
                int i3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier wrapModifierState = K8.g_2.C(modifier, composerImpl);
                n5.i_2.z0.getClass();
                n5.g_2 composeNodeSetters = n5.h_2.b;
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeNodeSetters);
                } else {
                    composerImpl.useNode();
                }
                z4.k_2.v(measurePolicy, n5.h_2.f, composerImpl);
                z4.k_2.v(localMap, n5.h_2.e, composerImpl);
                z4.k_2.l(composerImpl, i3, n5.h_2.g);
                z4.k_2.s(composerImpl, n5.h_2.h);
                z4.k_2.v(wrapModifierState, n5.h_2.d, composerImpl);
                // Shifting right by 3 and masking with 14 moves content's slot 1 bits into slot 0
                // for its own call; for example, i2 = 32 gives 4, meaning changed.
                content.invoke(composerImpl, Integer.valueOf((i2 >> 3) & 14));
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        E0_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new PromptSelection(modifier, content, i, 0);
        }
    }

    public static final void FeedbackPromptWrapper(Modifier modifier, H4.j content, Composer composer, int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(2064964257);
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // Builds FeedbackContainer's flags: modifier's slot stays, slot 1 is set to 48 so that
            // its check is skipped, and content's bits shift from slot 1 to slot 2. For example,
            // i2 = 36 gives 4 | 48 | 256 = 308.
            FeedbackContainer(modifier, content, composerImpl, (i2 & 14) | 48 | ((i2 << 3) & 896));
        } else {
            composerImpl.skipToGroupEnd();
        }
        E0_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new A.u_2(modifier, content, i, 3);
        }
    }

    public static final void FeedbackContainer(Modifier modifier, H4.j content, Composer composer, int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(771959668);
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // Slot 1 has no parameter of its own and is checked against null, so content sits in
            // slot 2 (bits 7 to 9).
            i2 |= composerImpl.changedInstance((Object) null) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // Skips only when bits 2, 16 and 128 are set and bit 1 is clear; for example, 146 skips
        // and 147 runs.
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            Object cached = composerImpl.rememberedValue();
            j0_2 empty = z4.o_2.a;
            if (cached == empty) {
                j0_2 emptyMarker = j0_2.b;
                r0_2 mutableBooleanState = new r0_2(null, emptyMarker);
                composerImpl.updateRememberedValue(mutableBooleanState);
                cached = mutableBooleanState;
            }
            MutableState mutableState2 = (MutableState) cached;
            Object cached2 = composerImpl.rememberedValue();
            if (cached2 == empty) {
                cached2 = new c3.e_2(mutableState2, 3);
                composerImpl.updateRememberedValue(cached2);
            }
            // Only j4.g_2.b is provided here, with the holder; j4.g_2.a stays as the caller had
            // it.
            ActionModeHolder rememberFeedbackState = rememberFeedbackState((Function0) cached2, composerImpl, 0);
            z4.k_2.a(j4.g_2.b.a(rememberFeedbackState), H4.k_2.c(-291176396, new F.l(modifier, mutableState2, content, 7), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        E0_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new A.u_2(modifier, content, i, 4);
        }
    }

    public static final ActionModeHolder rememberFeedbackState(Function0 function0, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        // The holder is tied to the View read from this composition local; a different View
        // replaces the remembered holder with a new one.
        View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.f);
        boolean viewChanged = composerImpl.changed(view);
        Object cached = composerImpl.rememberedValue();
        j0_2 empty = z4.o_2.a;
        if (viewChanged || cached == empty) {
            cached = new ActionModeHolder(view, null, function0);
            composerImpl.updateRememberedValue(cached);
        }
        ActionModeHolder actionModeHolder = (ActionModeHolder) cached;
        // changedInstance compares by identity, so the handler is rebuilt only when a new holder
        // was made above.
        boolean holderChanged = composerImpl.changedInstance(actionModeHolder);
        Object cached2 = composerImpl.rememberedValue();
        if (holderChanged || cached2 == empty) {
            cached2 = new ActionModeHandler(actionModeHolder, 3);
            composerImpl.updateRememberedValue(cached2);
        }
        // N_2.b receives the holder and the kind 3 handler, which closes the holder's channel
        // subscribers when invoked.
        N_2.b(actionModeHolder, (Function1) cached2, composerImpl);
        return actionModeHolder;
    }
}
