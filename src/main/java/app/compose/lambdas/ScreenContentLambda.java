/*
 * Packs the arguments of one of fourteen composable calls into a Kotlin Function2, so that a call
 * can be replayed later with a Composer. Each constructor fixes kind or takes it from the caller,
 * then spreads its arguments across five Object slots whose meaning changes with kind. For every
 * kind, invoke casts the slots back and passes them in the same order the constructor received
 * them. Kinds 0 to 2 and the default branch run the stored flags through
 * ComposerUtils.updateChangedFlags and return Unit.INSTANCE. Kinds 3 to 12 pass the stored ints
 * unchanged, add the second invoke argument as an int, and return the callee's result.
 */
package app.compose.lambdas;

import app.barchart.BoxScope;

import app.feed.CaldaZaMenuConfig;

import graphics.OutlineFactory;

import androidx.lifecycle.F_2;

import app.compose.ui2.ComposeUiHelpers;

import app.ui.compose2.ComposeRenderers;

import sheets.SheetRenderer;

import androidx.compose.ui.Modifier;

import messages.MessageStyle;

import ui.icons.Icon;

import navigation.HelpCenterNavigator;

import androidx.compose.runtime.Composer;

import runtime.ComposerUtils;

import caldaza.CaldaZaMenu;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.states.InputTypeState;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.ui.component.IntercomButton;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambdas; {@code kind} selects the composable called from {@link #invoke}.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 12 each map to one call, and every other value, including
     * 13, falls through to the CaldaZaMenu.render branch.
     */
    public final int kind;
    /**
     * Holds a Modifier for most kinds, but an F_2 for kind 2, a Function0 for kind 8 and a
     * Function1 for kind 10.
     */
    public final Object composer;
    /**
     * Holds the main model for most kinds: BoxScope for 0, MessageStyle for 1, a view model for 7
     * and 8, SurveyState for 9 and 10, and CaldaZaMenuConfig for 13. For kind 5, however, it holds
     * the onDone Function0.
     */
    public final Object model;
    /**
     * Holds a String for kinds 0, 1, 4, 6, 7 and 12, an Answer for 11, and a callback for 3, 5, 8,
     * 9, 10 and 13. Kind 2 passes it on untyped.
     */
    public final Object value;
    /**
     * Usually holds a callback, but it holds an Icon for kind 1, a Long for kind 6 and a List for
     * kind 7.
     */
    public final Object handler;
    /**
     * Holds a Boolean for kind 2, an Integer for kind 12, a String for kinds 0, 4 and 6, an
     * OutlineFactory for 1, an InputTypeState for 5 and a navigator for 7. Every other kind stores
     * a callback here.
     */
    public final Object extra;
    /**
     * For kinds 0 to 12 these are the changed flags. Kinds 0 to 2 run them through
     * updateChangedFlags, while kinds 3 to 12 pass them exactly as stored.
     */
    public final int changedBits;
    /**
     * Kinds 0 to 12 pass this on unchanged as their defaults; only the default branch runs it
     * through updateChangedFlags.
     */
    public final int defaultBits;

    // kind=11: DatePickerQuestionKt.d
    public ScreenContentLambda(Modifier modifier, SurveyData.Step.Question.DatePickerQuestionModel model, Answer answer,
                               Function1 onAnswer, Function2 signalAnswered, int changedBits, int defaultBits) {
        this.kind = 11;
        this.composer = modifier;
        this.model = model;
        this.value = answer;
        this.handler = onAnswer;
        // signalAnswered lands in extra, and case 11 casts extra back to Function2.
        this.extra = signalAnswered;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // kind=3: ReactionsComponentKt.a, kind=12: IntercomButtonKt.b
    public ScreenContentLambda(Modifier modifier, Object model, Object value, Object extra, Function0 handler,
                               int changedBits, int defaultBits, int kind) {
        // kind is stored without a check, and invoke casts the slots according to whatever value
        // arrives, so callers must pass 3 or 12. Any value above 12 would send these slots to the
        // CaldaZaMenu branch instead.
        this.kind = kind;
        this.composer = modifier;
        this.model = model;
        this.value = value;
        this.extra = extra;
        this.handler = handler;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // kind=5: MediaInputSheetContentKt.j
    public ScreenContentLambda(Modifier modifier, Function1 onValue, Function0 onDone, Function1 onNavigateToSection,
                               InputTypeState inputState, int changedBits, int defaultBits) {
        // The slots are shuffled: onValue goes to handler, onDone to model and onNavigateToSection
        // to value. Case 5 reads them back as handler, model, value, which restores this parameter
        // order.
        this.kind = 5;
        this.composer = modifier;
        this.handler = onValue;
        this.model = onDone;
        this.value = onNavigateToSection;
        this.extra = inputState;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // kind=0: ComposeRenderers.renderCodeBlock
    public ScreenContentLambda(BoxScope scope, String codeText, Function1 onSelect, Modifier modifier,
                               String contentDescription, int changedBits, int defaultBits) {
        // The BoxScope goes into model and the Modifier into composer, which matches the casts in
        // case 0.
        this.kind = 0;
        this.model = scope;
        this.value = codeText;
        this.handler = onSelect;
        this.composer = modifier;
        this.extra = contentDescription;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // kind=13: CaldaZaMenu.render; here the first int is a plain argument and the second holds the changed flags
    public ScreenContentLambda(CaldaZaMenuConfig config, Function1 onSelect, int index, Function1 onChange,
                               Function0 onDismiss, Modifier modifier, int changed) {
        // This call has no defaults argument, so both int fields are reused. For example, index 2
        // and changed 4 reach CaldaZaMenu.render as 2 and updateChangedFlags(5).
        this.kind = 13;
        this.model = config;
        this.handler = onSelect;
        this.changedBits = index;
        this.value = onChange;
        this.extra = onDismiss;
        this.composer = modifier;
        this.defaultBits = changed;
    }

    // kind=7: HelpCenterScreenKt.b
    public ScreenContentLambda(HelpCenterViewModel viewModel, HelpCenterNavigator navigator, String query,
                               List collections, Modifier modifier, int changedBits, int defaultBits) {
        this.kind = 7;
        this.model = viewModel;
        this.extra = navigator;
        // query is stored in value and collections in handler, and case 7 casts handler back to
        // List.
        this.value = query;
        this.handler = collections;
        this.composer = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // kind=9: SurveyComponentKt.f, kind=10: SurveyComponentKt.c
    public ScreenContentLambda(SurveyState surveyState, Function1 onTextAnswered, Function onAction,
                               Function1 onSurveyCompleted, Object modifierOrCallback, int changedBits, int defaultBits,
                               int kind) {
        // Kind 9 casts value and composer to Function1 and Modifier, while kind 10 casts them to
        // Function0 and Function1. The loose Function and Object parameter types let one
        // constructor hold both shapes.
        this.kind = kind;
        this.model = surveyState;
        this.handler = onTextAnswered;
        this.value = onAction;
        this.extra = onSurveyCompleted;
        this.composer = modifierOrCallback;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // kind=2: SheetRenderer.render, kind=8: InboxScreenKt.c
    public ScreenContentLambda(Object model, Object value, Object extra, Object composer, Function1 handler,
                               int changedBits, int defaultBits, int kind) {
        // For kind 2, extra must be a Boolean and composer an F_2. For kind 8, model must be an
        // InboxViewModel, and value, extra and composer must all be Function0 instances.
        this.kind = kind;
        this.model = model;
        this.value = value;
        this.extra = extra;
        this.composer = composer;
        this.handler = handler;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // kind=1: ComposeUiHelpers.renderTextSection
    public ScreenContentLambda(String sectionText, Modifier modifier, MessageStyle messageStyle,
                               OutlineFactory outlineFactory, Icon leadingIcon, int changedBits, int defaultBits) {
        this.kind = 1;
        this.value = sectionText;
        this.composer = modifier;
        this.model = messageStyle;
        this.extra = outlineFactory;
        // The leading Icon is kept in handler, a slot that the other kinds use for callbacks,
        // lists or a Long.
        this.handler = leadingIcon;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // kind=4: EmptyStateKt.b
    public ScreenContentLambda(String title, Modifier modifier, String description, Integer iconRes,
                               Function2 actionContent, int changedBits, int defaultBits) {
        this.kind = 4;
        this.value = title;
        this.composer = modifier;
        this.extra = description;
        // iconRes stays boxed: case 4 casts it back to Integer without unboxing, so a null value
        // reaches EmptyStateKt.b as null.
        this.model = iconRes;
        this.handler = actionContent;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // kind=6: MessageMetadataKt.c
    public ScreenContentLambda(List parts, String label, Modifier modifier, String trailing, Long count,
                               int changedBits, int defaultBits) {
        this.kind = 6;
        this.model = parts;
        this.value = label;
        this.composer = modifier;
        this.extra = trailing;
        // count is kept as a boxed Long in handler, and case 6 casts it back to Long, so null
        // passes through without unboxing.
        this.handler = count;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch requires the first argument to be a Composer. Only kinds 3 to 12 read the
        // second argument; they cast it to Integer and unbox it, so a null there throws
        // NullPointerException.
        switch (kind) {
            case 0: {
                Composer c = (Composer) composer;
                // Bit 0 is set before updateChangedFlags, so stored flags of 8 become 9, and kinds
                // 1 and 2 below do the same.
                int updatedChangedFlag = ComposerUtils.updateChangedFlags(changedBits | 1);
                int defaults = defaultBits;
                ComposeRenderers.renderCodeBlock((BoxScope) this.model, (String) this.value, (Function1) this.handler, (Modifier) this.composer, (String) this.extra, c, updatedChangedFlag, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) composer;
                int updatedChangedFlag = ComposerUtils.updateChangedFlags(changedBits | 1);
                int defaults = defaultBits;
                ComposeUiHelpers.renderTextSection((String) this.value, (Modifier) this.composer, (MessageStyle) this.model, (OutlineFactory) this.extra, (Icon) this.handler, c, updatedChangedFlag, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer c = (Composer) composer;
                int updatedChangedFlag = ComposerUtils.updateChangedFlags(changedBits | 1);
                int defaults = defaultBits;
                // extra is cast to Boolean and composer to F_2, so any other stored type fails
                // here with a ClassCastException.
                SheetRenderer.render(this.model, this.value, (Boolean) this.extra, (F_2) this.composer, (Function1) this.handler, c, updatedChangedFlag, defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer c = (Composer) composer;
                // From here through case 12, the Composer and this int follow the two stored ints.
                // Each of these cases returns the callee's result rather than Unit.INSTANCE.
                int changedValue = (Integer) changed;
                return ReactionsComponentKt.a((Modifier) this.composer, (ArticleViewState.ReactionState) this.model, (Function0) this.value, (Function0) this.extra, (Function0) this.handler, changedBits, defaultBits, c, changedValue);
            }
            case 4: {
                Composer c = (Composer) composer;
                int changedValue = (Integer) changed;
                return EmptyStateKt.b((String) this.value, (Modifier) this.composer, (String) this.extra, (Integer) this.model, (Function2) this.handler, changedBits, defaultBits, c, changedValue);
            }
            case 5: {
                Composer c = (Composer) composer;
                int changedValue = (Integer) changed;
                return MediaInputSheetContentKt.j((Modifier) this.composer, (Function1) this.handler, (Function0) this.model, (Function1) this.value, (InputTypeState) this.extra, changedBits, defaultBits, c, changedValue);
            }
            case 6: {
                Composer c = (Composer) composer;
                int changedValue = (Integer) changed;
                return MessageMetadataKt.c((List) this.model, (String) this.value, (Modifier) this.composer, (String) this.extra, (Long) this.handler, changedBits, defaultBits, c, changedValue);
            }
            case 7: {
                Composer c = (Composer) composer;
                int changedValue = (Integer) changed;
                return HelpCenterScreenKt.b((HelpCenterViewModel) this.model, (HelpCenterNavigator) this.extra, (String) this.value, (List) this.handler, (Modifier) this.composer, changedBits, defaultBits, c, changedValue);
            }
            case 8: {
                Composer c = (Composer) composer;
                int changedValue = (Integer) changed;
                return InboxScreenKt.c((InboxViewModel) this.model, (Function0) this.value, (Function0) this.extra, (Function0) this.composer, (Function1) this.handler, changedBits, defaultBits, c, changedValue);
            }
            case 9: {
                Composer c = (Composer) composer;
                int changedValue = (Integer) changed;
                // Kind 9 needs a model that is a SurveyState.Content, whereas kind 10 below
                // accepts any SurveyState.
                return SurveyComponentKt.f((SurveyState.Content) this.model, (Function1) this.handler, (Function1) this.value, (Function1) this.extra, (Modifier) this.composer, changedBits, defaultBits, c, changedValue);
            }
            case 10: {
                Composer c = (Composer) composer;
                int changedValue = (Integer) changed;
                return SurveyComponentKt.c((SurveyState) this.model, (Function1) this.handler, (Function0) this.value, (Function1) this.extra, (Function1) this.composer, changedBits, defaultBits, c, changedValue);
            }
            case 11: {
                Composer c = (Composer) composer;
                int changedValue = (Integer) changed;
                return DatePickerQuestionKt.d((Modifier) this.composer, (SurveyData.Step.Question.DatePickerQuestionModel) this.model, (Answer) this.value, (Function1) this.handler, (Function2) this.extra, changedBits, defaultBits, c, changedValue);
            }
            case 12: {
                Composer c = (Composer) composer;
                int changedValue = (Integer) changed;
                // extra is cast to Integer without unboxing, so a null stored there reaches the
                // call as null.
                return IntercomButtonKt.b((Modifier) this.composer, (IntercomButton.Style) this.model, (String) this.value, (Integer) this.extra, (Function0) this.handler, changedBits, defaultBits, c, changedValue);
            }
            default: {
                Composer c = (Composer) composer;
                // This branch is reached for kind 13 and for any value not matched above. The
                // flags come from defaultBits because changedBits carries the plain index here.
                int updatedChangedFlag = ComposerUtils.updateChangedFlags(defaultBits | 1);
                CaldaZaMenu.render((CaldaZaMenuConfig) this.model, (Function1) this.handler, changedBits, (Function1) this.value, (Function0) this.extra, (Modifier) this.composer, c, updatedChangedFlag);
                return Unit.INSTANCE;
            }
        }
    }
}
