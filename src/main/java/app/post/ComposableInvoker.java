/*
 * Captures three arguments and a flags value for one of twenty-five composable calls, and replays
 * that call when invoked with a composer. kind selects the target: each of 0 to 23 maps to its own
 * composable, and any other value, including the 24 set by the PlaybackState constructor, calls
 * playbackStateIcon. The three untyped fields are cast per branch to the types that target
 * expects. Every branch forwards the stored flags with bit 0 set, through updateChangedFlags,
 * instead of using the incoming Integer.
 */
package app.post;

import app.feed.EventSource;
import app.feed.FeedInputMode;
import app.analytics.api.MultiTypeHolder;
import app.anim.MediaMessageKt;
import app.anim.PathUi;
import app.billing.events.LambdaTwentyThree;
import app.chat3.TaskSheetComponents;
import app.compose.util2.ComposeHelpersKt;
import app.gallery.GalleryComposablesKt;
import app.grok.util2.GrokHelpers;
import app.highlights.HighlightsStory2;
import app.highlights.SourcePost;
import app.imagine.feed.VideoComponent;
import app.imagine.ui2.ComponentsKt;
import app.imagine.ui2.ImageEditorKt;
import app.imagine.ui2.ImagineTextFieldState;
import app.imagine.ui2.MediaStackKt;
import app.imagine.ui2.VideoPlayerUiKt;
import app.imagine.ui3.ImagineScreensKt;
import app.layout.UiComponents;
import app.playback.state.PlaybackState;
import app.sharedtransition.ui.LayoutResolver;
import app.ui.common4.CommonDialogs;
import app.ui.util.ComponentListener;
import app.ui6.ContentSlots;
import app.ui7.ViewModelHost;
import app.util3.MiscUtilsKt;
import app.caldaza.handler.ScaffoldState;
import android.view.View;
import androidx.lifecycle.F_2;
import image.args.PostId;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import posts.PostList;
import deflate.Modifier;
import attachments.FileAttachment;
import density.DensityScale;
import R.ImageState;
import forms.InputState;
import forms.OptionItems;
import forms.PathState;
import R.TextInput;
import state.FocusTarget;
import scope.AppScope;
import items.ItemState;
import connection.ConnectionState;
import composable.ComposableLambda;
import history.ui.HistoryRootComponent;

public final class ComposableInvoker implements Function2 {
    /**
     * The kind 10 and PlaybackState constructors fix kind themselves; the other two constructors
     * take it from the caller.
     */
    public final int kind;

    /**
     * These three fields are positions, not meanings. Each branch reads first, second and third in
     * whatever order its target needs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * Kind 10 stores the first function in second, the second function in third and the modifier
     * in first. Case 10 reads second, third and first, so renderEditEntryPoint receives the
     * functions and the modifier in the order they were passed here.
     */
    public ComposableInvoker(Function1 first, Function1 second, Modifier modifier, int flags) {
        this.kind = 10;
        this.second = first;
        this.third = second;
        this.first = modifier;
        this.flags = flags;
    }

