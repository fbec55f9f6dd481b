/*
 * Re-runs one of nine calls from a single class that keeps its captured arguments in seven shared
 * Object slots plus an int mask; $id$ picks both the call and the casts used to read the slots.
 * The Composer given to invoke is passed through, and the second argument is unboxed but otherwise
 * ignored. What each slot holds depends on the constructor: the general one fills the slots by
 * position, and four typed constructors set $id$ and place their arguments where the matching case
 * reads them.
 */
package age.verification.ui;

import androidx.compose.runtime.Composer;
import app.animation.ActionRunner;
import app.anim.ActionHandleFactory;
import app.anim.ChatComposables;
import app.anim.FlowCollector2;
import app.border.BorderHelper;
import app.camera.CameraPermissionState;
import app.conversation.ConversationComponent;
import app.feed.PhotoGroup;
import app.image.ImageSizeLimit;
import app.imagine.ui2.ComponentsKt;
import app.imagine.ui2.ImageEditorKt;
import app.layout.UiComponents;
import app.modifier.LayoutElement;
import app.modifier.Modifier;
import app.modifier.VerticalAlignment;
import app.pager.PagerItems;
import app.paging.PageTracker;
import app.playback.VideoOptions;
import app.player.PlaybackController;
import app.render.InputColors;
import app.render.RenderConfig;
import app.sizing.SizeValue;
import app.spacing.PaddingValues;
import app.span.EntitySpan;
import app.table.PackedTable;
import app.util.AppHelpers;
import app.video.VideoPlayerComposables;
import ui.icons.Icon;
import image.args.ContainerId;
import image.args.PostId;

import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

