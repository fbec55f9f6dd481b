package app.sharedtransition.ui;

import initializers.IndexedLazyInit;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class TransitionDefaults {
    public static final CompositionLocal defaultEnterSpec;
    public static final ProvidableCompositionLocal defaultExitSpec;
    public static final ProvidableCompositionLocal defaultFadeSpec;
    /** The same locals under the names the Kotlin callers use. */
    public static final ProvidableCompositionLocal localTypography;
    public static final ProvidableCompositionLocal localFactory;

    static {
        // Created once at class load. defaultEnterSpec (the typography) is a dynamic local; the
        // factory and defaultFadeSpec are static locals.
        localTypography = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new IndexedLazyInit(3));
        localFactory = CompositionLocalKt.staticCompositionLocalOf(new IndexedLazyInit(4));
        defaultEnterSpec = localTypography;
        defaultExitSpec = localFactory;
        defaultFadeSpec = CompositionLocalKt.staticCompositionLocalOf(new IndexedLazyInit(5));
    }
}
