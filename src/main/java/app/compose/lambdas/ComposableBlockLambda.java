/*
 * Replays one of twelve composable calls from a single Function2 shape, picking the target by id
 * and feeding it a boolean plus three captured objects. Constructors either fix id to match their
 * typed parameters or take it as the final argument, and each places its values into captured0,
 * captured1 and captured2 in the slots the matching switch branch reads back. invoke receives the
 * Composer as its first argument and an Integer as its second, derives flags from the captured
 * changed value, calls the chosen composable and returns Unit.
 */
package app.compose.lambdas;

import voicechat.DefaultGrokVoiceController;

import app.barchart.ChatApi;

import app.media.ui.ComposeHelpers;

import app.grok.chat.GrokChatUiUtils;

import app.chat3.ChatHelpers;
import app.chat3.TaskSheetComponents;

import app.ui.topbar.TopBarActions;

import app.ui.compose2.ComposeRenderers;

import app.feed.ui.ImagineFeedKt;

import app.imagine.ui2.ImageEditorKt;

import app.ui8.PagerComposables;
import app.ui8.PagerState;

import app.webview.WebViewComposables;

import app.ui6.ToolbarContent;

import conversations.Conversation;

import tasks.TaskSheetItem;

import paging.PagerConfig;

import toggles.ToggleHolder;

import values.FloatValueHolder;

import playback.PlaybackController;

import app.ui5.MediaColorRole;

import cards.CardList;

import coroutines.CoroutineScope;

import androidx.compose.foundation.layout.PaddingValues;
import layout.PullToRefreshBoxScope;

import content.ComposableContent;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for composables; {@code id} selects which composable is called with the captured arguments.
 */
public final class ComposableBlockLambda implements Function2 {
    /**
     * Selects the switch branch in invoke; 11 and any value outside 0 to 10 reach the pager
     * branch.
     */
    public final int id;
    /**
     * Untyped slots cast back in invoke; what each holds depends on id, e.g. a ChatApi for id 0
     * but a PagerState for the default branch, and a mismatch throws ClassCastException only when
     * invoke runs.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    /**
     * Boolean forwarded unchanged to every target composable; its position in the call differs
     * from branch to branch.
     */
    public final boolean flag;
    /**
     * Changed bits captured at construction; each branch ORs in the lowest bit and runs the result
     * through ComposerUtils.computeChangedFlags, so a stored 6 is passed on as
     * computeChangedFlags(7).
     */
    public final int changed;

    /**
     * Fixes id 8: the modifier goes to captured2 and the content to captured1, which is the order
     * branch 8 reads when it calls showTopBar with captured0, flag, captured2, captured1.
     */
    public ComposableBlockLambda(Function0 function00, boolean z, Modifier modifier0, ComposableContent composableContent0, int v) {
        this.id = 8;
        this.captured0 = function00;
        this.flag = z;
        this.captured2 = modifier0;
        this.captured1 = composableContent0;
        this.changed = v;
    }

    /**
     * Fixes id 6; as with id 8 the Function1 sits in captured1 and the Modifier in captured2, and
     * branch 6 passes the Modifier first.
     */
    public ComposableBlockLambda(PlaybackController playbackController0, boolean z, Modifier modifier0, Function1 function10, int v) {
        this.id = 6;
        MediaColorRole mediaColorRole0 = MediaColorRole.OnMedia;
        this.captured0 = playbackController0;
        this.flag = z;
        this.captured2 = modifier0;
        this.captured1 = function10;
        this.changed = v;
    }

    /**
     * Generic form with id last; the third parameter lands in captured1 and the fourth in
     * captured2, so callers have to order arguments to suit the branch they select.
     */
    public ComposableBlockLambda(Object object0, boolean z, Object function0, Object object1, int v, int v1) {
        this.id = v1;
        this.captured0 = object0;
        this.captured1 = function0;
        this.flag = z;
        this.captured2 = object1;
        this.changed = v;
    }

    /**
     * Fixes id 0 for renderMessage; here captured1 is the voice controller and the flag follows
     * the Modifier in the call.
     */
    public ComposableBlockLambda(ChatApi chatApi0, DefaultGrokVoiceController defaultGrokVoiceController0, Modifier modifier0, boolean z, int v) {
        this.id = 0;
        this.captured0 = chatApi0;
        this.captured1 = defaultGrokVoiceController0;
        this.captured2 = modifier0;
        this.flag = z;
        this.changed = v;
    }

    /**
     * Fixes id 9; the Function1 goes to captured0 and the content to captured1, matching the
     * argument order renderContentScaffold gets in branch 9.
     */
    public ComposableBlockLambda(boolean z, Function1 function10, Modifier modifier0, ComposableContent composableContent0, int v) {
        this.id = 9;
        this.flag = z;
        this.captured0 = function10;
        this.captured2 = modifier0;
        this.captured1 = composableContent0;
        this.changed = v;
    }

