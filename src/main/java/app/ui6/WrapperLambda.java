/*
 * Re-invokes owner.renderDecoration with the arguments it captured, for use as a restart block.
 * The call passes the values in the constructor's parameter order, not the field declaration
 * order, so each argument returns to the position it came from. changedFlags gets bit 0 set and
 * then goes through updateChangedFlags, defaultFlags goes only through updateChangedFlags, and
 * index is passed unchanged as the last argument.
 */
package app.ui6;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import app.runtime.RuntimeHelpers;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.material3.TextFieldColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WrapperLambda implements Function2 {

    public final String label;
    public final boolean checked;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Holds the last Function2 constructor argument, which is passed just before the composer.
     */
    public final Function2 action;
    public final Function2 icon;
    public final Function2 content;
    /**
     * Holds the Function2 that follows the label in the constructor, and is passed second.
     */
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 supportingContent;
    public final Function2 overlay;
    public final Function2 background;
    public final Function2 border;
    public final InteractionSource interactionSource;
    /**
     * Despite its name, this holds the VisualTransformation argument.
     */
    public final VisualTransformation padding;
    public final Shape layout;
    public final TextFieldColors colors;
    /**
     * Holds the PaddingValues argument given as innerPadding.
     */
    public final PaddingValues sizeMode;
    public final int index;
    public final WrapperOwner owner;

    /**
     * Parameters reach the fields in a different order from their declarations, such as z into
     * enabled and z2 into checked, so a reorder here must be matched in the invoke call.
     */
    public WrapperLambda(WrapperOwner owner, String str, Function2 Function2, boolean z, boolean z2, VisualTransformation inputTransform, InteractionSource tracker, boolean z3, Function2 Function22, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, Shape outlineShape, TextFieldColors holder, PaddingValues innerPadding, Function2 Function23, int i, int i2, int i3) {
        this.owner = owner;
        this.label = str;
        this.leadingContent = Function2;
        this.enabled = z;
        this.checked = z2;
        this.padding = inputTransform;
        this.interactionSource = tracker;
        this.selected = z3;
        this.icon = Function22;
        this.content = function22;
        this.trailingContent = function23;
        this.supportingContent = function24;
        this.overlay = function25;
        this.background = function26;
        this.border = function27;
        this.layout = outlineShape;
        this.colors = holder;
        this.sizeMode = innerPadding;
        this.action = Function23;
        this.changedFlags = i;
        this.defaultFlags = i2;
        this.index = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order mirrors the constructor: label, leadingContent, enabled, checked,
        // padding, interactionSource and selected, then seven content lambdas, shape, colors,
        // padding values and action.
        this.owner.renderDecoration(this.label, this.leadingContent, this.enabled, this.checked, this.padding, this.interactionSource, this.selected, this.icon, this.content, this.trailingContent, this.supportingContent, this.overlay, this.background, this.border, this.layout, this.colors, this.sizeMode, this.action, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), RuntimeHelpers.updateChangedFlags(this.defaultFlags), this.index);
        return Unit.INSTANCE;
    }
}
