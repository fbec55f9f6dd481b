package app.flags

import app.feedback.FeatureConfigRepository

/** Evaluates feature flags of the feature configuration. */
class FlagEvaluator(private val featureConfig: FeatureConfigRepository)
