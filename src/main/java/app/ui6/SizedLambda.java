package app.ui6;

import app.flow.collect.InteractionTracker;
import app.graphics.OutlineShape;
import androidx.compose.runtime.Composer;
import app.runtime.RuntimeHelpers;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to owner.renderContainer with the arguments captured at construction.
 */
public final class SizedLambda implements Function2 {
    public final boolean isSelected;
    public final boolean isEnabled;
    public final InteractionTracker padding;
    public final Modifier modifier;
    public final FloatSupplierHolder style;
    public final OutlineShape shape;
    public final float minWidth;
    public final float minHeight;
    public final int changedFlags;
    public final WrapperOwner owner;

    public SizedLambda(WrapperOwner owner, boolean z, boolean z2, InteractionTracker tracker, Modifier Modifier, FloatSupplierHolder holder, OutlineShape outlineShape, float f, float f2, int i) {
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
        // Bit 0 is set on changedFlags before updateChangedFlags. The second argument must be a
        // non-null Integer, and its value is ignored.
        this.owner.renderContainer(this.isSelected, this.isEnabled, this.padding, this.modifier, this.style, this.shape, this.minWidth, this.minHeight, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
