/*
 * Stores three untyped arguments, a changed mask and a kind, and when invoked with a Composer and
 * a Number calls the target that kind selects, returning its result or Unit. Each branch casts
 * first, second and third to the types its target needs and forwards them with the composer, so a
 * value of the wrong type fails with ClassCastException only when invoke runs, never at
 * construction. Most branches rebuild the changed mask and return Unit.INSTANCE. Kinds 20 to 23
 * instead forward the stored mask and the incoming integer unchanged and return whatever their
 * target returns.
 */
package app.sharedtransition.ui;

import app.about.entity.ListItem;

import analytics.ComposeHelpers;

import app.util2.AppHelpersKt;

import appscope.AppScope;

import app.util3.AppUtils;
import app.util3.MiscUtilsKt;

import app.chat2.ChatViewModel;

import com.google.android.gms.internal.measurement.G1_2;

import com.google.android.gms.internal.play_billing.t0_2;

import composables.ComposableLambda;

import app.compose.ui.ComposeUtilsKt;

import containers.ContainerScope;
import containers.ContentInsets;

import entries.EntryOptions;

import app.feed.ShareDestination;

import app.chat4.FollowUp;

import ui.icons.Icon;

import app.compose4.ImageRenderer;

import app.imagine.ui.ImagineUiHelpers;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchScreenKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.layout.UiComponents;

import listutils.ListUtils;

import media.MediaItem;

import navigation.BackStackEntry;

import app.overlay2.OverlayState;

import app.compose.chat.PersonalityScreens;

import progress.ProgressSource;

import resources.ClosableResource;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;

import scopes.ContentScope;

import dorvotra.ConversationComponent;

import sheets.SheetConfig;
import sheets.SheetRenderer;

import taskmodels.TaskDetails;
import taskmodels.TaskGroup;
import taskmodels.TaskItem;

import app.chat3.TaskSheetComponents;

import app.ui.util2.ComposeUtilKt;

import uicore.ContentAlignment;
import androidx.compose.ui.Modifier;

import app.ui3.ComposeHelpersKt;

import app.ui.list.LibraryChipStyle;

import uiutil.ComponentSpec;

import visuals.IconSpec;

