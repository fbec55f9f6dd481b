/*
 * Holds every argument of one ActionRenderer.render call and replays it: invoke takes a Composer
 * and calls render with the stored values. The changed mask goes through k_2.z with its lowest bit
 * set, changed1 goes through k_2.z as stored, and defaults is passed unchanged.
 */
package app.layout.attribution;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.border.OutlineFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z4.k_2;

public final class ActionsContent implements Function2 {

    public final String imageUrl;

    public final String contentDescription;

    public final Modifier modifier;

    public final Q3.l interactionSource;

    public final Function0 onClick;

    public final Function1 onLongClick;

    public final SizeDp size;

    public final OutlineFactory shape;

    public final float alpha;

    public final boolean showBorder;

    public final boolean enabled;

    /**
     * Stored as the caller gave it; the lowest bit is added only when invoke runs.
     */
    public final int changed;

    public final int changed1;

    public final int defaults;

    /**
     * Arguments follow render's parameter order, with the composer left out.
     */
    public ActionsContent(String str, String str2, Modifier modifier, Q3.l interactionSource, Function0 function0, Function1 function1, SizeDp sizeDp, OutlineFactory outlineFactory, float f, boolean z, boolean z2, int i, int i2, int i3) {
        this.imageUrl = str;
        this.contentDescription = str2;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.onClick = function0;
        this.onLongClick = function1;
        this.size = sizeDp;
        this.shape = outlineFactory;
        this.alpha = f;
        this.showBorder = z;
        this.enabled = z2;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer realComposer = (Composer) obj;
        ((Integer) obj2).getClass();
        int m = k_2.z(this.changed | 1);
        int m2 = k_2.z(this.changed1);
        boolean z = this.enabled;
        int i = this.defaults;
        ActionRenderer.render(this.imageUrl, this.contentDescription, this.modifier, this.interactionSource, this.onClick, this.onLongClick, this.size, this.shape, this.alpha, this.showBorder, z, realComposer, m, m2, i);
        return Unit.INSTANCE;
    }
}
