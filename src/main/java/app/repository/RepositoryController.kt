package app.repository

import app.core2.CredentialStore
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.ui.UiController
import kotlin.coroutines.CoroutineContext

/** The user's model selection: the models of [repository] that the signed-in user's plan and the flags allow. */
class RepositoryController(
    val repository: Repository,
    val uiController: UiController,
    val analytics: FeedbackReporter,
    val credentials: CredentialStore,
    val featureConfigRepository: FeatureConfigRepository,
    val context: CoroutineContext,
)
