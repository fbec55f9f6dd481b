package app.agegating

import app.feedback.FeatureConfigRepository
import chatdata.ChatDataProvider

/**
 * The user graph's content settings: the user's stored settings with their age status and the
 * remote config that gates mature content. No screen in the build reads them yet.
 */
class AgeGatingManager(
    val settings: ChatDataProvider,
    val ageGatingRepository: AgeGatingRepository,
    val featureConfig: FeatureConfigRepository,
)
