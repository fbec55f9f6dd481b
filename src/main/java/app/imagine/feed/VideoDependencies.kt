package app.imagine.feed

import app.connection.ImagineConfigController
import app.di.DependencyProvider
import app.holders.CoroutineScopeHolder
import app.media.actions.MediaActionHandler

/**
 * Holds the dependencies of the imagine media feature.
 */
class VideoDependencies(
  val mediaDataStore: DependencyProvider<*>,
  val mediaActionHandler: MediaActionHandler,
  val imagineConfigController: ImagineConfigController,
  val booleanPreferenceDataStore: DependencyProvider<*>,
  val videoGenerationRepository: DependencyProvider<*>,
  val imageUploadRepository: DependencyProvider<*>,
  val imageEditRepository: DependencyProvider<*>,
  val coroutineScope: DependencyProvider<*>,
  val context: CoroutineScopeHolder,
  val grokAnalytics: DependencyProvider<*>,
  val audioEventHandler: DependencyProvider<*>,
  val mainVideoMuteStateManager: DependencyProvider<*>,
  val loggingHelper: DependencyProvider<*>
)
