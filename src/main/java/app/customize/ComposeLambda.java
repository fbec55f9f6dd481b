/*
 * Adapts several composable calls to the two-argument Function2 shape that the Compose runtime
 * uses for restart and content callbacks. The kind field picks the branch in invoke. Each branch
 * casts target and extra to the types that branch's composable expects and passes the composer
 * from p1. Most branches re-run a composable with the saved tag as its changed flags. Kind 5 is
 * the exception: it reads p2 and decides itself whether to emit item content or skip its group. A
 * kind outside 0 to 16 falls into the default branch.
 */
package app.customize;

import analytics.ComposeHelpers;

import android.content.Context;

import app.animation.ContentRenderer;
import app.core.ComponentHolder;
import app.ui.util.ComposeUtils;

import appbar.AppBarGate;
import appbar.AppBarState;

import app.chat2.ChatViewModel;

import com.google.android.gms.internal.measurement.O1;
import com.google.android.gms.internal.measurement.n2_2;

import composable.ComposableLambda;

import java.util.HashSet;

import keys.KeyManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lazylayout.ItemContentProvider;

import app.sharedtransition.ui.LocalContextKey;

import material.RedirectToShareEvent;
import material.SharePayload;
import app.ui6.TextComposable;

import runtime.ComposableFunction;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerUtils;

import screens.ScreenSpec;

import sheet.SheetContent;
import sheet.SheetHost;

import text.TextStyle;

import deflate.Modifier;

import widget.ContextProviders;
import widget.WidgetRenderer;

// Restart and content lambdas of several composables, selected by kind.
public final class ComposeLambda implements Function2 {

    /**
     * Branch selector for invoke. Because any value other than 0 to 16 reaches the default branch,
     * a wrong kind still casts target to an array of ComposableFunction and fails there with a
     * ClassCastException.
     */
    public final int kind;
    /**
     * First argument of the wrapped composable. Its type changes with kind, so it is stored
     * untyped and cast in each branch.
     */
    public final Object target;
    /**
     * Second argument of the wrapped composable: a modifier, a content block, a context, a key set
     * or a payload, depending on kind.
     */
    public final Object extra;
    /**
     * Changed flags saved from the composable's first run. Kind 5 instead passes it through as the
     * first argument to content.
     */
    public final int tag;

    /**
     * The caller must pair kind with target and extra types that match the branch, because nothing
     * checks them before invoke casts.
     */
    public ComposeLambda(Object target, Object extra, int tagValue, int kind) {
        this.kind = kind; this.target = target; this.extra = extra; this.tag = tagValue;
    }

    // Constructor for kind 5
    public ComposeLambda(int tagValue, ItemContentProvider provider, Object stateful) {
        // Fixes kind to 5 so that this constructor always produces the item-content branch.
        this.kind = 5; this.target = provider; this.tag = tagValue; this.extra = stateful;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {

            case 0: {
                Composer c = (Composer) p1;
                // OR-ing in 1 sets the force bit, so the re-run composable recomposes instead of
                // skipping. The other flag bits describe its parameters as they stood on the first
                // run.
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                Object modifier = extra;
                ComposeHelpers.DrawerContent((SuggestionRepository) target, (Modifier) modifier, c, $force);
                return Unit.INSTANCE;
            }

            case 1: {
                int s1 = (Integer) p2;
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag) | 1;
                ComposableLambda block = (ComposableLambda) target;
                block.invoke(extra, c, $force);
                return Unit.INSTANCE;
            }

            case 2: {
                int s1 = (Integer) p2;
                Composer c = (Composer) p1;
                // Here p2 is unboxed into s1 and then ignored. Unboxing still makes a null p2
                // throw before render is reached.
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                ((ContentRenderer) target).render(extra, c, $force);
                return Unit.INSTANCE;
            }

            case 3: {
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                ComposableLambda block = (ComposableLambda) extra;
                n2_2.J((ScreenSpec) target, block, c, $force);
                return Unit.INSTANCE;
            }

            case 4: {
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                ComposableLambda block = (ComposableLambda) extra;
                n2_2.T((LocalContextKey) target, block, c, $force);
                return Unit.INSTANCE;
            }

            case 5: {
                int s1 = (Integer) p2;
                Composer c = (Composer) p1;
                ComposerImpl actual = (ComposerImpl) c;
                // The skip decision is delegated to shouldExecute, using the low bit of s1 and
                // whether the low two bits differ from 2. For example, s1 = 2 passes false as the
                // second argument. When shouldExecute returns false, the group is skipped and
                // content is not called.
                if (actual.shouldExecute(s1 & 1, (s1 & 3) != 2)) {
                    ((ItemContentProvider) target).content(tag, extra, actual, 0);
                } else {
                    // Skipping keeps the content already in this group, so the item stays on
                    // screen unchanged.
                    actual.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                Object modifier = extra;
                O1.t((ChatViewModel) target, (Modifier) modifier, c, $force);
                return Unit.INSTANCE;
            }

            case 7: {
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                ComposableLambda block = (ComposableLambda) extra;
                ((AppBarGate) target).render(block, c, $force);
                return Unit.INSTANCE;
            }

            case 8: {
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                Object modifier = extra;
                ComposeUtils.ComposeAppBarContent((AppBarState) target, (Modifier) modifier, c, $force);
                return Unit.INSTANCE;
            }

            case 9: {
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                Object modifier = extra;
                ComposeUtils.ComposeTitleText((ComponentHolder) target, (Modifier) modifier, c, $force);
                return Unit.INSTANCE;
            }

            case 10: {
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                Object modifier = extra;
                SheetHost.SheetContent((SheetContent) target, (Modifier) modifier, c, $force);
                return Unit.INSTANCE;
            }

            case 11: {
                int s1 = (Integer) p2;
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                Object ctx = extra;
                ((WidgetRenderer) target).renderWidget((Context) ctx, c, $force);
                return Unit.INSTANCE;
            }

            case 12: {
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                ComposableLambda block = (ComposableLambda) extra;
                ContextProviders.ProvideContext((Context) target, block, c, $force);
                return Unit.INSTANCE;
            }

            case 13: {
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                Object keys = extra;
                ComposeUtils.ComposeRegisterKeys((KeyManager) target, (HashSet) keys, c, $force);
                return Unit.INSTANCE;
            }

            case 14: {
                int s1 = (Integer) p2;
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                Object ctx = extra;
                ((RedirectToShareEvent) target).handle((SharePayload) ctx, c, $force);
                return Unit.INSTANCE;
            }

            case 15: {
                int s1 = (Integer) p2;
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                Object ctx = extra;
                TextComposable.Text((TextStyle) target, (Function2) ctx, c, $force);
                return Unit.INSTANCE;
            }

            case 16: {
                int s1 = (Integer) p2;
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                Function2 content = (Function2) extra;
                ComposerUtils.ProvideComposable((ComposableFunction) target, content, c, $force);
                return Unit.INSTANCE;
            }

            // Reached for kind 17 and above, and also for negative kinds. Target must be an array
            // of ComposableFunction and extra a Function2.
            default: {
                int s1 = (Integer) p2;
                Composer c = (Composer) p1;
                int $force = ComposerUtils.updateChangedFlags(tag | 1);
                Object segments = extra;
                ComposerUtils.ProvideComposables((ComposableFunction[]) target, (Function2) segments, c, $force);
                return Unit.INSTANCE;
            }
        }
    }
}
