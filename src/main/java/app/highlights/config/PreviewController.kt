/*
 * Implements SessionCoordinator by forwarding each call to one AudioCaptureSessionImpl built at
 * construction. Its own work is the wiring. The config loader is handed over as the compress
 * lambda, so each time the session invokes it, a fresh suspending fetch of VoiceCameraConfig runs.
 */
package app.highlights.config

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.core.CameraPermissionHolder
import app.overlay.AudioCaptureSessionImpl
import app.overlay.OverlayHost
import app.overlay.SessionCoordinator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class PreviewController(
    observer: CameraPermissionHolder,
    manager: OverlayHost,
    loader: ConfigLoader,
    scope: CoroutineScope,
    binding: CoroutineDispatcher,
    private val coroutineContext: CoroutineContext,
    context: Context
) : SessionCoordinator {

    /**
     * Created with the controller, so scope, dispatcher, context and loader are captured once;
     * later context changes must go through setContext.
     */
    private val delegate = AudioCaptureSessionImpl(
        coroutineScope = scope,
        observer = observer,
        manager = manager,
        binding = binding,
        coroutineContext = coroutineContext,
        context = context,
        compress = { loader.fetchConfig() }
    )

    override fun setEnabled(value: Boolean) {
        delegate.setEnabled(value)
    }

    override val stateFlow
        get() = delegate.stateFlow

    override fun attach(lifecycleOwner: LifecycleOwner) {
        delegate.attach(lifecycleOwner)
    }

    /**
     * Because it returns Nothing, the call suspends until it is cancelled or the delegate throws,
     * so code after it never runs.
     */
    override suspend fun observe(lifecycleOwner: LifecycleOwner): Nothing {
        delegate.observe(lifecycleOwner)
    }

    override fun setScale(scaleFactor: Float) {
        delegate.setScale(scale = scaleFactor)
    }

    override fun setContext(context: Context) {
        delegate.setContext(context)
    }

    override fun getState() = delegate.state

    override fun setDelay(startDelayMs: Long, loopDelayMs: Long) {
        delegate.setDelay(
            startDelayMs = startDelayMs,
            loopDelayMs = loopDelayMs
        )
    }
}
