/*
 * Builds an ImageFeedComponent by resolving every provider in ImagineDependencies and casting each
 * result to the concrete type the component's constructor takes. Resolution runs in field order
 * before the constructor is called, so a provider that throws or yields the wrong type stops
 * create before any component exists. The component context and clock come from the caller on each
 * call, while all other collaborators come from the shared dependency bundle.
 */
package app.imagine.feed

import app.connection.ConnectionStateHolder
import app.connection.ImagineConfigRepository
import app.content.PublicFeedRepository
import app.content.TemplatesRepository
import app.core2.CredentialStore
import app.feedback.FeedbackReporter
import app.flow.SelectionStore
import com.arkivanov.decompose.ComponentContext
import grok.media.GrokMediaContainerRepository
import app.logging.ImagineLoggingHelper
import app.media.actions.MediaActionHandler
import app.media.like.SyncManager
import app.media.store.MediaDataStore
import app.preferences.BooleanPreferenceDataStore
import app.session2.ImagineImageUploadRepository
import app.session2.SessionStateHolder
import app.time.CurrentTime
import app.tutorial.TutorialController
import app.ui.permissions.PermissionHelper
import app.video.work.VideoGenerationRepository
import kotlinx.coroutines.CoroutineScope

class ImagineViewModelFactory(
  val dependencies: ImagineDependencies
) {
  /**
   * Calls get once on each provider per create; whether two components share instances depends on
   * those providers.
   */
  fun create(componentContext: ComponentContext, currentTime: CurrentTime): ImageFeedComponent {
    val imageGenWebSocketConnectionRegistry =
      dependencies.imageGenWebSocketConnectionRegistry.get() as SelectionStore
    // The provider is an ImageFeedControllerProvider, but its result must be a
    // ConnectionStateHolder.
    val imageFeedController =
      dependencies.imageFeedController.get() as ConnectionStateHolder
    val grokAnalytics = dependencies.grokAnalytics.get() as FeedbackReporter
    val imagineConfigController =
      dependencies.imagineConfigController.get() as ImagineConfigRepository
    val videoGenerationRepository =
      dependencies.videoGenerationRepository.get() as VideoGenerationRepository
    // Resolved through the media actions ServiceProvider, imported as MediaServiceProvider, and
    // cast to MediaActionHandler.
    val mediaActionHandler =
      dependencies.mediaActionHandler.get() as MediaActionHandler
    // Cast to GrokMediaContainerRepository, not the MediaDataStore used for mediaFeedRepository.
    val mediaDataStore = dependencies.mediaDataStore.get() as GrokMediaContainerRepository
    val imageUploadRepository =
      dependencies.imageUploadRepository.get() as ImagineImageUploadRepository
    val likeRepository = dependencies.likeRepository.get() as SyncManager
    val inProgressMediaRepository =
      dependencies.inProgressMediaRepository.get() as SessionStateHolder
    // Both feed providers have the same type; this one must yield a MediaDataStore and
    // publicFeedRepository below a PublicFeedRepository, so their order in the bundle matters.
    val mediaFeedRepository = dependencies.mediaFeedRepository.get() as MediaDataStore
    val localPhotosPermissionHelper =
      dependencies.localPhotosPermissionHelper.get() as PermissionHelper
    val templatesRepository = dependencies.templatesRepository.get() as TemplatesRepository
    val publicFeedRepository = dependencies.publicFeedRepository.get() as PublicFeedRepository
    val imagineLoggingHelper = dependencies.imagineLoggingHelper.get() as ImagineLoggingHelper
    val tutorialSystemController =
      dependencies.tutorialSystemController.get() as TutorialController
    val booleanPreferenceDataStore =
      dependencies.booleanPreferenceDataStore.get() as BooleanPreferenceDataStore
    val credentialsRepository = dependencies.credentialsRepository.get() as CredentialStore
    val coroutineScope =
      dependencies.coroutineScope.get() as CoroutineScope

    // Named arguments keep each resolved value bound to its own parameter; componentContext and
    // currentTime are the only values passed through unchanged from the caller.
    return ImageFeedComponent(
      componentContext = componentContext,
      currentTime = currentTime,
      imageGenWebSocketConnectionRegistry = imageGenWebSocketConnectionRegistry,
      imageFeedController = imageFeedController,
      grokAnalytics = grokAnalytics,
      imagineConfigController = imagineConfigController,
      videoGenerationRepository = videoGenerationRepository,
      mediaActionHandler = mediaActionHandler,
      mediaDataStore = mediaDataStore,
      imageUploadRepository = imageUploadRepository,
      likeRepository = likeRepository,
      inProgressMediaRepository = inProgressMediaRepository,
      mediaFeedRepository = mediaFeedRepository,
      localPhotosPermissionHelper = localPhotosPermissionHelper,
      templatesRepository = templatesRepository,
      publicFeedRepository = publicFeedRepository,
      imagineLoggingHelper = imagineLoggingHelper,
      tutorialSystemController = tutorialSystemController,
      booleanPreferenceDataStore = booleanPreferenceDataStore,
      credentialsRepository = credentialsRepository,
      coroutineScope = coroutineScope
    )
  }
}