import app.voice2.Permission;
import app.voice2.Personality;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 28 each name a target, and every other value, negative
     * ones included, takes the default branch.
     */
    public final int kind;
    /**
     * Changed mask captured when the wrapper was built; most branches set its lowest bit before
     * use, while kinds 20 to 23 pass it as it was stored.
     */
    public final int changed;
    /**
     * All three slots are typed Object, and what each must hold depends on kind; for example kind
     * 10 expects an Icon, a String and a Modifier, while kind 15 expects a Modifier first.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Parameter order differs from field order: the three values come first, then changed, then
     * kind last, so a new call site that swaps the two ints picks the wrong branch.
     */
    public ComposableLambdaWrapper(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
    }

    /**
     * The first argument must be a Composer and the second a Number; in most branches the Number
     * is cast and read but its value is dropped, so anything that is not a Number throws even
     * where the value goes unused.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // The stored mask with bit 0 forced on goes through
                // ComposerUtils.updateChangedFlags; for changed = 6 the input is 6 | 1 = 7, and
                // for changed = 7 it stays 7, so each invoke of one wrapper passes the same input.
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ((android.javax.sip.j) this.first).c((ContentScope) this.second, (ComponentSpec) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // The common slot layout is an item in first, an action or callback in second and
                // a Modifier in third; the item type changes with kind.
                Function0 action = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                t0_2.r((IconSpec) this.first, action, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function2 itemContent = (Function2) this.second;
                Modifier modifier = (Modifier) this.third;
                // Kind 2 expects a List in first and a Function2 that supplies each item's content
                // in second.
                ImagineUiHelpers.ImageCarousel((List) this.first, itemContent, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function0 action = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                ComposeUtilsKt.ImageCard((MediaItem) this.first, action, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function1 callback = (Function1) this.second;
                // SuggestionRow takes the flags first and the composer last, unlike most targets
                // here, and the Set from first goes third; the call must follow that parameter
                // order, not the slot order.
                ComposeHelpersKt.SuggestionRow(flags, (Modifier) this.third, (Set) this.first, callback, composer);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function0 action = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                ComposeHelpersKt.FollowUpItem((FollowUp) this.first, action, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ConversationComponent conversationComponent = (ConversationComponent) this.second;
                Modifier modifier = (Modifier) this.third;
                // The first value must implement LayoutResolver, the interface in this package
                // that joins SharedTransitionScope and ContentScope.
                AppHelpersKt.DismissibleDialog((LayoutResolver) this.first, conversationComponent, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                AppScope appScope = (AppScope) this.first;
                Object viewModel = this.second;
                // ConversationTopBar also takes flags first; the second value is cast to
                // ChatViewModel only at the call, and the AppScope from first is passed fourth.
                ComposeHelpers.ConversationTopBar(flags, (Modifier) this.third, (ChatViewModel) viewModel, appScope, composer);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function1 callback = (Function1) this.second;
                Modifier modifier = (Modifier) this.third;
                // The callback here is a Function1, not a Function0 as in kinds 1, 3, 5, 19 and
                // 27, so a no-argument action stored in second fails at this cast.
                UiComponents.TaskListContent((OverlayState) this.first, callback, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                LibraryChipStyle libraryChipStyle = (LibraryChipStyle) this.second;
                Modifier modifier = (Modifier) this.third;
                common.ComposeHelpers.showLibraryLicense((ListItem) this.first, libraryChipStyle, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeUtilKt.ComposeTextLabel((Icon) this.first, (String) this.second, (Modifier) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function1 callback = (Function1) this.second;
                Modifier modifier = (Modifier) this.third;
                TaskSheetComponents.TaskItemRow((TaskItem) this.first, callback, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function1 callback = (Function1) this.second;
                Modifier modifier = (Modifier) this.third;
                TaskSheetComponents.TaskGroupSection((TaskGroup) this.first, callback, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Kinds 13 and 14 carry no Modifier: third holds a Function0, so a wrapper built
                // with a Modifier in third fails here.
                TaskSheetComponents.TaskGroupSheet((TaskGroup) this.first, (Function1) this.second, (Function0) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                TaskSheetComponents.TaskDetailsSheet((TaskDetails) this.first, (Function1) this.second, (Function0) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ContentInsets contentInsets = (ContentInsets) this.second;
                ComposableLambda lambda = (ComposableLambda) this.third;
                // Here first is the Modifier rather than a data item, followed by ContentInsets
                // and the content lambda; kind 24 uses the same layout with a CompositionLocal in
                // second.
                contentbox.ComposeHelpers.contentBox((Modifier) this.first, contentInsets, lambda, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Kinds 16 and 17 both go to SheetRenderer but use different slots: kind 16 keeps
                // the androidx.lifecycle.F_2 value in first, kind 17 keeps it in second with an
                // untyped key in first.
                SheetRenderer.renderSheet((androidx.lifecycle.F_2) this.first, (SheetConfig) this.second, (Function1) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Object lifecycleArg = this.second;
                Object keyArg = this.first;
                Object callbackArg = this.third;
                // The slots are read out of order: first becomes the leading key argument and
                // second the F_2 value, so swapping them at construction fails only at this cast.
                SheetRenderer.renderSheetFor(keyArg, (androidx.lifecycle.F_2) lifecycleArg, (Function1) callbackArg, composer, flags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Kind 18 has no Modifier either; third holds the Function0 and second the
                // ProgressSource.
                ImageRenderer.renderImage((ClosableResource) this.first, (ProgressSource) this.second, (Function0) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function0 action = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                G1_2.i((Permission) this.first, action, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 20:
                // Kinds 20 to 23 differ from the rest: the stored mask is passed without setting
                // bit 0 or calling updateChangedFlags, the incoming integer is forwarded as its
                // own argument, and the target's return value is passed back instead of
                // Unit.INSTANCE.
                return HelpCenterSearchTopBarKt.b((Function0) this.first, (Function1) this.second, (Function1) this.third, this.changed, (Composer) composerArg, ((Number) flagsArg).intValue());
            case 21:
                return IntercomArticleSearchScreenKt.a((ArticleSearchState) this.first, (Function0) this.second, (Function1) this.third, this.changed, (Composer) composerArg, ((Number) flagsArg).intValue());
            case 22:
                return FooterNoticeKt.a((String) this.first, (List) this.second, (Function0) this.third, this.changed, (Composer) composerArg, ((Number) flagsArg).intValue());
            case 23:
                return EmojiQuestionKt.a((List) this.first, (Answer) this.second, (Function1) this.third, this.changed, (Composer) composerArg, ((Number) flagsArg).intValue());
            case 24: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposableLambda lambda = (ComposableLambda) this.third;
                Modifier modifier = (Modifier) this.first;
                // Same slot layout as kind 15: a Modifier in first, the CompositionLocal in second
                // and the content lambda in third.
                ListUtils.provideLocal(modifier, (CompositionLocal) this.second, lambda, composer, flags);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposableLambda lambda = (ComposableLambda) this.third;
                BackStackEntry backStackEntry = (BackStackEntry) this.first;
                // The BackStackEntry, EntryOptions and lambda are passed in slot order.
                t0_2.k(backStackEntry, (EntryOptions) this.second, lambda, composer, flags);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.second;
                Function1 callback = (Function1) this.third;
                // Unlike the common layout, the Modifier sits in second and the callback in third,
                // with a String title in first.
                ImagineUiHelpers.TitledLazyRow((String) this.first, modifier, callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function0 action = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                PersonalityScreens.PersonalityCard((Personality) this.first, action, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Kind 28 has no Modifier: its slots hold a List, a ShareDestination and a
                // Function1, passed in that order.
                MiscUtilsKt.renderTabs((List) this.first, (ShareDestination) this.second, (Function1) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind not matched above, including negative values, runs this branch, which needs
            // a ContainerScope, a ContentAlignment and a ComposableLambda in the three slots.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ContentAlignment alignment = (ContentAlignment) this.second;
                ComposableLambda lambda = (ComposableLambda) this.third;
                AppUtils.ContentBlock((ContainerScope) this.first, alignment, lambda, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