    public ComposableBlockLambda(Object object0, Object object1, boolean z, Object object2, int v, int v1) {
        this.id = v1;
        this.captured0 = object0;
        this.captured1 = object1;
        this.flag = z;
        this.captured2 = object2;
        this.changed = v;
    }

    /**
     * Boolean-first generic form; the middle object has to be a kotlin Function and is stored in
     * captured1.
     */
    public ComposableBlockLambda(boolean z, Object object0, Function object1, Object object2, int v, int v1) {
        this.id = v1;
        this.flag = z;
        this.captured0 = object0;
        this.captured1 = object1;
        this.captured2 = object2;
        this.changed = v;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        switch(this.id) {
            case 0: {
                ((Integer)object1).getClass();
                int v9 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ComposeHelpers.renderMessage(((ChatApi)this.captured0), ((DefaultGrokVoiceController)this.captured1), ((Modifier)this.captured2), this.flag, ((Composer)object0), v9);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer)object1).getClass();
                int v12 = ComposerUtils.computeChangedFlags(this.changed | 1);
                GrokChatUiUtils.ConversationTitleRow(((Conversation)this.captured0), this.flag, ((Function1)this.captured1), ((Modifier)this.captured2), ((Composer)object0), v12);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer)object1).getClass();
                int v11 = ComposerUtils.computeChangedFlags(this.changed | 1);
                WebViewComposables.showTitledLink(((String)this.captured0), ((String)this.captured1), this.flag, ((Modifier)this.captured2), ((Composer)object0), v11);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer)object1).getClass();
                int v10 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ((TopBarActions)this.captured0).showDropdownMenu(((CardList)this.captured1), this.flag, ((Function3)this.captured2), ((Composer)object0), v10);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer)object1).getClass();
                int v8 = ComposerUtils.computeChangedFlags(this.changed | 1);
                TaskSheetComponents.showTaskItem(((TaskSheetItem)this.captured0), this.flag, ((Function1)this.captured1), ((Modifier)this.captured2), ((Composer)object0), v8);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Integer)object1).getClass();
                int v7 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ChatHelpers.MuteToggleButton(this.flag, ((ToggleHolder)this.captured0), ((Function1)this.captured1), ((Modifier)this.captured2), ((Composer)object0), v7);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer)object1).getClass();
                int v6 = ComposerUtils.computeChangedFlags(this.changed | 1);
                MediaColorRole mediaColorRole0 = MediaColorRole.OnMedia;
                // Arguments are not in slot order: captured2, the Modifier, precedes captured1,
                // the Function1.
                ChatHelpers.MediaDarkenToggle(((PlaybackController)this.captured0), this.flag, ((Modifier)this.captured2), ((Function1)this.captured1), ((Composer)object0), v6);
                return Unit.INSTANCE;
            }
            case 7: {
                ((Integer)object1).getClass();
                int v5 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ImagineFeedKt.ToggleItem(((PullToRefreshBoxScope)this.captured0), ((PaddingValues)this.captured1), this.flag, ((FloatValueHolder)this.captured2), ((Composer)object0), v5);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Integer)object1).getClass();
                int v4 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ToolbarContent.showTopBar(((Function0)this.captured0), this.flag, ((Modifier)this.captured2), ((ComposableContent)this.captured1), ((Composer)object0), v4);
                return Unit.INSTANCE;
            }
            case 9: {
                ((Integer)object1).getClass();
                int v3 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ComposeRenderers.renderContentScaffold(this.flag, ((Function1)this.captured0), ((Modifier)this.captured2), ((ComposableContent)this.captured1), ((Composer)object0), v3);
                return Unit.INSTANCE;
            }
            case 10: {
                ((Integer)object1).intValue();
                int v2 = ComposerUtils.computeChangedFlags(this.changed | 1);
                // All three captured slots have to hold Function0 values for this branch, and the
                // flag is passed first.
                ImageEditorKt.renderToggleButtons(this.flag, ((Function0)this.captured0), ((Function0)this.captured1), ((Function0)this.captured2), ((Composer)object0), v2);
                return Unit.INSTANCE;
            }
            // Reached by id 11 and any id outside 0 to 10; the captured values have to be a
            // PagerState, PagerConfig and CoroutineScope or the casts throw.
            default: {
                ((Integer)object1).getClass();
                int v = ComposerUtils.computeChangedFlags(this.changed | 1);
                PagerComposables.showPager(((PagerState)this.captured0), this.flag, ((PagerConfig)this.captured1), ((CoroutineScope)this.captured2), ((Composer)object0), v);
                return Unit.INSTANCE;
            }
        }
    }
}
