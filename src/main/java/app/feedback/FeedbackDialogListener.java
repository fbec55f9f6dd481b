/*
 * Writes one info-level log line to each sink returned for Info when a dialog button is clicked.
 * Kind 0 logs that the user gave no feedback, and any other kind logs a cancellation.
 */
package app.feedback;

import android.content.DialogInterface;

import java.util.LinkedHashMap;

public final class FeedbackDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public FeedbackDialogListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                LinkedHashMap linkedHashMap = logging.Logger2.registry;
                Iterable<logging.LogSink> sinks = logging.Logger2.sinksFor(logging.LogLevel.Info);
                // With a null sink list, the click logs nothing.
                if (sinks != null) {
                    for (logging.LogSink sink : sinks) {
                        sink.log(null, null, "UserSatisfaction: User No feedback");
                    }
                    return;
                }
                return;
            default:
                LinkedHashMap linkedHashMap2 = logging.Logger2.registry;
                Iterable<logging.LogSink> sinks2 = logging.Logger2.sinksFor(logging.LogLevel.Info);
                if (sinks2 != null) {
                    for (logging.LogSink sink2 : sinks2) {
                        sink2.log(null, null, "UserSatisfaction: Feedback dialog canceled");
                    }
                    return;
                }
                return;
        }
    }
}