    /**
     * The first argument goes to third, the second to first and the third to second. Branches that
     * read third, first, second therefore get the arguments in call order, as in case 0 with a
     * String, a PostList and a Function1.
     */
    public ComposableInvoker(Object third, Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Java picks this overload when the middle argument is statically a Function1. It stores that
     * argument in second and the last argument in first. Branches that read third, second, first,
     * such as 12, 13 and 18, then receive their arguments in call order.
     */
    public ComposableInvoker(Object third, Function1 second, Object first, int flags, int kind) {
        this.kind = kind;
        this.third = third;
        this.second = second;
        this.first = first;
        this.flags = flags;
    }

    /**
     * Sets kind 24, which has no case of its own and reaches the default branch.
     */
    public ComposableInvoker(PlaybackState first, PostId second, String third, int flags) {
        this.kind = 24;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        int iUpdateChangedFlags;
        int i4 = this.kind;
        int i5 = this.flags;
        Object obj4 = this.second;
        Object obj6 = this.first;
        Object obj7 = this.third;
        Composer composer = (Composer) obj;
        // Casting the second argument here throws for a non-Integer before any branch runs. Each
        // branch then calls getClass or intValue on it only so that null is rejected.
        Integer num = (Integer) obj2;
        switch (i4) {
            case 0:
                num.getClass();
                HighlightsCards.HighlightsContent((String) obj7, (PostList) obj6, (Function1) obj4, composer, ComposerUtils.updateChangedFlags(i5 | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                PostComposablesKt.UserCard((SourcePost) obj7, (Function0) obj6, (Modifier) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                TaskSheetComponents.AttachmentItem((FileAttachment) obj7, (Function0) obj6, (Function1) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                TaskSheetComponents.TaskActions((String) obj7, (Function0) obj6, (Function1) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                MiscUtilsKt.renderSourceCard((HighlightsStory2) obj7, (Function0) obj6, (Modifier) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                ContentSlots.renderSlots((ComposableLambda) obj7, (Modifier) obj6, (ComposableLambda) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                GrokHelpers.ViewBinder((View) obj7, (DensityScale) obj6, (Function0) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 7:
                num.getClass();
                // Case 7 passes the OR result straight in without the temporary i; the forwarded
                // flags are the same.
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i5 | 1);
                ComposeHelpersKt.MenuButton((LayoutResolver) obj7, (HistoryRootComponent) obj6, (Modifier) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                ((MultiTypeHolder) obj7).bindItem((ItemState) obj6, (ComponentListener) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                // Case 9 calls UiComponents.MediaTypeTabs, while case 12 calls a different
                // MediaTypeTabs in VideoPlayerUiKt that takes other argument types.
                UiComponents.MediaTypeTabs((ImagineTextFieldState) obj7, (FeedInputMode) obj6, (Function1) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 10:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                ImageEditorKt.renderEditEntryPoint((Function1) obj4, (Function1) obj7, (Modifier) obj6, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 11:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                ComponentsKt.FocusRequestField((String) obj7, (FocusTarget) obj6, (Modifier) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 12:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                VideoPlayerUiKt.MediaTypeTabs((EventSource) obj7, (Function1) obj4, (Modifier) obj6, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 13:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                ViewModelHost.bindToLifecycle((F_2) obj7, (Function1) obj4, (Function0) obj6, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 14:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                PathUi.InputField((InputState) obj7, (Modifier) obj6, (Function1) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 15:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                PathUi.OptionList((OptionItems) obj7, (Modifier) obj6, (Function1) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 16:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                PathUi.PathBreadcrumbs((PathState) obj7, (Modifier) obj6, (Function1) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 17:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                // Case 17 is the only branch whose first field must hold a Function2.
                PathUi.SubmitForm((ImageState) obj7, (Function2) obj6, (Modifier) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 18:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                PathUi.NodeContent((TextInput) obj7, (Function1) obj4, (Modifier) obj6, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 19:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                MediaMessageKt.renderActionLabel((AppScope) obj7, (Function0) obj6, (Modifier) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 20:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                GalleryComposablesKt.showScaffold((LayoutResolver) obj7, (ScaffoldState) obj6, (Modifier) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 21:
                num.intValue();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                ((LambdaTwentyThree) obj7).bindItem((ItemState) obj6, (ComponentListener) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 22:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                ImagineScreensKt.ImagineSingleMediaScreen((LayoutResolver) obj7, (VideoComponent) obj6, (Modifier) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 23:
                num.getClass();
                i = i5 | 1;
                iUpdateChangedFlags = ComposerUtils.updateChangedFlags(i);
                CommonDialogs.showDialog((ConnectionState) obj7, (Function0) obj6, (Function1) obj4, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            // Any kind outside 0 to 23 lands here and reads the fields by name as PlaybackState,
            // PostId and String. The PlaybackState constructor stores values of exactly these
            // types in these positions.
            default:
                num.intValue();
                MediaStackKt.playbackStateIcon((PlaybackState) this.first, (PostId) this.second, (String) this.third, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
