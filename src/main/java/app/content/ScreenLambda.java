/*
 * Holds the captured arguments of one of seven composables and calls it when invoked with a
 * Composer and a flag number. The seven are a layout list, a list item row, an icon row, a screen
 * body, an animated sheet, a toolbar and a model list. The constructors are told apart by their
 * parameter types, and each hardcodes its kind from 0 to 6. Every constructor stores its arguments
 * into the same eight shared fields, whose names fit only some kinds. invoke switches on kind,
 * casts each field back to what that kind's constructor stored, and passes the stored flags, with
 * bit 0 set and run through updateChangedFlags, to the composable.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.util2.AppHelpersKt;
import app.compose.ComposeHelpers;
import app.coroutines.CoroutineScope;
import app.layout.attribution.SizeDp;
import app.flow.collect.ViewModelProvider;
import app.graphics.SheetShape;
import app.runtime.tasks.ActivityContextHelper;
import ui.icons.Icon;
import app.lambdas.ComposableLambda;
import app.models.ModelListKt;
import app.posts.PostList;
import app.sharedtransition.ui.LayoutResolver;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.runtime.MutableState2;
import app.screens.ScreenState;
import androidx.compose.ui.Modifier;
import app.ui6.DialogHandle;
import app.ui6.ModelListState;
import app.ui6.SheetColors;
import app.ui6.SpringSpecFactory;
import app.ui6.ToolbarColors;
import app.ui6.ToolbarKt;
import app.ui6.ToolbarState;

public final class ScreenLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final Object onDismiss;
    public final Object navigator;
    public final boolean enabled;
    public final Object data;
    public final Object header;
    public final Object footer;
    public final Object handler;
    public final int flags;

    /**
     * Kind 4 (animated sheet): the int flags comes first here. The ViewModelProvider is stored in
     * footer and the SheetColors in header.
     */
    public ScreenLambda(int i, Modifier modifier, ViewModelProvider viewModelProvider, SheetShape shape, Function0 function0, Function2 function2, SheetColors sheetColors, boolean z) {
        this.kind = 4;
        this.onDismiss = function0;
        this.navigator = modifier;
        this.enabled = z;
        this.data = shape;
        this.header = sheetColors;
        this.footer = viewModelProvider;
        this.handler = function2;
        this.flags = i;
    }

    /**
     * Kind 1 (list item row): the Function0 parameter named flags is stored in header. It has
     * nothing to do with the int flags field.
     */
    public ScreenLambda(ListItem listItem, boolean z, Function0 action, Function0 flags, Function1 callback, Function0 state, Modifier modifier, int i) {
        this.kind = 1;
        this.data = listItem;
        this.enabled = z;
        this.onDismiss = action;
        this.header = flags;
        this.footer = callback;
        this.handler = state;
        this.navigator = modifier;
        this.flags = i;
    }

    /**
     * Kind 0 (layout list): the PostList is stored in header and the Function0 in onDismiss.
     */
    public ScreenLambda(LayoutResolver layoutResolver, PostList state, boolean z, Function0 navigator, Function1 callback, Function1 model, Modifier modifier, int i) {
        this.kind = 0;
        this.data = layoutResolver;
        this.header = state;
        this.enabled = z;
        this.onDismiss = navigator;
        this.footer = callback;
        this.handler = model;
        this.navigator = modifier;
        this.flags = i;
    }

    /**
     * Kind 2 (icon row): the two strings go into header and footer, in that order. They must be
     * read back the same way, or the row shows them swapped.
     */
    public ScreenLambda(Icon icon, String str, Modifier modifier, String str2, boolean z, Function2 function2, Function0 function0, int i) {
        this.kind = 2;
        this.data = icon;
        this.header = str;
        this.navigator = modifier;
        this.footer = str2;
        this.enabled = z;
        this.handler = function2;
        this.onDismiss = function0;
        this.flags = i;
    }

    /**
     * Kind 3 (screen content): the ViewModelProvider is kept in header and the SizeDp in handler.
     */
    public ScreenLambda(ScreenState screenState, Modifier modifier, ViewModelProvider viewModelProvider, Function0 history, Function1 navigator, SizeDp sizeDp, boolean z, int i) {
        this.kind = 3;
        this.data = screenState;
        this.navigator = modifier;
        this.header = viewModelProvider;
        this.onDismiss = history;
        this.footer = navigator;
        this.handler = sizeDp;
        this.enabled = z;
        this.flags = i;
    }

    /**
     * Kind 6 (model list): the content ComposableLambda is stored in navigator. This is the only
     * kind where that field does not hold a Modifier.
     */
    public ScreenLambda(ModelListState modelListState, DialogHandle dialogHandle, Function0 function0, CoroutineScope coroutineScope, boolean z, MutableState2 mutableState2, ComposableLambda composableLambda, int i) {
        this.kind = 6;
        this.data = modelListState;
        this.header = dialogHandle;
        this.onDismiss = function0;
        this.footer = coroutineScope;
        this.enabled = z;
        this.handler = mutableState2;
        this.navigator = composableLambda;
        this.flags = i;
    }

    /**
     * Kind 5 (toolbar): the ViewModelProvider is stored in onDismiss, and the two Function3 values
     * go into footer and then handler.
     */
    public ScreenLambda(ToolbarState toolbarState, Modifier modifier, boolean z, ToolbarColors toolbarColors, ViewModelProvider viewModelProvider, Function3 function3, Function3 function32, int i) {
        this.kind = 5;
        this.data = toolbarState;
        this.navigator = modifier;
        this.enabled = z;
        this.header = toolbarColors;
        this.onDismiss = viewModelProvider;
        this.footer = function3;
        this.handler = function32;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object objComposer, Object objFlags) {
        // Each case must cast the fields exactly as its constructor filled them. A mismatch only
        // shows up as a ClassCastException when that kind is rendered.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) objComposer;
                ((Number) objFlags).intValue();
                // Unboxing the second argument only checks that it is a non-null Number, and its
                // value is dropped. The stored flags with bit 0 set (for example, 4 becomes 5) go
                // through updateChangedFlags instead.
                int uQ1 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function1 model = (Function1) this.handler;
                Modifier state = (Modifier) this.navigator;
                ActivityContextHelper.LayoutList((LayoutResolver) this.data, (PostList) this.header, this.enabled, (Function0) this.onDismiss, (Function1) this.footer, model, state, composer, uQ1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) objComposer;
                ((Number) objFlags).intValue();
                int uQ2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function1 callback = (Function1) this.footer;
                Function0 action = (Function0) this.handler;
                Modifier modifier = (Modifier) this.navigator;
                ActivityContextHelper.ListItemRow((ListItem) this.data, this.enabled, (Function0) this.onDismiss, (Function0) this.header, callback, action, modifier, composer2, uQ2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) objComposer;
                ((Number) objFlags).intValue();
                int uQ3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function2 callback2 = (Function2) this.handler;
                Function0 action2 = (Function0) this.onDismiss;
                ComposeHelpers.renderIconRow((Icon) this.data, (String) this.header, (Modifier) this.navigator, (String) this.footer, this.enabled, callback2, action2, composer3, uQ3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) objComposer;
                ((Number) objFlags).intValue();
                int uQ4 = ComposerUtils.updateChangedFlags(this.flags | 1);
                SizeDp width = (SizeDp) this.handler;
                boolean show = this.enabled;
                AppHelpersKt.ScreenContent((ScreenState) this.data, (Modifier) this.navigator, (ViewModelProvider) this.header, (Function0) this.onDismiss, (Function1) this.footer, width, show, composer4, uQ4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) objComposer;
                ((Number) objFlags).intValue();
                int uQ5 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ViewModelProvider viewModel = (ViewModelProvider) this.footer;
                Function2 actionContent = (Function2) this.handler;
                Function0 onDismiss = (Function0) this.onDismiss;
                Modifier state2 = (Modifier) this.navigator;
                boolean isLoading = this.enabled;
                // AnimatedSheet takes the flag value first and the boolean last, unlike the other
                // targets, which take the boolean before the Composer.
                SpringSpecFactory.AnimatedSheet(uQ5, state2, viewModel, (SheetShape) this.data, onDismiss, actionContent, (SheetColors) this.header, composer5, isLoading);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) objComposer;
                ((Number) objFlags).intValue();
                int uQ6 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ToolbarState isConnected = (ToolbarState) this.data;
                Function3 model2 = (Function3) this.footer;
                Function3 callback3 = (Function3) this.handler;
                ToolbarKt.Toolbar(isConnected, (Modifier) this.navigator, this.enabled, (ToolbarColors) this.header, (ViewModelProvider) this.onDismiss, model2, callback3, composer6, uQ6);
                return Unit.INSTANCE;
            // Default serves kind 6. Since every constructor sets a kind from 0 to 6, no other
            // value reaches it.
            default:
                Composer composer7 = (Composer) objComposer;
                ((Number) objFlags).intValue();
                int uQ7 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ComposableLambda content = (ComposableLambda) this.navigator;
                ModelListKt.ModelListContent((ModelListState) this.data, (DialogHandle) this.header, (Function0) this.onDismiss, (CoroutineScope) this.footer, this.enabled, (MutableState2) this.handler, content, composer7, uQ7);
                return Unit.INSTANCE;
        }
    }
}
