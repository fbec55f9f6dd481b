/*
 * Callback that logs one startup notification-permission analytics event through the repository's
 * reporter. kind chooses the event: 0 for rationale shown, 1 for rationale accepted, and anything
 * else for settings opened.
 */
package app.permission;

import app.feedback.AnalyticsEvent;
import app.feedback.FeedbackReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionEventAction implements Function0 {

    public final int kind;

    public final ConversationRepository repository;

    public PermissionEventAction(ConversationRepository conversationRepository, int i) {
        this.kind = i;
        this.repository = conversationRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The reporter is read from the repository at call time. Every kind passes the
                // same two nulls and 6.
                FeedbackReporter.trackTypedEventWithDefaults(this.repository.reporter, AnalyticsEvent.STARTUP_NOTIFICATION_PERMISSION_RATIONALE_SHOWN, null, null, 6);
                return Unit.INSTANCE;
            case 1:
                FeedbackReporter.trackTypedEventWithDefaults(this.repository.reporter, AnalyticsEvent.STARTUP_NOTIFICATION_PERMISSION_RATIONALE_ACCEPTED, null, null, 6);
                return Unit.INSTANCE;
            default:
                FeedbackReporter.trackTypedEventWithDefaults(this.repository.reporter, AnalyticsEvent.STARTUP_NOTIFICATION_PERMISSION_SETTINGS_OPENED, null, null, 6);
                return Unit.INSTANCE;
        }
    }
}
