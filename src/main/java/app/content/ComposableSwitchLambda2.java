/*
 * Dispatches calls to composable functions that take two changed masks. invoke switches on
 * switchId (cases 0 through 14, with anything else running videoInput) and casts the four Object
 * slots to each callee's types. Cases 0 to 4, 13 and 14 send changedBits with bit 0 set through
 * ComposerUtils.updateChangedFlags and forward changedBits2 unchanged. Cases 12 and the default do
 * the reverse: they mask changedBits2 and pass changedBits as a plain argument. Cases 5 to 11 pass
 * both masks raw plus the Integer from o2 and return the callee's result, while the others return
 * Unit.INSTANCE.
 */
package app.content;

import textinput.TextOptions;
import textinput.TextValue;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.theme.IntercomColors;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypography;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import theming.ThemeShapes;

import cards.UserCardComposablesKt;
import forms.FormComposables;
import keyedlists.KeyedListComposables;
import labelactions.LabelActionComposables;
import labelmodel.LabelModel;
import labels.LabelComposables;
import lambda.ComposableLambda;
import androidx.compose.foundation.layout.PaddingValues;
import models.ScreenModel;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import texts.TextComposables;
import app.ui.topbar.TopBarActions;
import androidx.compose.ui.Modifier;
import app.imagine.ui2.VideoInputComposables;
import videoinput.VideoTextFieldState;

/**
 * Composable lambda with two sets of changed flags; switchId selects which composable
 * is invoked with the captured arguments.
 */
public final class ComposableSwitchLambda2 implements Function2 {
    /**
     * Selects the branch in invoke. Values above 14 or below 0 all reach the default branch.
     */
    public final int switchId;
    public final Object capturedArg1;
    public final Object capturedArg2;
    public final Object capturedArg3;
    public final Object capturedArg4;
    public final int changedBits;
    /**
     * Second mask. Most cases pass it straight through after the Composer and the first mask, but
     * cases 12 and the default mask this one instead.
     */
    public final int changedBits2;