public final class ComposeDispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 7 have their own cases, and any other value falls to the
     * VideoContent call.
     */
    public final int $id$;
    // Shared captured-argument slots; what each holds depends on $id$.
    public final Object $action;
    public final Object $captureMode;
    /**
     * The caller's change mask, captured at construction; every branch combines it with 1 and
     * z4.k_2.z before handing it on.
     */
    public final int $changed;
    public final Object $config;
    public final Object $content;
    public final Object $state;
    public final Object $this_VideoContent;
    public final Object $wrap;

    /**
     * Puts obj through obj7 into $this_VideoContent, $action, $captureMode, $state, $config, $wrap
     * and $content in that order. Cases 1, 2, 4, 5 and the default read the slots back in the same
     * order, so arguments reach the callee as passed. With id 5, for example, obj and obj2 become
     * TitledCard's two String arguments, obj3 its Icon and obj7 its Modifier. For ids 0, 3, 6 and
     * 7 this order does not match how those cases read the slots; the typed constructors below
     * fill the slots to match.
     */
    public ComposeDispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i, int i2) {
        this.$id$ = i2;
        this.$this_VideoContent = obj;
        this.$action = obj2;
        this.$captureMode = obj3;
        this.$state = obj4;
        this.$config = obj5;
        this.$wrap = obj6;
        this.$content = obj7;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Each cast must match what the constructor stored for this $id$. A mismatch throws
        // ClassCastException when invoke runs, not when the lambda is built.
        switch (this.$id$) {
            case 0:
                ((Integer) obj2).intValue();
                int iZ = z4.k_2.z(this.$changed | 1);
                MediaLibraryComposablesKt.BottomSheetContent((SizeValue) this.$this_VideoContent, (Function1) this.$action, (PackedTable) this.$config, (ContainerId) this.$wrap, (Function1) this.$captureMode, (Function1) this.$state, (Function2) this.$content, composer, iZ);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                ((H4.j) this.$this_VideoContent).k(this.$action, (String) this.$captureMode, (Boolean) this.$state, this.$config, this.$wrap, this.$content, composer, z4.k_2.z(this.$changed) | 1);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                int iZ2 = z4.k_2.z(this.$changed | 1);
                // Slots are read in general-constructor order: obj is the permission state, obj5
                // and obj6 are the two Strings, and obj7 is the H4.j content.
                UiComponents.PermissionStateHandler((CameraPermissionState) this.$this_VideoContent, (Function1) this.$action, (Function0) this.$captureMode, (Function0) this.$state, (String) this.$config, (String) this.$wrap, (H4.j) this.$content, composer, iZ2);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                AppHelpers.PagerWithState((PagerItems) this.$this_VideoContent, (Function1) this.$action, (Modifier) this.$state, (PageTracker) this.$config, (Function6) this.$wrap, (Function1) this.$captureMode, (H4.j) this.$content, composer, z4.k_2.z(this.$changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                int i = this.$changed;
                // Casting a null slot to Integer is allowed, so these boxed values reach BarChart
                // without being unboxed here.
                Integer num = (Integer) this.$captureMode;
                Integer num2 = (Integer) this.$wrap;
                ActionRunner actionRunner = (ActionRunner) this.$content;
                ChatComposables.BarChart((Modifier) this.$this_VideoContent, (FlowCollector2) this.$action, num, (ImageSizeLimit) this.$state, (BorderHelper) this.$config, num2, actionRunner, composer, z4.k_2.z(i | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                String str = (String) this.$this_VideoContent;
                String str2 = (String) this.$action;
                Icon icon = (Icon) this.$captureMode;
                Function0 function0 = (Function0) this.$state;
                PaddingValues paddingValues = (PaddingValues) this.$config;
                VerticalAlignment verticalAlignment = (VerticalAlignment) this.$wrap;
                Modifier modifier = (Modifier) this.$content;
                int i2 = this.$changed;
                ComponentsKt.TitledCard(str, str2, icon, function0, paddingValues, verticalAlignment, modifier, composer, z4.k_2.z(i2 | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                int iZ3 = z4.k_2.z(this.$changed | 1);
                ActionHandleFactory.render((RenderConfig) this.$this_VideoContent, (Modifier) this.$captureMode, (InputColors) this.$state, (EntitySpan) this.$config, (LayoutElement) this.$wrap, (ConversationComponent) this.$content, (Function1) this.$action, composer, iZ3);
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                int iZ4 = z4.k_2.z(this.$changed | 1);
                // Slot use follows the PhotoGroup constructor: $state holds the ArrayList and
                // $content holds the Modifier.
                ImageEditorKt.renderPhotoList((PhotoGroup) this.$this_VideoContent, (ArrayList) this.$state, (PostId) this.$config, (Function0) this.$wrap, (Function1) this.$action, (Function1) this.$captureMode, (Modifier) this.$content, composer, iZ4);
                return Unit.INSTANCE;
            // Reached by id 8 and by any value outside 0 to 7. $this_VideoContent is the receiver,
            // and the other six slots are passed in general-constructor order.
            default:
                ((Integer) obj2).intValue();
                int i3 = this.$changed;
                Modifier modifier2 = (Modifier) this.$content;
                ((VideoPlayerComposables) this.$this_VideoContent).VideoContent((MediaSource) this.$action, (String) this.$captureMode, (PlaybackController) this.$state, (VideoOptions) this.$config, (ConversationComponent) this.$wrap, modifier2, composer, z4.k_2.z(i3 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets id 0 and stores the arguments so that case 0 passes them to BottomSheetContent in
     * exactly this parameter order.
     */
    public ComposeDispatchLambda(SizeValue sizeValue, Function1 function1, PackedTable packedTable, ContainerId containerId, Function1 function12, Function1 function13, Function2 function2, int i) {
        this.$id$ = 0;
        this.$this_VideoContent = sizeValue;
        this.$action = function1;
        this.$config = packedTable;
        this.$wrap = containerId;
        this.$captureMode = function12;
        this.$state = function13;
        this.$content = function2;
        this.$changed = i;
    }

    /**
     * Sets id 3; the Modifier goes to $state and the Function6 to $wrap, so case 3 hands
     * PagerWithState its arguments in this parameter order.
     */
    public ComposeDispatchLambda(PagerItems pagerItems, Function1 function1, Modifier modifier, PageTracker pageTracker, Function6 function6, Function1 function12, H4.j composableLambda, int i) {
        this.$id$ = 3;
        this.$this_VideoContent = pagerItems;
        this.$action = function1;
        this.$state = modifier;
        this.$config = pageTracker;
        this.$wrap = function6;
        this.$captureMode = function12;
        this.$content = composableLambda;
        this.$changed = i;
    }

    /**
     * Sets id 7; the list goes to $state and the Modifier to $content, matching how case 7 reads
     * them for renderPhotoList.
     */
    public ComposeDispatchLambda(PhotoGroup photoGroup, ArrayList arrayList, PostId postId, Function0 function0, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.$id$ = 7;
        this.$this_VideoContent = photoGroup;
        this.$state = arrayList;
        this.$config = postId;
        this.$wrap = function0;
        this.$action = function1;
        this.$captureMode = function12;
        this.$content = modifier;
        this.$changed = i;
    }

    /**
     * Sets id 6; the trailing Function1 is stored in $action, and case 6 still passes it last to
     * render, after the ConversationComponent.
     */
    public ComposeDispatchLambda(RenderConfig renderConfig, Modifier modifier, InputColors inputColors, EntitySpan entitySpan, LayoutElement layoutElement, ConversationComponent conversationComponent, Function1 function1, int i) {
        this.$id$ = 6;
        this.$this_VideoContent = renderConfig;
        this.$captureMode = modifier;
        this.$state = inputColors;
        this.$config = entitySpan;
        this.$wrap = layoutElement;
        this.$content = conversationComponent;
        this.$action = function1;
        this.$changed = i;
    }
}
