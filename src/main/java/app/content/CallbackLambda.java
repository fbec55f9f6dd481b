/*
 * Maps a small integer kind to one fixed value and passes that value to a stored one-argument
 * callback each time this zero-argument function is invoked, so a single class can serve as many
 * no-argument handlers. The kind is fixed at construction and read on every invoke. Whatever the
 * callback returns is dropped, and Unit is returned instead. Most kinds send a shared singleton
 * instance, while a few send a string or a newly built object.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.effect.EffectHideAction;
import app.effect.EffectRetryAction;
import app.effect.EffectShowAction;
import app.feed.FeedClose;
import app.feed.FeedLoadMore;
import app.feed.FeedRefresh;
import app.feed.FeedRetry;
import app.feed.FeedScrollTop;
import app.feed.SetVisibility;
import app.list.ListClearAction;
import app.list.ListFilterAction;
import app.list.ListReloadAction;
import app.list.ListSortAction;
import app.navigation.NavigateBack;
import app.selection.SelectionClosed;
import app.selection.SelectionOpened;

public final class CallbackLambda implements Function0 {
    // Selects which value invoke() passes to the callback.
    public final int kind;
    /**
     * Receives the value chosen by kind. Its parameter is untyped, so it must accept both the
     * action objects and the plain strings some kinds send.
     */
    public final Function1 callback;

    public CallbackLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Stores the same two fields as the first constructor and never reads the third argument, so
     * both constructors give equal behaviour for the same callback and number.
     */
    public CallbackLambda(Function1 callback, int off, Object dummy) {
        this.kind = off;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 are matched directly. Any other number, negative or above 28, falls to
        // default and sends FeedClose, just as kind 28 does.
        switch (this.kind) {
            case 0:
                this.callback.invoke(MenuOpenAction.INSTANCE);
                break;
            case 1:
                this.callback.invoke(ConnectionState.INSTANCE);
                break;
            case 2:
                this.callback.invoke(MenuCloseAction.INSTANCE);
                break;
            case 3:
                this.callback.invoke(SuggestionRepository.INSTANCE);
                break;
            case 4:
                this.callback.invoke(MenuRefreshAction.INSTANCE);
                break;
            case 5:
                throw null;
            case 6:
                this.callback.invoke(EffectShowAction.INSTANCE);
                break;
            case 7:
                this.callback.invoke(EffectHideAction.INSTANCE);
                break;
            case 8:
                this.callback.invoke(EffectRetryAction.INSTANCE);
                break;
            case 9:
                this.callback.invoke(NavigateBack.INSTANCE);
                break;
            case 10:
                this.callback.invoke(ListReloadAction.INSTANCE);
                break;
            case 11:
                this.callback.invoke(ListReloadAction.INSTANCE);
                break;
            case 12:
                this.callback.invoke(ListClearAction.INSTANCE);
                break;
            case 13:
                this.callback.invoke(ListSortAction.INSTANCE);
                break;
            case 14:
                this.callback.invoke(ListFilterAction.INSTANCE);
                break;
            case 15:
                // Kinds 15 and 18 pass a String rather than a singleton action, so code receiving
                // the callback's argument has to handle String values too.
                this.callback.invoke("model_selector_upsell_item");
                break;
            case 16:
                this.callback.invoke(SelectionOpened.INSTANCE);
                break;
            case 17:
                this.callback.invoke(SelectionClosed.INSTANCE);
                break;
            case 18:
                this.callback.invoke("model_selector_upgrade_button");
                break;
            case 19:
                throw null;
            case 20:
                // A new SetVisibility carrying true is built on every invoke of kind 20, so two
                // calls hand the callback two distinct instances.
                this.callback.invoke(new SetVisibility(true));
                break;
            case 21:
                this.callback.invoke(FeedRefresh.INSTANCE);
                break;
            case 22:
                this.callback.invoke(FeedRefresh.INSTANCE);
                break;
            case 23:
                this.callback.invoke(FeedRefresh.INSTANCE);
                break;
            case 24:
                this.callback.invoke(FeedRefresh.INSTANCE);
                break;
            case 25:
                this.callback.invoke(FeedScrollTop.INSTANCE);
                break;
            case 26:
                this.callback.invoke(FeedLoadMore.INSTANCE);
                break;
            case 27:
                this.callback.invoke(FeedRetry.INSTANCE);
                break;
            case 28:
                this.callback.invoke(FeedClose.INSTANCE);
                break;
            default:
                this.callback.invoke(FeedClose.INSTANCE);
                break;
        }
        // The callback's result is discarded, and every branch that completes returns Unit.
        return Unit.INSTANCE;
    }
}
