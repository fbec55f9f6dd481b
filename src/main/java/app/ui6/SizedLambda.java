/*
 * Re-invokes owner.renderContainer with the arguments it captured, for use as a composable restart
 * block.
 */
package app.ui6;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import app.runtime.RuntimeHelpers;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedLambda implements Function2 {
    public final boolean isSelected;
    public final boolean isEnabled;
    /**
     * Despite its name, this holds the InteractionSource given as tracker.
     */
    public final InteractionSource padding;
    public final Modifier modifier;
    public final TextFieldColors style;
    public final Shape shape;
    public final float minWidth;
    public final float minHeight;
    /**
     * These are the caller's change flags; bit 0 is added on each invocation.
     */
    public final int changedFlags;
    public final WrapperOwner owner;

    public SizedLambda(WrapperOwner owner, boolean z, boolean z2, InteractionSource tracker, Modifier Modifier, TextFieldColors holder, Shape outlineShape, float f, float f2, int i) {
        this.owner = owner;
        this.isSelected = z;
        this.isEnabled = z2;
        this.padding = tracker;
        this.modifier = Modifier;
        this.style = holder;
        this.shape = outlineShape;
        this.minWidth = f;
        this.minHeight = f2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 into the flags sets bit 0, which makes a callee with still-valid defaults keep
        // these captured values instead of recomputing them. updateChangedFlags is applied to the
        // result before the call.
        this.owner.renderContainer(this.isSelected, this.isEnabled, this.padding, this.modifier, this.style, this.shape, this.minWidth, this.minHeight, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
