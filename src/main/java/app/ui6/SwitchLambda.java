/*
 * Re-invokes one of two text-field renderers with about two dozen captured arguments. The branch
 * value picks the renderer: 0 calls SwitchHelpers.renderOutlined and any other value calls
 * SwitchContent.renderFilled, with identical argument lists. Before either call, changedFlags gets
 * bit 0 set, and it, changedFlags2 and defaultFlags each go through updateChangedFlags;
 * defaultFlags2 is passed unchanged.
 */
package app.ui6;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import app.runtime.RuntimeHelpers;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.material3.TextFieldColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final String label;
    public final Function1 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean checked;
    /**
     * Holds the TextStyle argument.
     */
    public final TextStyle colors;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 supportingContent;
    public final Function2 headlineContent;
    public final Function2 overlineContent;
    public final Function2 background;
    public final Function2 border;
    public final boolean selected;
    /**
     * Holds the VisualTransformation argument.
     */
    public final VisualTransformation interactionSource;
    /**
     * Holds the KeyboardOptions argument.
     */
    public final KeyboardOptions textStyle;
    /**
     * Holds the KeyboardActions argument.
     */
    public final KeyboardActions typography;
    public final boolean expanded;
    public final int maxLines;
    public final int minLines;
    /**
     * Holds the MutableInteractionSource argument.
     */
    public final MutableInteractionSource padding;
    public final Shape shapeType;
    /**
     * Holds the TextFieldColors argument.
     */
    public final TextFieldColors textAlign;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Together with defaultFlags2, these carry the callee's default bits; only defaultFlags is
     * normalized through updateChangedFlags.
     */
    public final int defaultFlags;
    public final int defaultFlags2;
    /**
     * 0 selects the outlined renderer and any other value selects the filled one.
     */
    public final int branch;

    /**
     * Constructor parameters are assigned in declaration order, except that branch (i7) is stored
     * first; i3 to i6 become the two change words and the two default words.
     */
    public SwitchLambda(String str, Function1 function1, Modifier Modifier, boolean z, boolean z2, TextStyle textStyle2, Function2 Function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, boolean z3, VisualTransformation inputTransform, KeyboardOptions inputOptions, KeyboardActions inputActions, boolean z4, int i, int i2, MutableInteractionSource tracker, Shape outlineShape, TextFieldColors holder, int i3, int i4, int i5, int i6, int i7) {
        this.branch = i7;
        this.label = str;
        this.onClick = function1;
        this.modifier = Modifier;
        this.enabled = z;
        this.checked = z2;
        this.colors = textStyle2;
        this.leadingContent = Function2;
        this.trailingContent = function22;
        this.supportingContent = function23;
        this.headlineContent = function24;
        this.overlineContent = function25;
        this.background = function26;
        this.border = function27;
        this.selected = z3;
        this.interactionSource = inputTransform;
        this.textStyle = inputOptions;
        this.typography = inputActions;
        this.expanded = z4;
        this.maxLines = i;
        this.minLines = i2;
        this.padding = tracker;
        this.shapeType = outlineShape;
        this.textAlign = holder;
        this.changedFlags = i3;
        this.changedFlags2 = i4;
        this.defaultFlags = i5;
        this.defaultFlags2 = i6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 0 is added only to the first change word, so a callee with valid defaults
                // keeps the captured values; the second word only goes through updateChangedFlags.
                int flags = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
                int flags2 = RuntimeHelpers.updateChangedFlags(this.changedFlags2);
                int flags3 = RuntimeHelpers.updateChangedFlags(this.defaultFlags);
                TextFieldColors holder = this.textAlign;
                // The second default word is forwarded unchanged, without updateChangedFlags.
                int i2 = this.defaultFlags2;
                SwitchHelpers.renderOutlined(this.label, this.onClick, this.modifier, this.enabled, this.checked, this.colors, this.leadingContent, this.trailingContent, this.supportingContent, this.headlineContent, this.overlineContent, this.background, this.border, this.selected, this.interactionSource, this.textStyle, this.typography, this.expanded, this.maxLines, this.minLines, this.padding, this.shapeType, holder, composer, flags, flags2, flags3, i2);
                return Unit.INSTANCE;
            // Any branch value other than 0 reaches this case, with the same flag handling as
            // above.
            default:
                ((Integer) obj2).intValue();
                int flags4 = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
                int flags5 = RuntimeHelpers.updateChangedFlags(this.changedFlags2);
                int flags6 = RuntimeHelpers.updateChangedFlags(this.defaultFlags);
                TextFieldColors holder2 = this.textAlign;
                int i3 = this.defaultFlags2;
                SwitchContent.renderFilled(this.label, this.onClick, this.modifier, this.enabled, this.checked, this.colors, this.leadingContent, this.trailingContent, this.supportingContent, this.headlineContent, this.overlineContent, this.background, this.border, this.selected, this.interactionSource, this.textStyle, this.typography, this.expanded, this.maxLines, this.minLines, this.padding, this.shapeType, holder2, composer, flags4, flags5, flags6, i3);
                return Unit.INSTANCE;
        }
    }
}
