/*
 * Packs the arguments of one of six composable calls into one Function2 whose invoke takes a
 * Composer and a changed value and repeats the chosen call. Each constructor fixes variant to its
 * own number from 0 to 5 and stores its parameters in shared untyped slots, whose meaning depends
 * on the variant. invoke switches on variant and casts each slot back to the type its constructor
 * stored, so each constructor's slot layout must match its case. Variants 0 to 3 recompute flags
 * and return Unit; 4 and 5 pass the raw changed value on and return the callee's result.
 */
package app.media;

import app.chat.util.TabRowHelpers;
import app.compose.composable.ComposableLambda;
import app.compose.util.ComposeUtilsKt;
import app.conversation.ConversationComponent;
import app.media.ui.ComposeHelpers;
import app.painter.PainterResult;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.layout.PaddingValues;
import app.ui.modifier.Modifier;
import app.ui.modifier.RowStyle;
import app.ui.tabs.DorvoTraState;

import io.intercom.android.sdk.m5.conversation.ui.components.row.BottomMetadata;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.ui.component.PermissionDeniedDialogKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class DispatchLambda implements Function2 {

    // Selects which composable is restarted by invoke.
    public final int variant;
    /**
     * Holds the first int parameter of every constructor. Variants 0 to 2 turn it into the changed
     * flags, while variant 3 passes it as the first argument of TabRowContent.
     */
    public final int leadingInt;
    /**
     * Untyped slots reused by every constructor. For example, detail holds a Function3 for variant
     * 3, a title Function2 for variant 2 and a String label for variant 0.
     */
    public final Object subject;
    public final Object detail;
    public final Object startSlot;
    public final Object middleSlot;
    public final Modifier modifier;
    public final Object endSlot;
    public final Function callback;
    /**
     * Paired with leadingInt. Variants 0 to 2 forward it as the defaults argument, variant 3
     * derives its changed flags from it, and variants 4 and 5 pass it on unchanged.
     */
    public final int trailingInt;

    public DispatchLambda(int leadingInt, Iterable items, Function3 function3, Function2 function2, DorvoTraState state, Modifier modifier, Function3 extraFunction3, Function5 function5, int trailingInt) {
        this.variant = 3;
        this.leadingInt = leadingInt;
        this.subject = items;
        this.detail = function3;
        this.startSlot = function2;
        this.middleSlot = state;
        this.modifier = modifier;
        this.endSlot = extraFunction3;
        this.callback = function5;
        this.trailingInt = trailingInt;
    }

    public DispatchLambda(ComposableLambda composableLambda, Modifier modifier, Function2 titleContent, Function2 textContent, Function2 confirmContent, Function2 dismissContent, Function0 onDismiss, int leadingInt, int trailingInt) {
        this.variant = 2;
        this.subject = composableLambda;
        this.modifier = modifier;
        this.detail = titleContent;
        this.startSlot = textContent;
        this.middleSlot = confirmContent;
        this.endSlot = dismissContent;
        this.callback = onDismiss;
        this.leadingInt = leadingInt;
        this.trailingInt = trailingInt;
    }

    /**
     * Variant 5 puts onConfirm in callback and onDismiss in endSlot, and the default case passes
     * them in that same order.
     */
    public DispatchLambda(Modifier modifier, String title, String message, String buttonText, Integer iconRes, Function0 onConfirm, Function0 onDismiss, int leadingInt, int trailingInt) {
        this.variant = 5;
        this.modifier = modifier;
        this.subject = title;
        this.detail = message;
        this.startSlot = buttonText;
        this.middleSlot = iconRes;
        this.callback = onConfirm;
        this.endSlot = onDismiss;
        this.leadingInt = leadingInt;
        this.trailingInt = trailingInt;
    }

    /**
     * Variant 4 keeps onClick in callback and content in endSlot; case 4 casts them back as
     * Function0 and Function5.
     */
    public DispatchLambda(Part part, Modifier modifier, BottomMetadata metadata, RowStyle rowStyle, PaddingValues paddingValues, Function0 onClick, Function5 content, int leadingInt, int trailingInt) {
        this.variant = 4;
        this.subject = part;
        this.modifier = modifier;
        this.detail = metadata;
        this.startSlot = rowStyle;
        this.middleSlot = paddingValues;
        this.callback = onClick;
        this.endSlot = content;
        this.leadingInt = leadingInt;
        this.trailingInt = trailingInt;
    }

    /**
     * Variant 1 stores value in detail and label in subject, the reverse of variant 0, and case 1
     * reads them back the same reversed way.
     */
    public DispatchLambda(Object value, Modifier modifier, PainterResult painter, PainterResult secondPainter, ConversationComponent component, String label, Function0 onClick, int leadingInt, int trailingInt) {
        this.variant = 1;
        this.detail = value;
        this.modifier = modifier;
        this.startSlot = painter;
        this.middleSlot = secondPainter;
        this.endSlot = component;
        this.subject = label;
        this.callback = onClick;
        this.leadingInt = leadingInt;
        this.trailingInt = trailingInt;
    }

    public DispatchLambda(String text, Modifier modifier, PainterResult painter, PainterResult secondPainter, ConversationComponent component, String label, Function0 onClick, int leadingInt, int trailingInt) {
        this.variant = 0;
        this.subject = text;
        this.modifier = modifier;
        this.startSlot = painter;
        this.middleSlot = secondPainter;
        this.endSlot = component;
        this.detail = label;
        this.callback = onClick;
        this.leadingInt = leadingInt;
        this.trailingInt = trailingInt;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // The lowest bit is set before updateChangedFlags, so a stored value of 2 is sent
                // as updateChangedFlags(3). The incoming changed value is unboxed but ignored.
                int updatedChanged = ComposerUtils.updateChangedFlags(this.leadingInt | 1);
                Function0 function0 = (Function0) this.callback;
                int defaults = this.trailingInt;
                ComposeHelpers.renderLabeledField((String) this.subject, this.modifier, (PainterResult) this.startSlot, (PainterResult) this.middleSlot, (ConversationComponent) this.endSlot, (String) this.detail, function0, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerUtils.updateChangedFlags(this.leadingInt | 1);
                Function0 function0 = (Function0) this.callback;
                int defaults = this.trailingInt;
                ComposeHelpers.renderInputField(this.detail, this.modifier, (PainterResult) this.startSlot, (PainterResult) this.middleSlot, (ConversationComponent) this.endSlot, (String) this.subject, function0, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerUtils.updateChangedFlags(this.leadingInt | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.subject;
                Function0 function0 = (Function0) this.callback;
                int defaults = this.trailingInt;
                // The four Function2 slots go out in constructor order (title, text, confirm,
                // dismiss), with onDismiss last.
                ComposeUtilsKt.showAlertDialog(composableLambda, this.modifier, (Function2) this.detail, (Function2) this.startSlot, (Function2) this.middleSlot, (Function2) this.endSlot, function0, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Here the flags come from trailingInt rather than leadingInt, matching the
                // constructor that takes the flag word as its last int.
                int updatedChanged = ComposerUtils.updateChangedFlags(this.trailingInt | 1);
                Function3 function3 = (Function3) this.detail;
                DorvoTraState state = (DorvoTraState) this.middleSlot;
                Function3 extraFunction3 = (Function3) this.endSlot;
                Function5 function5 = (Function5) this.callback;
                TabRowHelpers.TabRowContent(this.leadingInt, (Iterable) this.subject, function3, (Function2) this.startSlot, state, this.modifier, extraFunction3, function5, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                // Variants 4 and 5 skip the flag update. The incoming value is unboxed and handed
                // on with both stored ints, and whatever the callee returns is returned instead of
                // Unit.
                int changedValue = (Integer) changedObject;
                return ClickableMessageRowKt.a((Part) this.subject, this.modifier, (BottomMetadata) this.detail, (RowStyle) this.startSlot, (PaddingValues) this.middleSlot, (Function0) this.callback, (Function5) this.endSlot, this.leadingInt, this.trailingInt, composer, changedValue);
            }
            // Any variant outside 0 to 4 lands here, and only the variant 5 constructor produces
            // such a value.
            default: {
                Composer composer = (Composer) composerObject;
                int changedValue = (Integer) changedObject;
                return PermissionDeniedDialogKt.c(this.modifier, (String) this.subject, (String) this.detail, (String) this.startSlot, (Integer) this.middleSlot, (Function0) this.callback, (Function0) this.endSlot, this.leadingInt, this.trailingInt, composer, changedValue);
            }
        }
    }
}
