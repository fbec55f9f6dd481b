/*
 * A layout node that delegates pointer input to two SizeHolders and reports its measured size. The
 * constructor creates and delegates both holders, using PointerHandler branch 1 for the first and
 * branch 0 for the second; draw and onReset forward to them in that order. onRemeasure stores the
 * integer size in sizeState and writes the width, converted to dp, into callbacks.widthState.
 * convertToPixels scales SizeTokens.baseSize by the ratio of callbacks' current value to
 * TypeTokens.bodySize.
 */
package app.ui6;

import app.animation.AnimationSpec;
import app.node.DelegatingNode;
import app.node.DensityAwareNode;
import app.node.LayoutAwareNode;
import app.node.NodeUtils;
import app.node.PointerInputNode;
import app.pointer.PointerEvent;
import app.pointer.PointerInputFactory;
import app.pointer.PointerPass;
import app.pointer.SizeHolder;
import app.runtime.MutableValue;
import app.runtime.RuntimeHelpers;
import app.tokens.TypeTokens;
import app.units.DensityScale;
import app.units.ImageSizeLimit;
import app.units.PixelSize;
import app.util.AppHelpers;

public final class DimensionNode extends DelegatingNode implements PointerInputNode, LayoutAwareNode, DensityAwareNode {
    public ImageCallbacks callbacks;
    public boolean enabled;
    public int mode;
    public AnimationSpec animationSpec;
    public float firstOffset;
    public float secondOffset;
    /**
     * Holds a zero size until the first onRemeasure.
     */
    public final MutableValue sizeState;
    public final SizeHolder firstPointerInput;
    public final SizeHolder secondPointerInput;

    public DimensionNode(ImageCallbacks callbacks, boolean z, int i, AnimationSpec spec) {
        this.callbacks = callbacks;
        this.enabled = z;
        this.mode = i;
        this.animationSpec = spec;
        this.sizeState = RuntimeHelpers.mutableStateOf(new PixelSize(0L));
        SizeHolder holder = PointerInputFactory.create(new PointerHandler(this, 1));
        // Each holder must be registered through delegate so it is attached with this node.
        delegate(holder);
        this.firstPointerInput = holder;
        SizeHolder holder2 = PointerInputFactory.create(new PointerHandler(this, 0));
        delegate(holder2);
        this.secondPointerInput = holder2;
    }

    public static final float convertToPixels(DimensionNode node) {
        DensityScale density = NodeUtils.requireLayoutNode(node).density;
        // The result is baseSize in pixels, times current value over bodySize, both in pixels. For
        // example, a base of 40px with a current value twice bodySize gives 80px.
        return density.toPx(SizeTokens.baseSize) * density.unitToPx(node.callbacks.currentValue()) / density.unitToPx(TypeTokens.bodySize);
    }

    @Override
    public final void draw(PointerEvent event, PointerPass pass, long j) {
        this.firstPointerInput.draw(event, pass, j);
        this.secondPointerInput.draw(event, pass, j);
    }

    @Override
    public final void onReset() {
        this.firstPointerInput.onReset();
        this.secondPointerInput.onReset();
    }

    @Override
    public final void onRemeasure(long j) {
        // The incoming size is packed with width in the high 32 bits, which the width read below
        // uses through (int) (j >> 32).
        long size = AppHelpers.toIntSize(j);
        PixelSize j1 = new PixelSize(size);
        this.sizeState.setValue(j1);
        ImageCallbacks imageCallbacks = this.callbacks;
        // Width in pixels converted back to a density-independent value
        float f = NodeUtils.requireLayoutNode(this).density.toDp((int) (j >> 32));
        imageCallbacks.widthState.setValue(new ImageSizeLimit(f));
    }
}
