package app.content

import app.feedback.FeatureConfigRepository

/** The remote configuration as the user's graph reads it: the feature flags and entries of [feat]. */
class RemoteConfigRepository(val feat: FeatureConfigRepository)
