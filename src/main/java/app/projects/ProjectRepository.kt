package app.projects

import app.feedback.FeatureConfigRepository

/** The user's projects, as the feature configuration enables them. */
class ProjectRepository(private val featureConfig: FeatureConfigRepository)
