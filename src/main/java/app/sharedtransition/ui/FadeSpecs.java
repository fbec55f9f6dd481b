/*
 * Declares two static composition locals whose defaults come from IndexedLazyInit instances built
 * with 1 and 2, each created once at class load.
 */
package app.sharedtransition.ui;

import initializers.IndexedLazyInit;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class FadeSpecs {
    public static final ProvidableCompositionLocal fadeInSpec = CompositionLocalKt.staticCompositionLocalOf(new IndexedLazyInit(1));
    public static final ProvidableCompositionLocal fadeOutSpec = CompositionLocalKt.staticCompositionLocalOf(new IndexedLazyInit(2));
}
