package app.capture

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.camera.GrokCameraController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The camera the voice mode shares: it runs while it is enabled and the screen it follows is at
 * least started; the preview's zoom and the capture delays are kept in its [State].
 */
class CameraController(
    private val scope: CoroutineScope,
    private val mainContext: CoroutineContext,
    appContext: Context,
) : GrokCameraController {
    data class State(
        val enabled: Boolean = false,
        val started: Boolean = false,
        val scale: Float = 1f,
        val startDelayMs: Long = 0,
        val loopDelayMs: Long = 0,
    ) {
        /** The camera runs only when it is enabled and its screen is started. */
        val running: Boolean get() = enabled && started
    }

    /**
     * As the graph's camera provider builds it: the permission controller, the frame processors and
     * the dispatcher are the graph's, the camera itself runs on [scope] and [mainContext].
     */
    constructor(
        permissionController: app.camera.CameraPermissionController,
        frameProcessorFactory: app.overlay.FrameProcessorFactory,
        frameProcessor: FrameProcessor,
        scope: CoroutineScope,
        dispatcher: kotlinx.coroutines.CoroutineDispatcher,
        mainContext: CoroutineContext,
        appContext: Context,
    ) : this(scope, mainContext, appContext)

    private val state = MutableStateFlow(State())

    @Volatile
    var context: Context = appContext
        private set

    override val stateFlow: StateFlow<State> get() = state

    override fun setEnabled(value: Boolean) = state.update { it.copy(enabled = value) }

    override fun attach(lifecycleOwner: LifecycleOwner) {
        val job = scope.launch(mainContext) { observe(lifecycleOwner) }
        scope.launch(mainContext) {
            val lifecycle = lifecycleOwner.lifecycle
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                job.cancel()
            } else {
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) job.cancel()
                })
            }
        }
    }

    override suspend fun observe(lifecycleOwner: LifecycleOwner): Nothing = withContext(mainContext) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, _ ->
            val started = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            state.update { it.copy(started = started) }
        }
        lifecycle.addObserver(observer)
        try {
            awaitCancellation()
        } finally {
            lifecycle.removeObserver(observer)
            state.update { it.copy(started = false) }
        }
    }

    override fun setScale(scaleFactor: Float) = state.update { it.copy(scale = scaleFactor) }

    override fun setContext(context: Context) {
        this.context = context
    }

    override fun getState(): Any? = state.value

    override fun setDelay(startDelayMs: Long, loopDelayMs: Long) =
        state.update { it.copy(startDelayMs = startDelayMs, loopDelayMs = loopDelayMs) }
}
