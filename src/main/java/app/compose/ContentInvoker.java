/*
 * Packs the arguments of one of twelve composable calls into a shared set of untyped slots so the
 * call can be replayed later through invoke with a Composer. Each constructor fixes variant (or,
 * in the first, takes it) and stores its arguments into target, label, onChange, onAction and
 * modifier whatever their type, plus enabled and changed. invoke switches on variant, casts each
 * slot back to the type its constructor put there, and calls the matching composable with the
 * given Composer. A constructor and its invoke branch must agree on the slot layout, or the casts
 * throw ClassCastException.
 */
package app.compose;

import app.actions.ActionRequirementUiState;
import app.actions.OpeningHoursFormat;
import app.cards.CardList;
import app.chat.ChildPageLoaded;
import app.chat3.ChatHelpers;
import app.chat4.ChatApi;
import app.chat4.ChatEventHandler;
import app.chat4.Labeled;
import app.composable.ComposableLambda;
import app.flow.collect.ViewModelProvider;
import app.grok.util2.GrokHelpers;
import app.highlights2.HighlightsState;
import app.input.InputFields;
import app.layout.UiComponents;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.runtime.tasks.MediaSession;
import app.scope.AppScope;
import app.sharedtransition.ui.LayoutResolver;
import app.ui.common3.ComposeHelpers;
import app.ui.compose2.ComposeRenderers;
import app.ui.geometry.OffsetValue;
import app.ui.layout.FlowLayoutScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import app.ui.tabs.DorvoTraState;
import app.ui.topbar.TopBarActions;
import app.ui6.PanelComposables;
import app.ui6.PanelState;
import app.util3.MiscUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.icons.Icon;

