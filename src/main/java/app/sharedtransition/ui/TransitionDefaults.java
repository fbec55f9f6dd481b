package app.sharedtransition.ui;

import initializers.IndexedLazyInit;

import runtime.Alpha;
import androidx.compose.runtime.CompositionLocal;
import runtime.EmptyMarker;

public abstract class TransitionDefaults {
    public static final CompositionLocal defaultEnterSpec;
    public static final Alpha defaultExitSpec;
    public static final Alpha defaultFadeSpec;

    static {
        // Created once at class load. Only defaultEnterSpec is a CompositionLocal; the other two
        // are fixed Alpha instances.
        defaultEnterSpec = new CompositionLocal(new IndexedLazyInit(3), EmptyMarker.DEFAULT);
        defaultExitSpec = new Alpha(new IndexedLazyInit(4));
        defaultFadeSpec = new Alpha(new IndexedLazyInit(5));
    }
}
