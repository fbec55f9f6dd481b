package app.sharedtransition.ui;

import initializers.IndexedLazyInit;

import runtime.Alpha;

public abstract class FadeSpecs {
    /**
     * Created once when FadeSpecs loads and shared by every caller.
     */
    public static final Alpha fadeInSpec = new Alpha(new IndexedLazyInit(1));
    public static final Alpha fadeOutSpec = new Alpha(new IndexedLazyInit(2));
}
