/*
 * Keeps a navigation state in sync with observers. dispatch runs an event through a transformer to
 * get the next state and stores it on the source. notifyListeners then recomputes the back
 * callback, maps the state to a value, delivers that value to observers and reports the change.
 * All fields are untyped, so dispatch and notifyListeners work only when the fields hold what the
 * second constructor stores; the other constructors just place their arguments. Delivery is
 * guarded by a lock and a flag, so only one caller runs the observer loop at a time, and that loop
 * ends only after the latest value has been delivered.
 */
package app.content

import app.permissions.PermissionRequester
import java.io.Serializable

/**
 * Holds eight values whose meaning depends on the constructor used. The navigation
 * constructor stores the state holder and callbacks used by [dispatch] and [notifyListeners].
 */
@Suppress("UNCHECKED_CAST")
internal class NavigationStore {
    /**
     * The fields are named for the first constructor. The second constructor stores the source and
     * its callbacks in them, so their names do not describe their contents in that case.
     */
    val pinnedConversationControllerProvider: Any?
    val conversationControllerProvider: Any?
    val mediaControllerProvider: Any?
    val mediaDownloader: Any?
    val activeConversationState: Any?
    val mainContext: Any?
    val tasksFeatures: Any?
    var permissionRequester: Any?

    constructor(
        pinnedConversationControllerProvider: PinnedControllerProvider,
        conversationControllerProvider: ControllerProvider,
        mediaControllerProvider: ControllerProvider,
        mediaDownloader: gg.a_2,
        activeConversationState: gg.a_2,
        mainContext: Ud.a_2,
        tasksFeatures: gg.a_2,
        permissionRequester: PermissionRequester,
    ) {
        this.pinnedConversationControllerProvider = pinnedConversationControllerProvider
        this.conversationControllerProvider = conversationControllerProvider
        this.mediaControllerProvider = mediaControllerProvider
        this.mediaDownloader = mediaDownloader
        this.activeConversationState = activeConversationState
        this.mainContext = mainContext
        this.tasksFeatures = tasksFeatures
        this.permissionRequester = permissionRequester
    }

    /**
     * Maps the arguments in order: source, stateMapper, navTransformer, onStateChanged,
     * onEventComplete and backTransformer go into the first five fields and tasksFeatures.
     * mainContext and permissionRequester are computed from them.
     */
    constructor(
        source: com.google.firebase.messaging.s_2,
        stateMapper: (A9.s_2?, Any?) -> Any?,
        navTransformer: (A9.s_2?, Any) -> A9.s_2,
        onStateChanged: A9.g_2,
        onEventComplete: (Any, A9.s_2, A9.s_2?) -> Any?,
        backTransformer: (A9.s_2?) -> Function0<*>?,
    ) {
        this.pinnedConversationControllerProvider = source
        this.conversationControllerProvider = stateMapper
        this.mediaControllerProvider = navTransformer
        this.mediaDownloader = onStateChanged
        this.activeConversationState = onEventComplete
        this.tasksFeatures = backTransformer
        // The first mapped value comes from the source's current Y and l(), and is wrapped in
        // F9.a_2 so that notifyListeners can later replace it under that holder's lock.
        val initialValue = stateMapper.invoke(source.Y as A9.s_2?, source.l())
        this.mainContext = F9.a_2(initialValue)
        val backCallback = backTransformer.invoke(source.Y as A9.s_2?)
        this.permissionRequester = backCallback
        // The initial report passes null as the old state and whether a back callback exists.
        onStateChanged.invoke(source.Y as A9.s_2?, null, backCallback != null)
    }

