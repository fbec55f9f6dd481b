package app.gates

import app.feedback.FeatureConfigRepository

/** The switch of a feature gated by the feature configuration. */
class FeatureSwitch(private val featureConfig: FeatureConfigRepository)
