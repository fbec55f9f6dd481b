/*
 * Wraps a call to one of eleven composables that each take a Modifier, a Composer and an int flag
 * word, so the call can be passed around as a two-argument function. The constructor fixes the
 * target kind, the Modifier and a stored flag value. invoke receives the Composer and a Number,
 * then forwards the Modifier together with a flag value derived from the stored one. Each branch
 * returns Unit.
 */
package app.content;

import com.google.android.gms.internal.measurement.D1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.chatui.ChatUiUtils;
import app.util2.AppHelpersKt;
import app.runtime.tasks.ActivityContextHelper;
import grok.memories.ui.MemoriesScreens;
import app.places.PlaceComposables;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import app.ui6.SurfaceDefaults;
import app.views.ViewHelpers;
import app.widgets.WidgetComposables;

public final class ContentLambda2 implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final Modifier navigator;
    public final int flags;

    /**
     * Arguments arrive in the order Modifier, stored flags, kind, which differs from the field
     * order. Swapping the two ints would render the wrong composable with the wrong flags.
     */
    public ContentLambda2(Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.navigator = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object objComposer, Object objFlags) {
        int kind = this.kind;
        Composer composer = (Composer) objComposer;
        // A non-Number second argument fails this cast. A null one fails at the intValue call in
        // each branch, before any composable runs. Otherwise its value is ignored.
        Number flags = (Number) objFlags;
        switch (kind) {
            case 0:
                flags.intValue();
                // Bit 0 is ORed into the stored flags before updateChangedFlags runs. For example,
                // stored 6 becomes 7. The result, not the caller's number, is what the composable
                // receives.
                int uQ1 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ActivityContextHelper.ContentHeader(this.navigator, composer, uQ1);
                return Unit.INSTANCE;
            case 1:
                flags.intValue();
                int uQ2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ActivityContextHelper.ContentFooter(this.navigator, composer, uQ2);
                return Unit.INSTANCE;
            case 2:
                flags.intValue();
                int uQ3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                D1_2.c(this.navigator, composer, uQ3);
                return Unit.INSTANCE;
            case 3:
                flags.intValue();
                int uQ4 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ChatUiUtils.ChatUiHeader(this.navigator, composer, uQ4);
                return Unit.INSTANCE;
            case 4:
                flags.intValue();
                int uQ5 = ComposerUtils.updateChangedFlags(this.flags | 1);
                PlaceComposables.PlaceHeader(this.navigator, composer, uQ5);
                return Unit.INSTANCE;
            case 5:
                flags.intValue();
                int uQ6 = ComposerUtils.updateChangedFlags(this.flags | 1);
                MemoriesScreens.MemoriesHeader(this.navigator, composer, uQ6);
                return Unit.INSTANCE;
            case 6:
                flags.intValue();
                int uQ7 = ComposerUtils.updateChangedFlags(this.flags | 1);
                D1_2.n(this.navigator, composer, uQ7);
                return Unit.INSTANCE;
            case 7:
                flags.intValue();
                int uQ8 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ViewHelpers.ViewHeader(this.navigator, composer, uQ8);
                return Unit.INSTANCE;
            case 8:
                flags.intValue();
                int uQ9 = ComposerUtils.updateChangedFlags(this.flags | 1);
                AppHelpersKt.HeaderContent(this.navigator, composer, uQ9);
                return Unit.INSTANCE;
            case 9:
                flags.intValue();
                int uQ10 = ComposerUtils.updateChangedFlags(this.flags | 1);
                SurfaceDefaults.SurfaceDivider(this.navigator, composer, uQ10);
                return Unit.INSTANCE;
            // Any kind outside 0 to 9, including negatives, renders WidgetHeader.
            default:
                flags.intValue();
                int uQ11 = ComposerUtils.updateChangedFlags(this.flags | 1);
                WidgetComposables.WidgetHeader(this.navigator, composer, uQ11);
                return Unit.INSTANCE;
        }
    }
}
