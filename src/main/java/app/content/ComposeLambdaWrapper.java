/*
 * Holds up to five captured values plus change flags and, when invoked with a Composer and a
 * change value, routes them to one of 24 branches chosen by caseId, each calling a different
 * composable. Each constructor stores its arguments into the capture slots in its own layout. The
 * branches read the slots back in a fixed order per case, so a case whose reading order matches a
 * constructor's layout passes the arguments on in that constructor's order. Most branches return
 * Unit after the call; cases 12, 15, 16 and 17 return whatever their callee returns.
 */
package app.content;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import app.feed.CaldaZaUiState;

import androidx.media3.common.Player;
import androidx.media3.ui.compose.PlayerSurfaceKt;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

/**
 * Composable lambda shared by several screens: {@link #caseId} selects which composable
 * {@link #invoke} calls again with the captured arguments and updated change flags.
 */
public final class ComposeLambdaWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 22 have their own cases, and any other value,
     * negative ones included, falls to the default MediaScaffold branch. The constructors that
     * take an id accept any int, while the others fix it at 3, 6, 11, 12, 16, 19 or 22.
     */
    public final int caseId;
    /**
     * The five slots are typed Object and are only cast in invoke. A value stored under a case id
     * whose branch expects another type therefore throws ClassCastException when invoke runs, not
     * when the wrapper is built.
     */
    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;
    /**
     * Stored as given. Most branches set its lowest bit (changedFlags | 1) before passing it
     * through z4.k_2.z, while cases 12, 15, 16 and 17 pass it unchanged together with the incoming
     * change value.
     */
    public final int changedFlags;
    /**
     * Set only by the case 6 constructor; null for every other case.
     */
    private app.chat3.TaskSheetComponents taskSheetComponents;

    /**
     * General layout: third and fourth go to capture3 and capture4, and fifth goes to capture2.
     * Branches that read slots 0, 1, 3, 4, 2, such as cases 0, 1 and 4, hand these back in
     * argument order; for example (a, b, c, d, e, f, 0) makes case 0 call IconAction(a, b, c, d,
     * e) with the composer and the updated flags.
     */
    public ComposeLambdaWrapper(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int id) {
        this.caseId = id;
        this.capture0 = first;
        this.capture1 = second;
        this.capture3 = third;
        this.capture4 = fourth;
        this.capture2 = fifth;
        this.changedFlags = flags;
    }

    /**
     * Stores callback in capture4 and action in capture3, the layout read by cases 13, 14 and 21
     * (slots 0, 1, 4, 3, 2). Those calls therefore receive first, second, callback, action,
     * modifier in this order.
     */
    public ComposeLambdaWrapper(Object first, Object second, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action, Modifier modifier, int flags, int id) {
        this.caseId = id;
        this.capture0 = first;
        this.capture1 = second;
        this.capture4 = callback;
        this.capture3 = action;
        this.capture2 = modifier;
        this.changedFlags = flags;
    }

    /**
     * Keeps the two texts in capture1 and capture3 and the modifier in capture2. This matches case
     * 2, which passes slots 0, 1, 3, 2, 4 to ProfileAvatar, so the modifier comes fourth and last
     * comes fifth.
     */
    public ComposeLambdaWrapper(Object first, String firstText, String secondText, Modifier modifier, Object last, int flags, int id) {
        this.caseId = id;
        this.capture0 = first;
        this.capture1 = firstText;
        this.capture3 = secondText;
        this.capture2 = modifier;
        this.capture4 = last;
        this.changedFlags = flags;
    }

    /**
     * Spreads the three actions over capture3, capture1 and capture4 and puts last in capture2.
     * Cases 5, 10 and 17 read slots 0, 3, 1, 4, 2, so their callees receive first, firstAction,
     * secondAction, thirdAction, last in this order.
     */
    public ComposeLambdaWrapper(Object first, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, Object last, int flags, int id) {
        this.caseId = id;
        this.capture0 = first;
        this.capture3 = firstAction;
        this.capture1 = secondAction;
        this.capture4 = thirdAction;
        this.capture2 = last;
        this.changedFlags = flags;
    }

    /**
     * Fixes case 3, whose branch reads slots 0 to 4 in plain order, so ConversationContent gets
     * the arguments exactly as given here.
     */
    public ComposeLambdaWrapper(conversation.ConversationState conversationState, PaddingValues contentPadding, Modifier modifier, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 secondCallback, int flags) {
        this.caseId = 3;
        this.capture0 = conversationState;
        this.capture1 = contentPadding;
        this.capture2 = modifier;
        this.capture3 = callback;
        this.capture4 = secondCallback;
        this.changedFlags = flags;
    }

    /**
     * The case id is fixed at 6. invoke reads the five capture slots and the task sheet components.
     */
    public ComposeLambdaWrapper(Oc.U_2 boxScope, Nc.F_2 element, kotlin.jvm.functions.Function4 content, kotlin.jvm.functions.Function4 secondContent, Qc.d_2 options, app.chat3.TaskSheetComponents taskSheetComponents, int flags) {
        this.caseId = 6;
        this.capture0 = boxScope;
        this.capture1 = element;
        this.capture3 = content;
        this.capture4 = secondContent;
        this.capture2 = options;
        this.taskSheetComponents = taskSheetComponents;
        this.changedFlags = flags;
    }

    /**
     * Fixes case 11. Callback goes to capture4 and action to capture3, and case 11 reads them back
     * in that crossed order, so SharedWithSummary receives entries, contentBlock, modifier,
     * callback, action.
     */
    public ComposeLambdaWrapper(java.util.ArrayList entries, app.models.ContentBlock contentBlock, Modifier modifier, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action, int flags) {
        this.caseId = 11;
        this.capture0 = entries;
        this.capture1 = contentBlock;
        this.capture2 = modifier;
        this.capture4 = callback;
        this.capture3 = action;
        this.changedFlags = flags;
    }

    /**
     * Fixes case 12. The callback sits in capture1 and the modifier in capture2, and case 12 reads
     * slots 0, 2, 1, 3, 4, so PlayerSurfaceKt.e receives the arguments in constructor order
     * followed by the raw flags.
     */
    public ComposeLambdaWrapper(Player player, Modifier modifier, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function2 secondContent, int flags) {
        this.caseId = 12;
        this.capture0 = player;
        this.capture2 = modifier;
        this.capture1 = callback;
        this.capture3 = content;
        this.capture4 = secondContent;
        this.changedFlags = flags;
    }

    /**
     * Fixes case 16. That branch reads slots 2, 0, 1, 4, 3, which gives the arguments to
     * PostActivityV2Kt.b in this constructor's order.
     */
    public ComposeLambdaWrapper(Modifier modifier, Avatar avatar, String firstText, String secondText, kotlin.jvm.functions.Function0 action, int flags) {
        this.caseId = 16;
        this.capture2 = modifier;
        this.capture0 = avatar;
        this.capture1 = firstText;
        this.capture4 = secondText;
        this.capture3 = action;
        this.changedFlags = flags;
    }

    /**
     * Fixes case 19. The first text is kept in capture1 and the second in capture0, and case 19
     * reads capture1 before capture0, so UsernameRow still receives firstText before secondText.
     */
    public ComposeLambdaWrapper(String firstText, String secondText, user.UserBadge badge, String thirdText, Modifier modifier, int flags) {
        this.caseId = 19;
        this.capture1 = firstText;
        this.capture0 = secondText;
        this.capture3 = badge;
        this.capture4 = thirdText;
        this.capture2 = modifier;
        this.changedFlags = flags;
    }

    /**
     * Fixes case 22, with the same swap of the first two texts into capture1 and capture0, which
     * case 22 undoes when calling showProfileHeader.
     */
    public ComposeLambdaWrapper(kotlin.jvm.functions.Function0 action, String firstText, String secondText, String thirdText, Modifier modifier, int flags) {
        this.caseId = 22;
        this.capture3 = action;
        this.capture1 = firstText;
        this.capture0 = secondText;
        this.capture4 = thirdText;
        this.capture2 = modifier;
        this.changedFlags = flags;
    }

    /**
     * Most branches cast the second argument to Number and call intValue or getClass on it. In
     * those branches a non-Number throws ClassCastException and null throws NullPointerException.
     * Cases 5, 7, 10, 20, 21, 22 and the default never touch it.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.caseId) {
            case 0:
                ui.icons.Icon icon = (ui.icons.Icon) this.capture0;
                String label = (String) this.capture1;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.capture3;
                ShowErrorEvent showErrorEvent = (ShowErrorEvent) this.capture4;
                Modifier modifier = (Modifier) this.capture2;
                Composer composer = (Composer) composerObject;
                // Sets the lowest bit of the stored flags before they go to z4.k_2.z. Stored flags
                // of 6 become 7, and 7 stays 7.
                int changed = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).intValue();
                app.runtime.tasks.ActivityContextHelper.IconAction(icon, label, action, showErrorEvent, modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                app.sharedtransition.ui.LayoutResolver layoutResolver = (app.sharedtransition.ui.LayoutResolver) this.capture0;
                ListItem listItem = (ListItem) this.capture1;
                kotlin.jvm.functions.Function0 primaryAction = (kotlin.jvm.functions.Function0) this.capture3;
                kotlin.jvm.functions.Function0 secondaryAction = (kotlin.jvm.functions.Function0) this.capture4;
                Modifier modifier2 = (Modifier) this.capture2;
                Composer composer2 = (Composer) composerObject;
                int changed2 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).intValue();
                app.runtime.tasks.ActivityContextHelper.ListItemRow(layoutResolver, listItem, primaryAction, secondaryAction, modifier2, composer2, changed2);
                return kotlin.Unit.INSTANCE;
            case 2:
                // The modifier is read from capture2 but passed fourth, ahead of capture4, in the
                // layout the String-taking constructor stores.
                Modifier modifier3 = (Modifier) this.capture2;
                density.DensityScale densityScale = (density.DensityScale) this.capture0;
                String text = (String) this.capture1;
                String secondText = (String) this.capture3;
                colors.ColorStateHolder colorStateHolder = (colors.ColorStateHolder) this.capture4;
                Composer composer3 = (Composer) composerObject;
                int changed3 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).intValue();
                profile.ProfileHelpers.ProfileAvatar(densityScale, text, secondText, modifier3, colorStateHolder, composer3, changed3);
                return kotlin.Unit.INSTANCE;
            case 3:
                conversation.ConversationState conversationState = (conversation.ConversationState) this.capture0;
                PaddingValues contentPadding = (PaddingValues) this.capture1;
                Modifier modifier4 = (Modifier) this.capture2;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.capture3;
                kotlin.jvm.functions.Function1 secondCallback = (kotlin.jvm.functions.Function1) this.capture4;
                Composer composer4 = (Composer) composerObject;
                int changed4 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).intValue();
                chat.ChatUiUtils.ConversationContent(conversationState, contentPadding, modifier4, callback, secondCallback, composer4, changed4);
                return kotlin.Unit.INSTANCE;
            case 4:
                // The two Function1 values come from capture3 and then capture4, in the same 0, 1,
                // 3, 4, 2 reading order as case 0.
                conversation.HistorySearchState historySearchState = (conversation.HistorySearchState) this.capture0;
                PaddingValues contentPadding2 = (PaddingValues) this.capture1;
                kotlin.jvm.functions.Function1 onSearchToggle = (kotlin.jvm.functions.Function1) this.capture3;
                kotlin.jvm.functions.Function1 onBackPressed = (kotlin.jvm.functions.Function1) this.capture4;
                Modifier modifier5 = (Modifier) this.capture2;
                Composer composer5 = (Composer) composerObject;
                int changed5 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).intValue();
                chat.ChatUiUtils.HistorySearchContent(historySearchState, contentPadding2, onSearchToggle, onBackPressed, modifier5, composer5, changed5);
                return kotlin.Unit.INSTANCE;
            case 5:
                // Calls straight from the slots and never reads the second argument, so the change
                // value here comes only from changedFlags.
                composables.ComposeHelpersKt.MemoryOptionsDialog((grok.memories.ui.MemoryItem) this.capture0, (kotlin.jvm.functions.Function0) this.capture3, (kotlin.jvm.functions.Function0) this.capture1, (kotlin.jvm.functions.Function0) this.capture4, (Modifier) this.capture2, (Composer) composerObject, z4.k_2.z(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 6:
                Oc.U_2 boxScope = (Oc.U_2) this.capture0;
                Nc.F_2 element = (Nc.F_2) this.capture1;
                kotlin.jvm.functions.Function4 content = (kotlin.jvm.functions.Function4) this.capture3;
                kotlin.jvm.functions.Function4 secondContent = (kotlin.jvm.functions.Function4) this.capture4;
                Qc.d_2 options = (Qc.d_2) this.capture2;
                Composer composer6 = (Composer) composerObject;
                // Here the Number check uses getClass instead of intValue; it still throws on null
                // or on a non-Number.
                int changed6 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).getClass();
                // The sixth parameter is the task sheet components given to the case 6 constructor.
                app.util3.MiscUtilsKt.renderRichText(boxScope, element, content, secondContent, options, this.taskSheetComponents, composer6, changed6);
                return kotlin.Unit.INSTANCE;
            case 7:
                // Reads the same five-slot order as case 6, but passes no task sheet components
                // and casts capture2 to Qc.c_2 rather than Qc.d_2.
                composables.ComposeHelpersKt.RichTextNode((Oc.U_2) this.capture0, (Nc.F_2) this.capture1, (kotlin.jvm.functions.Function4) this.capture3, (Qc.d_2) this.capture4, (Qc.c_2) this.capture2, (Composer) composerObject, z4.k_2.z(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 8:
                Composer composer7 = (Composer) composerObject;
                int changed7 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).getClass();
                // Feeds all five slots to Oc.G_2.e in slot order 0, 1, 3, 4, 2, with the H4.j
                // value taken from capture2.
                Oc.G_2.e((kotlin.jvm.functions.Function2) this.capture0, (kotlin.jvm.functions.Function4) this.capture1, (kotlin.jvm.functions.Function2) this.capture3, (kotlin.jvm.functions.Function4) this.capture4, (H4.j) this.capture2, composer7, changed7);
                return kotlin.Unit.INSTANCE;
            case 9:
                S3.D_2 suggestionState = (S3.D_2) this.capture0;
                appscope.AppScope appScope = (appscope.AppScope) this.capture1;
                // The cast checks only that the value is a Set; its element type is not verified
                // and is passed on as a raw Set.
                java.util.Set set = (java.util.Set) this.capture3;
                kotlin.jvm.functions.Function1 selectCallback = (kotlin.jvm.functions.Function1) this.capture4;
                Modifier modifier6 = (Modifier) this.capture2;
                Composer composer8 = (Composer) composerObject;
                int changed8 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).intValue();
                suggestions.ComposeHelpersKt.SuggestionList(suggestionState, appScope, set, selectCallback, modifier6, composer8, changed8);
                return kotlin.Unit.INSTANCE;
            case 10:
                // Reads slots 0, 3, 1, 4, 2 like case 5 and, like it, derives the flags from
                // changedFlags alone.
                app.ui.tasks.TaskComposables.TaskContent((taskstate.TaskState) this.capture0, (kotlin.jvm.functions.Function0) this.capture3, (kotlin.jvm.functions.Function0) this.capture1, (kotlin.jvm.functions.Function0) this.capture4, (Modifier) this.capture2, (Composer) composerObject, z4.k_2.z(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 11:
                java.util.ArrayList entries = (java.util.ArrayList) this.capture0;
                app.models.ContentBlock contentBlock = (app.models.ContentBlock) this.capture1;
                Modifier modifier7 = (Modifier) this.capture2;
                kotlin.jvm.functions.Function1 itemCallback = (kotlin.jvm.functions.Function1) this.capture4;
                kotlin.jvm.functions.Function0 closeAction = (kotlin.jvm.functions.Function0) this.capture3;
                Composer composer9 = (Composer) composerObject;
                int changed9 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).intValue();
                app.compose.ui.ComposeUtilsKt.SharedWithSummary(entries, contentBlock, modifier7, itemCallback, closeAction, composer9, changed9);
                return kotlin.Unit.INSTANCE;
            case 12:
                kotlin.jvm.functions.Function2 lastContent = (kotlin.jvm.functions.Function2) this.capture4;
                // Returns the callee's result rather than Unit. The stored flags go in without the
                // low bit set, and the incoming change value is passed as an int.
                return PlayerSurfaceKt.e((Player) this.capture0, (Modifier) this.capture2, (kotlin.jvm.functions.Function1) this.capture1, (kotlin.jvm.functions.Function2) this.capture3, lastContent, this.changedFlags, (Composer) composerObject, ((Number) changedObject).intValue());
            case 13:
                pickerscreen.ModelPickerScreenState pickerScreenState = (pickerscreen.ModelPickerScreenState) this.capture0;
                kotlin.jvm.functions.Function1 screenCallback = (kotlin.jvm.functions.Function1) this.capture1;
                kotlin.jvm.functions.Function1 secondScreenCallback = (kotlin.jvm.functions.Function1) this.capture4;
                kotlin.jvm.functions.Function0 screenAction = (kotlin.jvm.functions.Function0) this.capture3;
                Modifier modifier8 = (Modifier) this.capture2;
                Composer composer10 = (Composer) composerObject;
                int changed11 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).intValue();
                app.shared.SharedHelpers.ModelPickerScreen(pickerScreenState, screenCallback, secondScreenCallback, screenAction, modifier8, composer10, changed11);
                return kotlin.Unit.INSTANCE;
            case 14:
                picker.ModelPickerState modelPickerState = (picker.ModelPickerState) this.capture0;
                kotlin.jvm.functions.Function1 pickerCallback = (kotlin.jvm.functions.Function1) this.capture1;
                kotlin.jvm.functions.Function1 secondPickerCallback = (kotlin.jvm.functions.Function1) this.capture4;
                kotlin.jvm.functions.Function0 pickerAction = (kotlin.jvm.functions.Function0) this.capture3;
                Modifier modifier9 = (Modifier) this.capture2;
                Composer composer11 = (Composer) composerObject;
                int changed12 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).intValue();
                app.shared.SharedHelpers.ModelPicker(modelPickerState, pickerCallback, secondPickerCallback, pickerAction, modifier9, composer11, changed12);
                return kotlin.Unit.INSTANCE;
            case 15:
                // Follows the same pattern as case 12: the cast activity from capture0 comes
                // first, the flags are passed raw, and the callee's result is returned as is.
                return IntercomArticleSearchActivity.f((IntercomArticleSearchActivity) this.capture0, (ArticleSearchState) this.capture1, (kotlin.jvm.functions.Function0) this.capture3, (kotlin.jvm.functions.Function1) this.capture4, (kotlin.jvm.functions.Function1) this.capture2, this.changedFlags, (Composer) composerObject, ((Number) changedObject).intValue());
            case 16:
                return PostActivityV2Kt.b((Modifier) this.capture2, (Avatar) this.capture0, (String) this.capture1, (String) this.capture4, (kotlin.jvm.functions.Function0) this.capture3, this.changedFlags, (Composer) composerObject, ((Number) changedObject).intValue());
            case 17:
                Answer.MediaAnswer.MediaItem mediaItem = (Answer.MediaAnswer.MediaItem) this.capture0;
                kotlin.jvm.functions.Function0 mediaAction = (kotlin.jvm.functions.Function0) this.capture3;
                kotlin.jvm.functions.Function0 mediaSecondAction = (kotlin.jvm.functions.Function0) this.capture1;
                kotlin.jvm.functions.Function0 mediaThirdAction = (kotlin.jvm.functions.Function0) this.capture4;
                kotlin.jvm.functions.Function0 mediaFourthAction = (kotlin.jvm.functions.Function0) this.capture2;
                // Here capture2 supplies the fourth action, so for this case the stored last value
                // must be a Function0.
                return FileActionSheetKt.a(mediaItem, mediaAction, mediaSecondAction, mediaThirdAction, mediaFourthAction, this.changedFlags, (Composer) composerObject, ((Number) changedObject).intValue());
            case 18:
                inforow.InfoRow infoRow = (inforow.InfoRow) this.capture0;
                Modifier modifier10 = (Modifier) this.capture2;
                String firstInfoText = (String) this.capture1;
                String secondInfoText = (String) this.capture3;
                String thirdInfoText = (String) this.capture4;
                Composer composer12 = (Composer) composerObject;
                int changed13 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).intValue();
                // Calls Content on the InfoRow held in capture0 itself, with the updated flags
                // first and the composer last, unlike the other branches.
                infoRow.Content(changed13, modifier10, firstInfoText, secondInfoText, thirdInfoText, composer12);
                return kotlin.Unit.INSTANCE;
            case 19:
                String firstRowText = (String) this.capture1;
                String secondRowText = (String) this.capture0;
                user.UserBadge badge = (user.UserBadge) this.capture3;
                String thirdRowText = (String) this.capture4;
                Modifier modifier11 = (Modifier) this.capture2;
                Composer composer13 = (Composer) composerObject;
                int changed14 = z4.k_2.z(this.changedFlags | 1);
                ((Number) changedObject).intValue();
                app.post.PostComposablesKt.UsernameRow(firstRowText, secondRowText, badge, thirdRowText, modifier11, composer13, changed14);
                return kotlin.Unit.INSTANCE;
            case 20:
                // Both capture0 and capture1 are cast to feed.PostList, and the second argument is
                // not read.
                app.anim.ActionHandleFactory.PostListTransition((feed.PostList) this.capture0, (feed.PostList) this.capture1, (app.chat4.AnimatedContentState) this.capture3, (kotlin.jvm.functions.Function2) this.capture4, (Modifier) this.capture2, (Composer) composerObject, z4.k_2.z(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 21:
                app.gallery.GalleryComposablesKt.showGalleryContent((java.util.List) this.capture0, (galleryitems.GallerySelection) this.capture1, (kotlin.jvm.functions.Function1) this.capture4, (kotlin.jvm.functions.Function0) this.capture3, (Modifier) this.capture2, (Composer) composerObject, z4.k_2.z(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 22:
                app.gallery.GalleryComposablesKt.showProfileHeader((kotlin.jvm.functions.Function0) this.capture3, (String) this.capture1, (String) this.capture0, (String) this.capture4, (Modifier) this.capture2, (Composer) composerObject, z4.k_2.z(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // Reached for every caseId outside 0 to 22, including 23 and negative values. The
                // slots are cast for MediaScaffold in order 0, 1, 3, 4, 2.
                app.imagine.ui3.ImagineScreensKt.MediaScaffold((app.sharedtransition.ui.LayoutResolver) this.capture0, (CaldaZaUiState) this.capture1, (kotlin.jvm.functions.Function1) this.capture3, (media.MediaOptions) this.capture4, (Modifier) this.capture2, (Composer) composerObject, z4.k_2.z(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
