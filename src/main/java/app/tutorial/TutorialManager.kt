package app.tutorial

import app.core2.CredentialStore
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.util.Toolkit
import kotlin.coroutines.CoroutineContext

/** Shows the signed-in user the tutorial's tips that [tutorialConfig] makes due, once each ([tutorialDataStore]). */
class TutorialManager(
    val featureConfigRepository: FeatureConfigRepository,
    val credentials: CredentialStore,
    val tutorialDataStore: TutorialDataStore,
    val tutorialConfig: TutorialConfig,
    val clock: Toolkit,
    val analytics: FeedbackReporter,
    val context: CoroutineContext,
)
