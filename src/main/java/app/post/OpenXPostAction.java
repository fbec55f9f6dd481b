/*
 * Opens a highlighted post's status page in whichever app handles a view intent, after recording a
 * tap analytics event. Each kind value runs the same two steps in the same order. First it tracks
 * the event with default extras. Then it builds the page URL from the post's username and id and
 * starts the activity from the captured context.
 */
package app.post;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.highlights.HighlightsPost;
import app.feedback.AnalyticsEvent;
import app.feedback.FeedbackReporter;
import support.ComposeErrors;

public final class OpenXPostAction implements Function0 {
    /**
     * Set by the constructor; invoke behaves the same for 0, 1 and any other value.
     */
    public final int kind;

    public final FeedbackReporter tracker;
    public final HighlightsPost post;
    public final Context context;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Tracking comes first, so the event is already recorded if building the URL or
                // starting the activity then throws.
                FeedbackReporter.trackEventDefaults(this.tracker, AnalyticsEvent.HIGHLIGHTS_XPOST_TAPPED, null, null, 6);
                HighlightsPost sourcePost = this.post;
                // The URL is the site prefix, then the username, a status segment and the post id,
                // appended in that order. For username u and id 42 it ends in u/status/42.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ComposeErrors.concat("https://x.com/", sourcePost.getUsername(), "/status/").append(sourcePost.getPostId()).toString())));
                return Unit.INSTANCE;
            }
            case 1: {
                FeedbackReporter.trackEventDefaults(this.tracker, AnalyticsEvent.HIGHLIGHTS_XPOST_TAPPED, null, null, 6);
                HighlightsPost sourcePost = this.post;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ComposeErrors.concat("https://x.com/", sourcePost.getUsername(), "/status/").append(sourcePost.getPostId()).toString())));
                return Unit.INSTANCE;
            }
            default: {
                FeedbackReporter.trackEventDefaults(this.tracker, AnalyticsEvent.HIGHLIGHTS_XPOST_TAPPED, null, null, 6);
                HighlightsPost sourcePost = this.post;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ComposeErrors.concat("https://x.com/", sourcePost.getUsername(), "/status/").append(sourcePost.getPostId()).toString())));
                return Unit.INSTANCE;
            }
        }
    }

    public OpenXPostAction(FeedbackReporter feedbackReporter, HighlightsPost sourcePost, Context context, int i) {
        this.kind = i;
        this.tracker = feedbackReporter;
        this.post = sourcePost;
        this.context = context;
    }
}
