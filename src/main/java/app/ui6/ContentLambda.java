/*
 * A four-argument lambda invoked with an AnimatedContentScope, a ChangeFlags value, a Composer and
 * an int. It picks which screen to compose from the ChangeFlags value. Value 0 calls
 * ContentHelpers.renderContent with every field except sizeModifier. Value 1 calls
 * TeamSerializer.renderInput without startTime or onValueChange but with sizeModifier. Any other
 * value emits an empty group.
 */
package app.ui6;

import app.measure.SizeModifier;
import androidx.compose.runtime.Composer;
import app.transition.AnimatedContentScope;
import app.ui7.TextResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.IntRange;

public final class ContentLambda implements Function4 {
    public final Long itemId;
    public final long startTime;
    public final Function1 onItemClick;
    public final Function1 onValueChange;
    public final TextResolver config;
    public final IntRange range;
    public final PaddingValues savedState;
    public final ContentState rememberedState;
    public final Team dataSource;
    /**
     * Read only by the value-1 branch.
     */
    public final SizeModifier sizeModifier;

    public ContentLambda(Long itemId, long startTime,
                         Function1 onItemClick, Function1 onValueChange,
                         TextResolver config, IntRange range,
                         PaddingValues savedState, ContentState rememberedState,
                         Team dataSource, SizeModifier sizeModifier) {
        this.itemId = itemId;
        this.startTime = startTime;
        this.onItemClick = onItemClick;
        this.onValueChange = onValueChange;
        this.config = config;
        this.range = range;
        this.savedState = savedState;
        this.rememberedState = rememberedState;
        this.dataSource = dataSource;
        this.sizeModifier = sizeModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope Scope = (AnimatedContentScope) obj;
        // The unwrapped int decides the branch; the scope and the fourth argument do not affect
        // which content is shown.
        int i = ((ChangeFlags) obj2).value;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        if (ChangeFlags.matches(i, 0)) {
            Composer composerImpl = (Composer) composer;
            // Each branch opens a replace group with its own key, so switching values discards the
            // previous branch's slots instead of reusing them.
            composerImpl.startReplaceGroup(1567031954);
            Long l = this.itemId;
            long j = this.startTime;
            Function1 function1 = this.onItemClick;
            Function1 function12 = this.onValueChange;
            TextResolver textResolver = this.config;
            IntRange intRange = this.range;
            PaddingValues paddingValues = this.savedState;
            ContentState contentState = this.rememberedState;
            Team team = this.dataSource;
            // The final 0 passes no change information, so the callee compares its arguments
            // itself.
            ContentHelpers.renderContent(l, j, function1, function12, textResolver, intRange, paddingValues, contentState, team, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else if (ChangeFlags.matches(i, 1)) {
            Composer composerImpl2 = (Composer) composer;
            composerImpl2.startReplaceGroup(1567050592);
            TeamSerializer.renderInput(this.itemId, this.onItemClick, this.config, this.range, this.savedState, this.rememberedState, this.dataSource, this.sizeModifier, composerImpl2, 0);
            composerImpl2.endReplaceGroup();
        } else {
            Composer composerImpl3 = (Composer) composer;
            // An empty group is still opened and closed so the composer sees a balanced group for
            // values other than 0 and 1.
            composerImpl3.startReplaceGroup(1334373351);
            composerImpl3.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
