/*
 * Bundles the providers that ImagineViewModelFactory resolves when it builds an
 * ImageFeedComponent. Fields hold providers rather than instances, so nothing is resolved until
 * create calls get on each one, once per component. The factory casts each result to a concrete
 * type, so a provider that yields a different type fails only there, with ClassCastException.
 */
package app.imagine.feed

import app.connection.ProviderFactory
import app.content.TemplatesRepository
import app.controllers.ImageFeedControllerProvider
import app.core2.CredentialStore
import app.di.DependencyProvider
import app.feedback.FeedbackReporter
import app.flow.SelectionStore
import grok.media.GrokMediaContainerRepository
import app.grok.recentlydeleted.ServiceProvider
import app.logging.ImagineLoggingHelper
import app.media.actions.ServiceProvider as MediaServiceProvider
import app.media.like.SyncManager
import app.preferences.BooleanPreferenceDataStore
import app.session2.ImagineImageUploadRepository
import app.session2.SessionStateHolder
import app.tutorial.TutorialController
import app.ui.permissions.PermissionHelper
import app.video.work.VideoGenerationRepository
import kotlinx.coroutines.CoroutineScope

/**
 * mediaFeedRepository and publicFeedRepository share the ServiceProvider type, yet the factory
 * casts the first to MediaDataStore and the second to PublicFeedRepository, so swapping them
 * compiles but breaks at create.
 */
class ImagineDependencies(
  val imageGenWebSocketConnectionRegistry: DependencyProvider<SelectionStore>,
  val imageFeedController: ImageFeedControllerProvider,
  val grokAnalytics: DependencyProvider<FeedbackReporter>,
  val imagineConfigController: ProviderFactory,
  val videoGenerationRepository: DependencyProvider<VideoGenerationRepository>,
  val mediaActionHandler: MediaServiceProvider,
  val mediaDataStore: DependencyProvider<GrokMediaContainerRepository>,
  val imageUploadRepository: DependencyProvider<ImagineImageUploadRepository>,
  val likeRepository: DependencyProvider<SyncManager>,
  val inProgressMediaRepository: DependencyProvider<SessionStateHolder>,
  val mediaFeedRepository: ServiceProvider,
  val localPhotosPermissionHelper: DependencyProvider<PermissionHelper>,
  val templatesRepository: DependencyProvider<TemplatesRepository>,
  val publicFeedRepository: ServiceProvider,
  val imagineLoggingHelper: DependencyProvider<ImagineLoggingHelper>,
  val tutorialSystemController: DependencyProvider<TutorialController>,
  val booleanPreferenceDataStore: DependencyProvider<BooleanPreferenceDataStore>,
  val credentialsRepository: DependencyProvider<CredentialStore>,
  val coroutineScope: DependencyProvider<CoroutineScope>
)
