/*
 * Builds the voice session controller on each call to get, resolving every injected dependency
 * from its own graph binding and casting it to the type the controller expects. Three constructor
 * arguments come from app-wide objects instead of bindings: the main-thread context provider, the
 * JSON settings and the default voice config. Each get constructs a new controller, so whether the
 * session is shared depends on how the graph holds this factory, not on this class.
 */
package handlers

import android.content.Context
import app.audio.AudioEventHandler
import app.camera.GrokCameraController
import app.chat4.ChatState
import app.context.MainCoroutineContext
import app.core2.CredentialStore
import app.feedback.FeedbackReporter
import app.images.ImageDataStore
import app.permissions.PermissionChecker
import app.voice.config.DefaultVoiceConfig
import app.voice.repo.VoicePrefsRepository
import app.voice.session.VideoTrackManager
import app.voice.session.VoiceLoggingHelper
import app.voice.state.VoiceStateStore
import app.voice2.DefaultGrokVoiceController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * The graph's factory of the voice session ([DefaultGrokVoiceController]); the main thread's
 * context, the JSON settings and the voice config are the app's own, not bindings.
 */
class VoiceSessionFactory(
    private val context: gg.a_2,
    private val scope: gg.a_2,
    private val analytics: gg.a_2,
    private val voiceRepository: gg.a_2,
    private val httpClient: gg.a_2,
    private val conversationState: gg.a_2,
    private val credentials: gg.a_2,
    private val voiceServiceManager: gg.a_2,
    private val cameraController: gg.a_2,
    private val videoTrackManager: gg.a_2,
    private val loggingHelper: gg.a_2,
    private val permissionChecker: gg.a_2,
    private val audioEventHandler: gg.a_2,
    private val imageDataStore: gg.a_2,
) : nf.c_2 {
    /**
     * Arguments are positional and must follow the controller's constructor order. Because each
     * binding is untyped and cast here, a binding of the wrong type fails with a
     * ClassCastException on the first get, not when the graph is assembled. Go by the casts, not
     * the field names: voiceServiceManager yields a VoiceStateStore and conversationState a
     * ChatState.
     */
    override fun get(): Any? = DefaultGrokVoiceController(
        context.get() as Context,
        scope.get() as CoroutineScope,
        MainCoroutineContext.provider.get(),
        analytics.get() as FeedbackReporter,
        voiceRepository.get() as VoicePrefsRepository,
        httpClient.get() as OkHttpClient,
        conversationState.get() as ChatState,
        credentials.get() as CredentialStore,
        voiceServiceManager.get() as VoiceStateStore,
        cameraController.get() as GrokCameraController,
        videoTrackManager.get() as VideoTrackManager,
        loggingHelper.get() as VoiceLoggingHelper,
        json.JsonSettings,
        permissionChecker.get() as PermissionChecker,
        audioEventHandler.get() as AudioEventHandler,
        imageDataStore.get() as ImageDataStore,
        DefaultVoiceConfig,
    )
}
