/*
 * Defers a call to one of eight composables, each taking a flag int, a Modifier, a click callback,
 * a Composer and a visibility boolean. There are five constructors, told apart by parameter order.
 * Three fix the kind at 7, 6 or 5, and two take the kind from the caller. invoke forwards the same
 * three stored values, plus the Composer and derived flags, in one shared order to whichever
 * composable the kind selects.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util3.AppUtils;
import app.compose.chat.ChatComposerKt;
import app.compose.ComposeHelpers;
import app.runtime.tasks.ActivityContextHelper;
import app.ui.refresh.RefreshIndicatorKt;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.survey.SurveyComponentsKt;
import androidx.compose.ui.Modifier;

public final class ToggleLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final Modifier state;
    public final Function0 onClick;
    public final boolean visible;
    public final int flags;

    public ToggleLambda(Modifier modifier, Function0 onClick, boolean visible, int flags) {
        this.kind = 7;
        this.state = modifier;
        this.onClick = onClick;
        this.visible = visible;
        this.flags = flags;
    }

    public ToggleLambda(Function0 onClick, Modifier modifier, boolean visible, int flags) {
        this.kind = 6;
        this.onClick = onClick;
        this.state = modifier;
        this.visible = visible;
        this.flags = flags;
    }

    /**
     * The caller supplies the kind here. Values 0 to 6 pick a specific composable, and anything
     * else, negative or above 6, ends up at SurfaceBanner.
     */
    public ToggleLambda(Function0 onClick, boolean visible, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.visible = visible;
        this.state = modifier;
        this.flags = flags;
    }

    public ToggleLambda(boolean visible, Modifier modifier, Function0 onClick, int flags) {
        this.kind = 5;
        this.visible = visible;
        this.state = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Same as the other kind-taking constructor, differing only in argument order.
     */
    public ToggleLambda(boolean visible, Function0 onClick, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.onClick = onClick;
        this.state = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object objComposer, Object objFlags) {
        int kind = this.kind;
        Composer composer = (Composer) objComposer;
        // The second argument is only unboxed. A null there fails at intValue before any
        // composable is called.
        Number flags = (Number) objFlags;
        switch (kind) {
            case 0:
                flags.intValue();
                // Bit 0 is set on the stored flags (for example, 2 becomes 3), and the
                // updateChangedFlags result is passed first in place of the caller's number.
                int uQ1 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function0 onClick = this.onClick;
                // Every target takes its arguments as flags, Modifier, callback, Composer,
                // visible, whichever constructor built this object.
                ActivityContextHelper.ToggleItem(uQ1, this.state, onClick, composer, this.visible);
                return Unit.INSTANCE;
            case 1:
                flags.intValue();
                int uQ2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function0 callback = this.onClick;
                RefreshIndicatorKt.RefreshIndicator(uQ2, this.state, callback, composer, this.visible);
                return Unit.INSTANCE;
            case 2:
                flags.intValue();
                int uQ3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function0 callback2 = this.onClick;
                SurveyComponentsKt.RenderSurveyButton(uQ3, this.state, callback2, composer, this.visible);
                return Unit.INSTANCE;
            case 3:
                flags.intValue();
                int uQ4 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function0 callback3 = this.onClick;
                SurveyComponentsKt.RenderFeedbackSection(uQ4, this.state, callback3, composer, this.visible);
                return Unit.INSTANCE;
            case 4:
                flags.intValue();
                int uQ5 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function0 onToggle = this.onClick;
                ComposeHelpers.renderHdToggle(uQ5, this.state, onToggle, composer, this.visible);
                return Unit.INSTANCE;
            case 5:
                flags.intValue();
                ComposeHelpers.renderHdButton(ComposerUtils.updateChangedFlags(this.flags | 1), this.state, this.onClick, composer, this.visible);
                return Unit.INSTANCE;
            case 6:
                flags.intValue();
                int uQ6 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Modifier state = this.state;
                Function0 action = this.onClick;
                ChatComposerKt.IconActionButton(uQ6, state, action, composer, this.visible);
                return Unit.INSTANCE;
            // Covers kind 7 from the first constructor, and any out-of-range kind passed to either
            // kind-taking constructor.
            default:
                flags.intValue();
                AppUtils.SurfaceBanner(ComposerUtils.updateChangedFlags(this.flags | 1), this.state, this.onClick, composer, this.visible);
                return Unit.INSTANCE;
        }
    }
}