    constructor(
        authService: gg.a_2,
        credentialsRepository: gg.a_2,
        sessionCookieStorage: gg.a_2,
        grokAnalytics: gg.a_2,
        featureConfigRepository: gg.a_2,
        grokEnvironment: gg.a_2,
        mainContext: Ud.a_2,
        grokMfaDateFormatter: gg.a_2,
    ) {
        // Arguments land in fields out of declaration order. For example, the first argument goes
        // to mediaDownloader and the fourth to pinnedConversationControllerProvider.
        this.mediaDownloader = authService
        this.activeConversationState = credentialsRepository
        this.tasksFeatures = sessionCookieStorage
        this.pinnedConversationControllerProvider = grokAnalytics
        this.conversationControllerProvider = featureConfigRepository
        this.mediaControllerProvider = grokEnvironment
        this.mainContext = mainContext
        this.permissionRequester = grokMfaDateFormatter
    }

    constructor(
        pinnedConversationControllerProvider: Any?,
        conversationControllerProvider: Any?,
        mediaControllerProvider: Serializable?,
        mediaDownloader: Any?,
        activeConversationState: Any?,
        tasksFeatures: Any?,
        mainContext: Serializable?,
        permissionRequester: Any?,
    ) {
        this.pinnedConversationControllerProvider = pinnedConversationControllerProvider
        this.conversationControllerProvider = conversationControllerProvider
        this.mediaControllerProvider = mediaControllerProvider
        this.mediaDownloader = mediaDownloader
        this.activeConversationState = activeConversationState
        this.tasksFeatures = tasksFeatures
        this.mainContext = mainContext
        this.permissionRequester = permissionRequester
    }

    /**
     * Order matters. Y is replaced before notifyListeners runs, so anything reading source.Y
     * during notification sees the new state. onEventComplete runs last, with the event and both
     * states.
     */
    fun dispatch(event: Any) {
        val source = pinnedConversationControllerProvider as com.google.firebase.messaging.s_2
        val oldState = source.Y as A9.s_2?
        val newState = (mediaControllerProvider as (A9.s_2?, Any) -> A9.s_2).invoke(oldState, event)
        source.v(newState.a())
        source.Y = newState
        notifyListeners(newState, oldState)
        (activeConversationState as (Any, A9.s_2, A9.s_2?) -> Any?).invoke(event, newState, oldState)
    }

    fun notifyListeners(state: A9.s_2, oldState: A9.s_2?) {
        // Recomputed on every notification, so whether a back callback exists always follows the
        // latest state.
        permissionRequester = (tasksFeatures as (A9.s_2) -> Any?).invoke(state) as Function0<*>?
        val value = mainContext as F9.a_2
        val mapped = (conversationControllerProvider as (A9.s_2, Any?) -> Any?)
            .invoke(state, (pinnedConversationControllerProvider as com.google.firebase.messaging.s_2).l())
        // Stores the new value and claims the emitting flag in one locked step. A caller that
        // finds the flag already set returns after the final report without delivering, because
        // the running loop will pick up its value.
        val alreadyEmitting = synchronized(value.a) {
            value.b = mapped
            val emitting = value.c
            if (!emitting) {
                value.c = true
            }
            emitting
        }
        if (!alreadyEmitting) {
            // Deliver the latest value to active observers until no newer value was set meanwhile
            while (true) {
                var current: Any? = null
                var observers: Map<*, *> = emptyMap<Any?, Any?>()
                // Snapshots the value and the observer map under the lock, then calls the
                // observers outside it, so an observer can set a new value without blocking.
                synchronized(value.a) {
                    current = value.b
                    observers = value.d
                }
                for (entry in observers.entries) {
                    val observer = entry.key as (Any?) -> Any?
                    if (entry.value as Boolean) {
                        observer.invoke(current)
                    }
                }
                val finished = synchronized(value.a) {
                    // Identity check. If thread A delivers v1 while thread B stores v2, then b !==
                    // v1 and A loops again to deliver v2. A value equal to v1 but distinct from it
                    // also causes another pass.
                    if (current === value.b) {
                        value.c = false
                        true
                    } else {
                        false
                    }
                }
                if (finished) {
                    break
                }
            }
        }
        (mediaDownloader as A9.g_2).invoke(state, oldState, permissionRequester != null)
    }
}
