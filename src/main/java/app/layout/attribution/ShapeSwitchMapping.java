/*
 * The table is filled once at class load: index 0 maps to case 1 and index 1 to case 2. Any other
 * index stays 0, which matches no case.
 */
package app.layout.attribution;

import app.models.TextFieldVisualTransformation;

// Ordinal lookup table for switches over TextFieldVisualTransformation.
public abstract class ShapeSwitchMapping {
    public static final int[] $SwitchMap$app$models$TextFieldVisualTransformation;

    static {
        int[] iArr = new int[TextFieldVisualTransformation.values().length];
        // Each store sits in its own try, so a NoSuchFieldError skips only that entry. The array
        // needs at least two slots, because an index error is not caught.
        try {
            TextFieldVisualTransformation shape = TextFieldVisualTransformation.Circle;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            TextFieldVisualTransformation shape = TextFieldVisualTransformation.Circle;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$models$TextFieldVisualTransformation = iArr;
    }
}
