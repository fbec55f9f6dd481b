/*
 * Packs three different composable bodies behind one two-argument function, chosen by a kind value
 * that each constructor sets. Kind 0 renders a toggle row whose show and hide callbacks are
 * remembered across recompositions. Kind 1 renders an animated sheet around generated sheet
 * content. Kind 2 provides composition-local values around two optional Function2 slots and an
 * always-present main slot. The shared fields hold different types per kind, and each branch casts
 * them back to what its own constructor stored.
 */
package app.feed.ui;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.ui.ComposeUtilsKt;
import app.conversation.SwitchAction;
import app.ui6.ActionRetrier;
import app.ui6.ContentVariants;
import app.ui6.SpringSpecFactory;
import age.verification.ui.ComposeLambda;
import app.barchart.ComposeScreenLambda;
import app.barchart.ContentLambda2;
import sheet.ExtraInfo;
import support.ComposeErrors;

import composable.ComposableLambda;
import composable.ComposableLambdas;
import state.ChoiceQuestionState;
import deflate.Modifier;

import runtime.ComposableFunction;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.CompositionLocal;
import runtime.EmptyMarker;

public final class ComposableContent implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke treats 2 as its default branch.
     */
    public final int kind;

    public final boolean visible;
    /**
     * These are untyped slots whose types depend on kind. header is a Function1, Modifier or
     * Function2. title is a String, String or ContentVariants. extra is a ChoiceQuestionState,
     * ExtraInfo or Function2. content is a Function0, Function0 or ComposableLambda.
     */
    public final Object header;
    public final Function content;
    public final Object title;
    public final Object extra;

    /**
     * In kind 0, the select callback, title and question state key the remembered show callback,
     * and the Function0 becomes the hide callback.
     */
    public ComposableContent(boolean z, Function1 function1, String str, ChoiceQuestionState choiceQuestionState, Function0 function0) {
        this.kind = 0;
        this.visible = z;
        this.header = function1;
        this.title = str;
        this.extra = choiceQuestionState;
        this.content = function0;
    }

    /**
     * In kind 1, header holds the sheet modifier and content the Function0 handed to
     * AnimatedSheet, while extra and title build the sheet content.
     */
    public ComposableContent(Function0 function0, Modifier modifier, boolean z, ExtraInfo extraInfo, String str) {
        this.kind = 1;
        this.content = function0;
        this.header = modifier;
        this.visible = z;
        this.extra = extraInfo;
        this.title = str;
    }

    /**
     * In kind 2, header and extra hold the first and second optional Function2 slots, title holds
     * the ContentVariants, and content holds the main composable lambda.
     */
    public ComposableContent(Function2 function2, ContentVariants contentVariants, boolean z, Function2 function22, ComposableLambda composableLambda) {
        this.kind = 2;
        this.header = function2;
        this.title = contentVariants;
        this.visible = z;
        this.extra = function22;
        this.content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ComposerImpl skippingComposer;
                // The group is skipped only when the low two bits of the flags equal 2 and the
                // composer reports it is skipping. Values such as 0, 1 or 3 always recompose, and
                // isSkipping is not consulted for them.
                if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).isSkipping()) {
                    skippingComposer.skipCurrentGroup();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startGroup(-1746271574);
                    Function1 onSelect = (Function1) this.header;
                    // The show callback is rebuilt when changed reports a new select callback or
                    // title, when changedInstance reports a new question state, or when the slot
                    // still holds the EMPTY marker. Otherwise the remembered SwitchAction is
                    // reused. The non-short-circuit | makes every check run on every pass.
                    boolean invalid = composerImpl.changed(onSelect);
                    String titleText = (String) this.title;
                    invalid = invalid | composerImpl.changed(titleText);
                    ChoiceQuestionState questionState = (ChoiceQuestionState) this.extra;
                    invalid = invalid | composerImpl.changedInstance(questionState);
                    Object remembered = composerImpl.rememberedValue();
                    EmptyMarker empty = ComposerConstants.EMPTY;
                    if (invalid || remembered == empty) {
                        remembered = new SwitchAction(onSelect, titleText, questionState, 26);
                        composerImpl.updateRemembered(remembered);
                    }
                    Function0 showSmartReplySettings = (Function0) remembered;
                    composerImpl.endGroup(false);
                    composerImpl.startGroup(5004770);
                    Function0 onHide = (Function0) this.content;
                    // The hide callback follows the same rule with the Function0 as its only key,
                    // inside its own group so its remembered slot stays separate from the show
                    // callback's.
                    boolean invalid2 = composerImpl.changed(onHide);
                    Object remembered2 = composerImpl.rememberedValue();
                    if (invalid2 || remembered2 == empty) {
                        remembered2 = new io.intercom.android.sdk.ui.component.c_2(8, onHide);
                        composerImpl.updateRemembered(remembered2);
                    }
                    Function0 hideSmartReplySettings = (Function0) remembered2;
                    composerImpl.endGroup(false);
                    ComposeUtilsKt.ToggleRow(this.visible, showSmartReplySettings, hideSmartReplySettings, composerImpl, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int dirty = ((Number) changed).intValue();
                // The flags 2 give shouldCompose false, while 0, 1 or 3 give true. shouldRecompose
                // also receives bit 0 and makes the final choice; when it declines, the group is
                // skipped.
                boolean shouldCompose = (dirty & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRecompose(dirty & 1, shouldCompose)) {
                    ExtraInfo extraInfo = (ExtraInfo) this.extra;
                    String titleText = (String) this.title;
                    // The sheet content is a keyed composable lambda over the extra info and
                    // title. AnimatedSheet receives the header field as its modifier, then the
                    // Function0, that lambda and visible as its last argument.
                    ComposableLambda sheetContent = ComposableLambdas.ComposableLambda(-1301085432, new ComposeLambda(21, extraInfo, titleText), composerImpl);
                    Function0 function0 = (Function0) this.content;
                    SpringSpecFactory.AnimatedSheet(1572864, 56, (Modifier) this.header, null, null, function0, sheetContent, null, composerImpl, this.visible);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int dirty = ((Number) changed).intValue();
                boolean shouldCompose = (dirty & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRecompose(dirty & 1, shouldCompose)) {
                    // visible chooses which ContentVariants values are provided to the local. It
                    // uses b, a and c when true, and e, d and f when false, for the first optional
                    // slot, the main slot and the second optional slot in that order.
                    boolean z = this.visible;
                    ContentVariants contentVariants = (ContentVariants) this.title;
                    Function2 function22 = (Function2) this.header;
                    // The first slot is composed only when its function is non-null. The else
                    // branch still opens and closes an empty group under its own key, so both
                    // outcomes leave a group at this position.
                    if (function22 != null) {
                        composerImpl.startGroup(-864613220);
                        CompositionLocal localContent = ActionRetrier.localContent;
                        ComposerUtils.provideValues(ComposeErrors.provides(z ? contentVariants.b : contentVariants.e, localContent), ComposableLambdas.ComposableLambda(1241781204, new ContentLambda2(20, function22), composerImpl), composerImpl, 56);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(-864293207);
                        composerImpl.endGroup(false);
                    }
                    CompositionLocal localContent2 = ActionRetrier.localContent;
                    ComposableFunction providedValue = ComposeErrors.provides(z ? contentVariants.a : contentVariants.d, localContent2);
                    ComposableLambda composableLambda = (ComposableLambda) this.content;
                    Function2 function23 = (Function2) this.extra;
                    // The main slot is always composed, and ComposeScreenLambda receives both
                    // possibly null Function2 values along with the content lambda.
                    ComposerUtils.provideValues(providedValue, ComposableLambdas.ComposableLambda(-893579015, new ComposeScreenLambda(function22, function23, composableLambda, 10), composerImpl), composerImpl, 56);
                    // The second optional slot mirrors the first: it is provided when extra is
                    // non-null and is otherwise an empty group with its own key.
                    if (function23 != null) {
                        composerImpl.startGroup(-863394951);
                        ComposerUtils.provideValues(ComposeErrors.provides(z ? contentVariants.c : contentVariants.f, localContent2), ComposableLambdas.ComposableLambda(-782441013, new ContentLambda2(21, function23), composerImpl), composerImpl, 56);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(-863072055);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
