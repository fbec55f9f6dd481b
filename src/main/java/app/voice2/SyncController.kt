package app.voice2

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The voice mode page's component: while the page is shown, the voice session ([controller]) is
 * told whether the app is in front (its call notification then uses the silent channel) and the
 * voice config is read again each time the page comes back ([VoiceServiceCallbacks]). Its work
 * runs in [scope], on [mainContext], and stops when the page is destroyed.
 */
class SyncController(
    componentContext: ComponentContext,
    @JvmField val controller: DefaultGrokVoiceController,
    mainContext: CoroutineContext,
) : ComponentContext by componentContext {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + mainContext)

    init {
        lifecycle.doOnDestroy { scope.cancel() }
        // Resumed: in front, and the config is read again; stopped: in the background.
        lifecycle.subscribe(VoiceServiceCallbacks(lifecycle, this, 0))
        lifecycle.subscribe(VoiceServiceCallbacks(lifecycle, this, 1))
    }
}
