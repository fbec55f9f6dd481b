/*
 * Replays one of three composables that take a text and a click callback, chosen by kind. Kind 0
 * shows a username, kind 1 calls FileUploadProgressComponentKt.b and returns its result, and any
 * other kind shows an ActionChip.
 */
package app.layout.attribution;

import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadProgressComponentKt;

import androidx.compose.runtime.Composer;

import app.ui.common3.ComposeHelpers;
import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z4.k_2;

public final class FileUploadContent implements Function2 {

    public final int kind;

    public final String text;

    public final Function0 onClick;

    public final int changed;

    /**
     * The constructor's third argument is changed and its fourth is kind, so the argument order
     * differs from the field order.
     */
    public FileUploadContent(String str, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer realComposer = (Composer) obj;
        Integer changedFlags = (Integer) obj2;
        switch (this.kind) {
            case 0:
                ((Number) changedFlags).intValue();
                int m = k_2.z(this.changed | 1);
                ComposeHelpers.showUsername(this.text, this.onClick, realComposer, m);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 differs from the others: it forwards the caller's flag value unmodified
                // and passes changed as a separate argument, without adding the low bit.
                int intValue = changedFlags.intValue();
                Function0 onConfirm = this.onClick;
                int i = this.changed;
                return FileUploadProgressComponentKt.b(this.text, onConfirm, i, realComposer, intValue);
            default:
                ((Number) changedFlags).intValue();
                int m2 = k_2.z(this.changed | 1);
                AppUtils.ActionChip(this.text, this.onClick, realComposer, m2);
                return Unit.INSTANCE;
        }
    }
}
