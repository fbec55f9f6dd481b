/*
 * Stores the arguments of one of two composable calls so that a call supplying a Composer can
 * replay it later. The first constructor fixes mode 2 and fills the shared fields for
 * ImageEditorKt.renderEditPanel. The second takes its mode from the caller and fills the same
 * fields for MediaStackKt.videoPagerScreen. invoke picks the target by mode and casts the extra
 * fields back to the types the matching constructor stored.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;
import app.feed.ContainerStateUpdate;
import app.feed.DisplayMode;
import app.feed.ImagePost;
import app.feed.MediaContainer;
import app.feed.VideoPost;
import app.feed.PlaybackConfig;

import app.imagine.ui2.ImageEditorKt;
import app.imagine.ui2.MediaStackKt;

import image.args.PostId;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import z4.k_2;
import androidx.compose.runtime.Composer;

public final class ComposeLambda implements Function2 {

    // Fields
    public final int mode;
    public final MediaContainer theme;
    public final String label;
    // The extra fields hold different types depending on mode
    public final Object extra;
    /**
     * Holds the ImagePost from the first constructor or the onLoadResult Function0 from the
     * second.
     */
    public final Object extra2;
    /**
     * Holds the ContainerStateUpdate from the first constructor or the CoroutineScope from the
     * second.
     */
    public final Object extra3;
    public final VideoPost modifier;
    public final PlaybackConfig textStyle;
    public final PostId shape;
    public final Function1 onClick;
    public final Modifier composer;
    public final int flags;

    public ComposeLambda(MediaContainer theme, DisplayMode displayMode, VideoPost videoPost,
                         String label, ImagePost imagePost, PlaybackConfig variances,
                         PostId mappings, ContainerStateUpdate component, Function1 onClick,
                         Modifier viewModel, int flags) {
        // Mode 2 matches neither case 0 nor case 1, so this instance always reaches the default
        // branch, which calls renderEditPanel.
        this.mode = 2;
        this.theme = theme;
        extra = displayMode;
        modifier = videoPost;
        this.label = label;
        extra2 = imagePost;
        textStyle = variances;
        shape = mappings;
        extra3 = component;
        this.onClick = onClick;
        composer = viewModel;
        this.flags = flags;
    }

    public ComposeLambda(MediaContainer surface, PlaybackConfig state,
                         VideoPost videoPost, String label,
                         PostId mappings, Function1 onClick,
                         Function0 onLoadResult,
                         Function1 onScaleChanged,
                         Modifier transformState,
                         CoroutineScope coroutineScope,
                         int flags, int action) {
        // Only 0 or 1 lead to videoPagerScreen. Any other value reaches the default branch, whose
        // cast of the stored Function1 to DisplayMode throws ClassCastException.
        mode = action;
        theme = surface;
        textStyle = state;
        modifier = videoPost;
        this.label = label;
        shape = mappings;
        this.onClick = onClick;
        extra2 = onLoadResult;
        extra = onScaleChanged;
        composer = transformState;
        extra3 = coroutineScope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both arguments arrive untyped and are cast in each branch, so a non-Integer second
        // argument throws.
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Modes 0 and 1 make the same call. this.composer is the stored Modifier field; the
                // local composer is the Composer argument.
                MediaStackKt.videoPagerScreen(theme, textStyle, modifier, label, shape, onClick,
                        (Function0) extra2, (Function1) extra,
                        this.composer, (CoroutineScope) extra3, composer, k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                MediaStackKt.videoPagerScreen(theme, textStyle, modifier, label, shape, onClick,
                        (Function0) extra2, (Function1) extra,
                        this.composer, (CoroutineScope) extra3, composer, k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Reached for any mode other than 0 or 1. The int goes out with bit 0 set, so 6
                // becomes 7.
                ImageEditorKt.renderEditPanel(theme, (DisplayMode) extra, modifier, label,
                        (ImagePost) extra2, textStyle, shape, (ContainerStateUpdate) extra3,
                        onClick, this.composer, composer, k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