public final class ContentInvoker
implements Function2 {
    /**
     * Main slot; holds a Labeled, PanelState, Icon, MediaSession and so on by variant, and a
     * callback for variants 11 (onSubmit) and 3 (onDismiss).
     */
    public final Object target;
    public final boolean enabled;
    /**
     * Usually a callback, but variant 6 stores a CardList here, 7 a DorvoTraState, 8 an AppScope
     * and 3 a ComposableLambda.
     */
    public final Object onChange;
    /**
     * Usually onAction; variant 8 stores PaddingValues here, 6 the content lambda and 10
     * endContent.
     */
    public final Object onAction;
    /**
     * Holds the label String for variants 0, 1, 5, 7 and 11; the others reuse it, e.g. variant 2
     * for its content lambda and 8 for the ChatEventHandler.
     */
    public final Object label;
    /**
     * Change flags captured with the arguments; invoke always sets bit 0 on them before passing
     * them on.
     */
    public final int changed;
    // Selects which composable invoke() calls with the captured arguments.
    public final int variant;
    /**
     * Normally the Modifier, but variant 2 keeps an OffsetValue here and variant 11 its onDismiss
     * callback.
     */
    public final Object modifier;

    /**
     * The only constructor whose variant comes from the caller: invoke sends 0 to ImageCard and 1
     * to ImageCardContent, while any other value reaches the default branch, which reads these
     * slots as the variant 11 layout.
     */
    public ContentInvoker(Labeled labeled, boolean enabled, Modifier modifier, String label, Function1 onChange, Function0 onAction, int changed, int variant) {
        this.variant = variant;
        this.target = labeled;
        this.enabled = enabled;
        this.modifier = modifier;
        this.label = label;
        this.onChange = onChange;
        this.onAction = onAction;
        this.changed = changed;
    }

    /**
     * Variant 6: the TopBarActions becomes the receiver of showTopAppBar, with the FlowLayoutScope
     * kept in label, the CardList in onChange and content in onAction.
     */
    public ContentInvoker(TopBarActions topBarActions, FlowLayoutScope flowLayoutScope, CardList cardList, Modifier modifier, boolean enabled, Function3 content, int changed) {
        this.variant = 6;
        this.target = topBarActions;
        this.label = flowLayoutScope;
        this.onChange = cardList;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onAction = content;
        this.changed = changed;
    }

    /**
     * Variant 10 for PanelComposables.Panel; startContent and endContent go to onChange and
     * onAction in that order, matching Panel's argument order.
     */
    public ContentInvoker(Modifier modifier, PanelState panelState, boolean enabled, ViewModelProvider viewModelProvider, Function3 startContent, Function3 endContent, int changed) {
        this.variant = 10;
        this.modifier = modifier;
        this.target = panelState;
        this.enabled = enabled;
        this.label = viewModelProvider;
        this.onChange = startContent;
        this.onAction = endContent;
        this.changed = changed;
    }

    /**
     * Variant 4 for showDropdownMenu; onSelect has no slot of its own and goes into label.
     */
    public ContentInvoker(ChildPageLoaded childPageLoaded, boolean enabled, Function0 onAction, Function1 onChange, Function1 onSelect, Modifier modifier, int changed) {
        this.variant = 4;
        this.target = childPageLoaded;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onChange = onChange;
        this.label = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Variant 9 for TabContentHeightMeasurer; onDismiss is kept in label.
     */
    public ContentInvoker(HighlightsState highlightsState, boolean enabled, Function1 onChange, Function0 onAction, Function0 onDismiss, Modifier modifier, int changed) {
        this.variant = 9;
        this.target = highlightsState;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onAction = onAction;
        this.label = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Variant 7: target holds the icon, onChange holds the DorvoTraState and onAction
     * holds onClick.
     */
    public ContentInvoker(boolean enabled, String label, Icon icon, Function0 onClick, DorvoTraState dorvoTraState, Modifier modifier, int changed) {
        this.variant = 7;
        this.enabled = enabled;
        this.label = label;
        this.target = icon;
        this.onAction = onClick;
        this.onChange = dorvoTraState;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Variant 11 takes no Modifier and has no case of its own: the default branch of invoke reads
     * onSubmit from target and onDismiss from modifier.
     */
    public ContentInvoker(String text, Function1 onTextChange, boolean enabled, Function1 onSubmit, Function0 onAction, Function0 onDismiss, int changed) {
        this.variant = 11;
        this.label = text;
        this.onChange = onTextChange;
        this.enabled = enabled;
        this.target = onSubmit;
        this.onAction = onAction;
        this.modifier = onDismiss;
        this.changed = changed;
    }

    /**
     * Variant 3 for renderShareDialog; the three callbacks go to onAction, target and label, and
     * the ComposableLambda to onChange.
     */
    public ContentInvoker(boolean enabled, Function0 onConfirm, Function0 onDismiss, Function0 onShare, Modifier modifier, ComposableLambda composableLambda, int changed) {
        this.variant = 3;
        this.enabled = enabled;
        this.onAction = onConfirm;
        this.target = onDismiss;
        this.label = onShare;
        this.modifier = modifier;
        this.onChange = composableLambda;
        this.changed = changed;
    }

    /**
     * Variant 5 for OpeningHoursFormat.Content; the content lambda is kept in onChange.
     */
    public ContentInvoker(String label, boolean enabled, ActionRequirementUiState actionRequirementUiState, Modifier modifier, Function3 content, Function0 onAction, int changed) {
        this.variant = 5;
        this.label = label;
        this.enabled = enabled;
        this.target = actionRequirementUiState;
        this.modifier = modifier;
        this.onChange = content;
        this.onAction = onAction;
        this.changed = changed;
    }

    /**
     * Variant 8 for ChatInputComponent; none of its arguments is a callback, so onChange and
     * onAction hold the AppScope and the PaddingValues.
     */
    public ContentInvoker(LayoutResolver layoutResolver, ChatEventHandler chatEventHandler, boolean enabled, AppScope appScope, PaddingValues paddingValues, Modifier modifier, int changed) {
        this.variant = 8;
        this.target = layoutResolver;
        this.label = chatEventHandler;
        this.enabled = enabled;
        this.onChange = appScope;
        this.onAction = paddingValues;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Variant 2 for CameraPreviewContent; the OffsetValue takes the modifier slot and the
     * two-argument content lambda takes label.
     */
    public ContentInvoker(MediaSession mediaSession, boolean enabled, OffsetValue offsetValue, Function2 content, Function0 onAction, Function1 onChange, int changed) {
        this.variant = 2;
        this.target = mediaSession;
        this.enabled = enabled;
        this.modifier = offsetValue;
        this.label = content;
        this.onAction = onAction;
        this.onChange = onChange;
        this.changed = changed;
    }

    /**
     * Each branch casts the slots, computes the flags and calls one composable, then returns
     * Unit.INSTANCE because the Function2 contract needs a return value.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            // Reached by variant 11 and by any variant value that has no case below.
            default: {
                Composer composer = (Composer)composerObject;
                // Sets bit 0 of the captured flags before updateFlags, e.g. changed 6 becomes 7
                // while changed 7 stays 7.
                int updated = ComposerUtils.updateFlags(this.changed | 1);
                String text = (String)this.label;
                Function1 onTextChange = (Function1)this.onChange;
                boolean enabled = this.enabled;
                Function1 onSubmit = (Function1)this.target;
                Function0 onAction = (Function0)this.onAction;
                Function0 onDismiss = (Function0)this.modifier;
                InputFields.InputField(text, onTextChange, enabled, onSubmit, onAction, onDismiss, composer, updated);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer)composerObject;
                int updated = ComposerUtils.updateFlags(this.changed | 1);
                // Passes the slots straight through in Panel's parameter order: modifier, state,
                // enabled, provider, start content, end content.
                PanelComposables.Panel((Modifier)this.modifier, (PanelState)this.target, this.enabled, (ViewModelProvider)this.label, (Function3)this.onChange, (Function3)this.onAction, composer, updated);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer)composerObject;
                HighlightsState highlightsState = (HighlightsState)this.target;
                boolean enabled = this.enabled;
                Function1 onChange = (Function1)this.onChange;
                Function0 onAction = (Function0)this.onAction;
                Function0 onDismiss = (Function0)this.label;
                Modifier modifier = (Modifier)this.modifier;
                int updated = ComposerUtils.updateFlags(this.changed | 1);
                MiscUtilsKt.TabContentHeightMeasurer(highlightsState, enabled, onChange, onAction, onDismiss, modifier, composer, updated);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer)composerObject;
                LayoutResolver layoutResolver = (LayoutResolver)this.target;
                ChatEventHandler chatEventHandler = (ChatEventHandler)this.label;
                boolean enabled = this.enabled;
                AppScope appScope = (AppScope)this.onChange;
                PaddingValues paddingValues = (PaddingValues)this.onAction;
                Modifier modifier = (Modifier)this.modifier;
                int updated = ComposerUtils.updateFlags(this.changed | 1);
                ChatHelpers.ChatInputComponent(layoutResolver, chatEventHandler, enabled, appScope, paddingValues, modifier, composer, updated);
                return Unit.INSTANCE;
            }
            case 7: {
                boolean enabled = this.enabled;
                String label = (String)this.label;
                Icon icon = (Icon)this.target;
                Function0 onClick = (Function0)this.onAction;
                DorvoTraState dorvoTraState = (DorvoTraState)this.onChange;
                Modifier modifier = (Modifier)this.modifier;
                int updated = ComposerUtils.updateFlags(this.changed | 1);
                GrokHelpers.ChipButton(enabled, label, icon, onClick, dorvoTraState, modifier, (Composer)composerObject, updated);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer)composerObject;
                int updated = ComposerUtils.updateFlags(this.changed | 1);
                boolean enabled = this.enabled;
                Function3 content = (Function3)this.onAction;
                ((TopBarActions)this.target).showTopAppBar((FlowLayoutScope)this.label, (CardList)this.onChange, (Modifier)this.modifier, enabled, content, composer, updated);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)composerObject;
                String label = (String)this.label;
                boolean enabled = this.enabled;
                ActionRequirementUiState actionRequirementUiState = (ActionRequirementUiState)this.target;
                Modifier modifier = (Modifier)this.modifier;
                Function3 content = (Function3)this.onChange;
                Function0 onAction = (Function0)this.onAction;
                int updated = ComposerUtils.updateFlags(this.changed | 1);
                OpeningHoursFormat.Content(label, enabled, actionRequirementUiState, modifier, content, onAction, composer, updated);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)composerObject;
                ChildPageLoaded childPageLoaded = (ChildPageLoaded)this.target;
                boolean enabled = this.enabled;
                Function0 onAction = (Function0)this.onAction;
                Function1 onChange = (Function1)this.onChange;
                Function1 onSelect = (Function1)this.label;
                Modifier modifier = (Modifier)this.modifier;
                int updated = ComposerUtils.updateFlags(this.changed | 1);
                ComposeHelpers.showDropdownMenu(childPageLoaded, enabled, onAction, onChange, onSelect, modifier, composer, updated);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)composerObject;
                boolean enabled = this.enabled;
                Function0 onConfirm = (Function0)this.onAction;
                Function0 onDismiss = (Function0)this.target;
                Function0 onShare = (Function0)this.label;
                Modifier modifier = (Modifier)this.modifier;
                ComposableLambda composableLambda = (ComposableLambda)this.onChange;
                int updated = ComposerUtils.updateFlags(this.changed | 1);
                ComposeRenderers.renderShareDialog(enabled, onConfirm, onDismiss, onShare, modifier, composableLambda, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerObject;
                MediaSession mediaSession = (MediaSession)this.target;
                boolean enabled = this.enabled;
                OffsetValue offsetValue = (OffsetValue)this.modifier;
                Function2 content = (Function2)this.label;
                Function0 onAction = (Function0)this.onAction;
                Function1 onChange = (Function1)this.onChange;
                int updated = ComposerUtils.updateFlags(this.changed | 1);
                UiComponents.CameraPreviewContent(mediaSession, enabled, offsetValue, content, onAction, onChange, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                ChatApi chatApi = (ChatApi)this.target;
                boolean enabled = this.enabled;
                Modifier modifier = (Modifier)this.modifier;
                String label = (String)this.label;
                Function1 onChange = (Function1)this.onChange;
                Function0 onAction = (Function0)this.onAction;
                int updated = ComposerUtils.updateFlags(this.changed | 1);
                UiComponents.ImageCardContent(chatApi, enabled, modifier, label, onChange, onAction, (Composer)composerObject, updated);
                return Unit.INSTANCE;
            }
            // No statements: variant 0 drops out of the switch and runs the ImageCard call after
            // it.
            case 0: 
        }
        Composer composer = (Composer)composerObject;
        int updated = ComposerUtils.updateFlags(this.changed | 1);
        Function1 onChange = (Function1)this.onChange;
        Function0 onAction = (Function0)this.onAction;
        // Reads the first constructor's layout: a Labeled target, a Modifier, a String label, a
        // Function1 onChange and a Function0 onAction.
        UiComponents.ImageCard((Labeled)this.target, this.enabled, (Modifier)this.modifier, (String)this.label, onChange, onAction, composer, updated);
        return Unit.INSTANCE;
    }
}
