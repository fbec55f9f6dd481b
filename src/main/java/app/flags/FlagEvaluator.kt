package app.flags

import app.feedback.FeatureConfigRepository

/** Evaluates feature flags of the feature configuration. */
class FlagEvaluator(private val featureConfig: FeatureConfigRepository) {
    /**
     * The flags the conversation history screen reads (the pinned chats flag), read from the
     * feature configuration each time the flow is collected.
     */
    val flagUpdates: kotlinx.coroutines.flow.Flow<Boolean> = kotlinx.coroutines.flow.flow {
        emit(featureConfig.isEnabled(app.feedback.FeatureFlag.ANDROID_PINNED_CHATS_ENABLED))
    }
}