    /**
     * A Modifier in the first position goes to capturedArg1, the slot where most cases here read
     * their Modifier. The other three positions map straight to slots 2 to 4.
     */
    public ComposableSwitchLambda2(Modifier capturedArg1, Object capturedArg2, Object capturedArg3, Object capturedArg4, int changedBits, int changedBits2, int switchId) {
        this.switchId = switchId;
        this.capturedArg1 = capturedArg1;
        this.capturedArg2 = capturedArg2;
        this.capturedArg3 = capturedArg3;
        this.capturedArg4 = capturedArg4;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Fixed to case 1. The PaddingValues goes to capturedArg4 and the content lambda to
     * capturedArg3, the slots ConditionalText is fed from.
     */
    public ComposableSwitchLambda2(Modifier capturedArg1, String capturedArg2, PaddingValues capturedArg4, ComposableLambda capturedArg3, int changedBits, int changedBits2) {
        this.switchId = 1;
        this.capturedArg1 = capturedArg1;
        this.capturedArg2 = capturedArg2;
        this.capturedArg4 = capturedArg4;
        this.capturedArg3 = capturedArg3;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Picked when the second argument is a Modifier and the fourth a Function0. The first argument
     * lands in capturedArg2, so the Modifier still ends up in capturedArg1.
     */
    public ComposableSwitchLambda2(Object capturedArg2, Modifier capturedArg1, Object capturedArg3, Function0 capturedArg4, int changedBits, int changedBits2, int switchId) {
        this.switchId = switchId;
        this.capturedArg2 = capturedArg2;
        this.capturedArg1 = capturedArg1;
        this.capturedArg3 = capturedArg3;
        this.capturedArg4 = capturedArg4;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Fits case 12 and the default branch. changedBits sits third among the arguments, matching
     * where those cases pass it raw, and the Function argument is stored in capturedArg1, which
     * they cast to a callback.
     */
    public ComposableSwitchLambda2(Object capturedArg2, Object capturedArg3, int changedBits, Function1 capturedArg4, Function function, int changedBits2, int switchId) {
        this.switchId = switchId;
        this.capturedArg2 = capturedArg2;
        this.capturedArg3 = capturedArg3;
        this.changedBits = changedBits;
        this.capturedArg4 = capturedArg4;
        this.capturedArg1 = function;
        this.changedBits2 = changedBits2;
    }

    /**
     * All-Object overload whose last position goes to capturedArg1. For case 11, for example, the
     * Function2 content is passed fourth, after the colors, typography and shapes.
     */
    public ComposableSwitchLambda2(Object capturedArg2, Object capturedArg3, Object capturedArg4, Object capturedArg1, int changedBits, int changedBits2, int switchId) {
        this.switchId = switchId;
        this.capturedArg2 = capturedArg2;
        this.capturedArg3 = capturedArg3;
        this.capturedArg4 = capturedArg4;
        this.capturedArg1 = capturedArg1;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Fixed to case 13. capturedArg4 holds a String here, although other cases keep callbacks in
     * that slot.
     */
    public ComposableSwitchLambda2(LabelModel capturedArg2, Function0 capturedArg3, Modifier capturedArg1, String capturedArg4, int changedBits, int changedBits2) {
        this.switchId = 13;
        this.capturedArg2 = capturedArg2;
        this.capturedArg3 = capturedArg3;
        this.capturedArg1 = capturedArg1;
        this.capturedArg4 = capturedArg4;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * o1 must be the Composer. Each branch uses o2 either as a type check only or, in cases 5 to
     * 11, as a value it unboxes and forwards.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.switchId) {
            case 0: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                // changedBits goes through the mask step and changedBits2 follows it unchanged.
                // For example, stored masks of 4 and 0 give updateChangedFlags(5) and 0.
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                FormComposables.contentLayout((ScreenModel) this.capturedArg2, (ContentConfig) this.capturedArg3, (PaddingValues) this.capturedArg4, (Modifier) this.capturedArg1, $this$composed, $changed, this.changedBits2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                TextComposables.ConditionalText((Modifier) this.capturedArg1, (String) this.capturedArg2, (PaddingValues) this.capturedArg4, (ComposableLambda) this.capturedArg3, $this$composed, $changed, this.changedBits2);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // capturedArg3 is passed as a boxed Integer, so a null there is not caught here.
                LabelComposables.TeamRankBadge((String) this.capturedArg2, (Integer) this.capturedArg3, (String) this.capturedArg4, (Modifier) this.capturedArg1, $this$composed, $changed, this.changedBits2);
                return Unit.INSTANCE;
            }
            // Instance call on the TopBarActions in capturedArg2, so a null there throws
            // NullPointerException before titleAction runs.
            case 3: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                ((TopBarActions) this.capturedArg2).titleAction((String) this.capturedArg3, (Modifier) this.capturedArg1, (Function0) this.capturedArg4, $this$composed, $changed, this.changedBits2);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // capturedArg3 must hold a Function2 in this case, not a single-argument callback.
                LabelActionComposables.showClickableLabel((String) this.capturedArg2, (Modifier) this.capturedArg1, (Function2) this.capturedArg3, (Function0) this.capturedArg4, $this$composed, $changed, this.changedBits2);
                return Unit.INSTANCE;
            }
            // Cases 5 to 11 leave the mask handling to the callee. Both stored masks go out
            // unchanged along with the unboxed o2, and invoke returns the callee's value. A null
            // o2 throws NullPointerException on unboxing.
            case 5: {
                Composer $this$composed = (Composer) o1;
                int it = (Integer) o2;
                return FooterNoticeKt.g((Modifier) this.capturedArg1, (String) this.capturedArg2, (List) this.capturedArg3, (Function0) this.capturedArg4, this.changedBits, this.changedBits2, $this$composed, it);
            }
            case 6: {
                Composer $this$composed = (Composer) o1;
                int it = (Integer) o2;
                return FooterNoticeKt.c((Modifier) this.capturedArg1, (String) this.capturedArg2, (String) this.capturedArg3, (List) this.capturedArg4, this.changedBits, this.changedBits2, $this$composed, it);
            }
            case 7: {
                Composer $this$composed = (Composer) o1;
                int it = (Integer) o2;
                return GifGridKt.h((Modifier) this.capturedArg1, (List) this.capturedArg2, (Function1) this.capturedArg3, (Function1) this.capturedArg4, this.changedBits, this.changedBits2, $this$composed, it);
            }
            case 8: {
                Composer $this$composed = (Composer) o1;
                int it = (Integer) o2;
                return MergedConversationRowKt.d((Modifier) this.capturedArg1, (String) this.capturedArg2, (String) this.capturedArg3, (Function1) this.capturedArg4, this.changedBits, this.changedBits2, $this$composed, it);
            }
            case 9: {
                Composer $this$composed = (Composer) o1;
                int it = (Integer) o2;
                // Unlike its neighbours, this case keeps no Modifier in capturedArg1; that slot
                // holds the last Function1 callback.
                return HelpCenterCollectionDetailsScreenKt.c((HelpCenterViewModel) this.capturedArg2, (String) this.capturedArg3, (Function1) this.capturedArg4, (Function1) this.capturedArg1, this.changedBits, this.changedBits2, $this$composed, it);
            }
            case 10: {
                Composer $this$composed = (Composer) o1;
                int it = (Integer) o2;
                return PreviewBottomBarKt.a((Modifier) this.capturedArg1, (PreviewUiState) this.capturedArg2, (Function1) this.capturedArg3, (Function0) this.capturedArg4, this.changedBits, this.changedBits2, $this$composed, it);
            }
            case 11: {
                Composer $this$composed = (Composer) o1;
                int it = (Integer) o2;
                return IntercomThemeKt.b((IntercomColors) this.capturedArg2, (IntercomTypography) this.capturedArg3, (ThemeShapes) this.capturedArg4, (Function2) this.capturedArg1, this.changedBits, this.changedBits2, $this$composed, it);
            }
            case 12: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).intValue();
                // The mask roles are swapped here: changedBits2 with bit 0 set goes through
                // updateChangedFlags, and changedBits goes in as a plain third argument. For
                // example, a stored changedBits of 3 and changedBits2 of 0 give
                // updateChangedFlags(1) and 3.
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits2 | 1);
                UserCardComposablesKt.cardTextField((TextValue) this.capturedArg2, (Function1) this.capturedArg3, this.changedBits, (Function1) this.capturedArg4, (Function0) this.capturedArg1, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                LabelActionComposables.matchesIgnoreCase((LabelModel) this.capturedArg2, (Function0) this.capturedArg3, (Modifier) this.capturedArg1, (String) this.capturedArg4, $this$composed, $changed, this.changedBits2);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // capturedArg1 is passed uncast, and the item lambda comes from capturedArg4.
                KeyedListComposables.drawKeyedList((List) this.capturedArg2, (Function1) this.capturedArg3, (ComposableLambda) this.capturedArg4, this.capturedArg1, $this$composed, $changed, this.changedBits2);
                return Unit.INSTANCE;
            }
            // Any switchId without its own case lands here and follows the same mask swap as case
            // 12, with both callbacks cast to Function1.
            default: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).intValue();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits2 | 1);
                VideoInputComposables.videoInput((VideoTextFieldState) this.capturedArg2, (TextOptions) this.capturedArg3, this.changedBits, (Function1) this.capturedArg4, (Function1) this.capturedArg1, $this$composed, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
