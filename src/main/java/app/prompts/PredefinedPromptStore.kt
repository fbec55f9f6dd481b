package app.prompts

import app.feedback.FeatureConfigRepository

/** The predefined prompts offered to the user, as the feature configuration enables them. */
class PredefinedPromptStore(private val featureConfig: FeatureConfigRepository)
