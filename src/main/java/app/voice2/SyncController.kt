package app.voice2

import app.permissions.Permission
import app.permissions.PermissionRequester
import com.arkivanov.decompose.ComponentContext
import f.ActionContext
import verification.AgeVerificationStatus
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The voice mode page's component. [sync] starts voice mode once it is known to be available
 * ([CallbackDispatchCoroutine]: [availability], then [proceed] or one of the host's [callbacks]):
 * only for a user whose age is verified ([ageGating]), and when the remote config turns it on.
 * While the page is shown, the voice session ([controller]) is told whether the app is in front
 * (its call notification then uses the silent channel) and the voice config is read again each
 * time the page comes back ([VoiceServiceCallbacks]). Its work runs in [scope], on [mainContext],
 * and stops when the page is destroyed. The microphone is asked for through [permissions] (the
 * activity's) before the session connects.
 */
class SyncController(
    componentContext: ComponentContext,
    @JvmField val controller: DefaultGrokVoiceController,
    /** The user's age check, which voice mode waits on. */
    @JvmField val ageGating: ActionContext,
    @JvmField val callbacks: VoiceModeCallbacks,
    mainContext: CoroutineContext,
    /** Asks the user for permissions through the activity that shows the page; null asks nothing. */
    private val permissions: PermissionRequester? = null,
) : ComponentContext by componentContext {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + mainContext)

    /** Whether voice mode may start: the age check, then the remote config's switch. */
    val availability = VoiceModeAvailability(ageGating, controller)

    init {
        lifecycle.doOnDestroy { scope.cancel() }
        // Resumed: in front, and the config is read again; stopped: in the background.
        lifecycle.subscribe(VoiceServiceCallbacks(lifecycle, this, 0))
        lifecycle.subscribe(VoiceServiceCallbacks(lifecycle, this, 1))
    }

    /** Starts voice mode if it is available, else tells the host why not. */
    fun sync() {
        scope.launch { CallbackDispatchCoroutine(this@SyncController)() }
    }

    /**
     * Voice mode is available: the microphone is asked for when it is not held, then the session
     * connects (with its own microphone check: refused, it stays missing).
     */
    fun proceed() {
        // Already in a room, or joining one: starting again keeps it.
        val current = controller.state.value.connectionState
        if (current == ConnectionState.Connected || current == ConnectionState.Connecting) return
        val requester = permissions ?: return controller.connect()
        scope.launch {
            requester.requestPermissions(listOf(Permission.RECORD_AUDIO), null)
            controller.connect()
        }
    }
}

/** What the voice mode page's host does when voice mode can't start. */
class VoiceModeCallbacks(
    /** The user's age is not verified, or the voice config could not be read: not known whether voice mode may start. */
    val onUndetermined: () -> Unit,
    /** The user is under age, or the remote config turns voice mode off. */
    val onDisabled: () -> Unit,
)

/** Voice mode's availability: the user's age check, then the voice config the session loads. */
class VoiceModeAvailability(private val ageGating: ActionContext, private val controller: DefaultGrokVoiceController) {
    /**
     * Null while the user's age is not verified (or the config can't be read), false for an
     * under-age user (or when the remote config turns voice mode off), true only for a verified
     * user with voice mode on.
     */
    suspend fun check(): Boolean? = when (ageGating.getAgeVerificationStatus()) {
        AgeVerificationStatus.NOT_VERIFIED -> null
        AgeVerificationStatus.UNDER_AGE -> false
        AgeVerificationStatus.OVER_AGE -> controller.fetchTokenWithTimeout()?.remoteConfig?.enabled
    }
}
