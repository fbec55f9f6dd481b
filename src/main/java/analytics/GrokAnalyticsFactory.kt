package analytics

import android.content.Context
import app.analytics.GrokAnalytics
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The graph's factory of the app's [GrokAnalytics], which records to the analytics service of the
 * app's context. The other providers are the analytics' collaborators in the graph (scope, active
 * conversation, credentials, feature flags, config, IO context); the events recorded here need
 * only the context.
 */
class GrokAnalyticsFactory(
    private val scope: gg.a_2,
    private val context: gg.a_2,
    private val activeConversation: gg.a_2,
    private val credentials: gg.a_2,
    private val featureFlags: gg.a_2,
    private val featureConfig: gg.a_2,
    private val ioContext: gg.a_2,
) : nf.c_2 {
    override fun get(): GrokAnalytics = GrokAnalytics(FirebaseAnalytics.getInstance(context.get() as Context))
}
