/*
 * Single-method interface producing a HorizonTypography from a LocalContextKey and Composer.
 */
package app.sharedtransition.ui;

import androidx.compose.runtime.Composer;

public interface ShapeFactory {
    HorizonTypography create(LocalContextKey localContextKey, Composer composer);
}
