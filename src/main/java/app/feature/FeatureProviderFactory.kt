/*
 * Builds one of three objects on demand, choosing by a kind code fixed by whichever constructor
 * was used: kind 0 yields a FeatureProvider, kind 1 a ConversationController, and any other kind a
 * FeedbackHost. Each constructor stores its seven dependency providers in the same seven generic
 * slots, so what a slot holds depends on the kind. get() casts each slot back to the provider type
 * its branch expects, calls it, casts the result to the argument type, and builds a new object on
 * every call.
 */
package app.feature

import android.content.Context
import app.chat4.ChatState
import app.component.ComponentProvider
import app.conversation.ConversationConfig
import app.coroutines.AppScope
import app.coroutines.DispatcherHolder
import app.core2.CredentialStore
import app.deferred.DeferredProvider
import app.dispatch.CoroutineContextProvider
import app.feedback.ActivityProvider
import app.feedback.ConversationController
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackHost
import app.feedback.FeedbackReporter
import app.feedback.IntercomLauncher
import app.feedback.SatisfactionPrefs
import app.identity.IdentityService
import app.inject.Factory
import app.inject.InstanceHolder
import app.messaging.MessagingClient
import app.perfconfig.PerfSettings
import app.permissions.ServiceHolder
import app.provider.DependencyProvider
import app.shared.SearchIcons
import app.provider.SingletonProvider
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.session.SessionManager
import kotlin.coroutines.CoroutineContext

class FeatureProviderFactory : Factory {
    /**
     * Set only by the constructors, to 0, 1 or 2; get() treats every value other than 0 and 1 as
     * the FeedbackHost case.
     */
    val kind: Int

    /**
     * Each constructor fills the slots in its parameter order, so reordering a constructor's
     * parameters changes which argument get() passes where.
     */
    val first: Factory?
    val second: DependencyProvider?
    val third: DependencyProvider?
    val fourth: DependencyProvider?
    val fifth: Factory?
    val sixth: DependencyProvider?
    val seventh: DependencyProvider?

    override fun get(): Any {
        when (kind) {
            0 -> {
                // The constructor accepts null for every slot, but each cast here is to a non-null
                // type, so a null slot throws only when get() runs, not at construction.
                return FeatureProvider(
                    (first as SingletonProvider).get() as SearchIcons,
                    (second as SingletonProvider).get() as DeferredProvider,
                    (third as SingletonProvider).get() as IdentityService,
                    (fourth as SingletonProvider).get() as DeferredProvider,
                    (fifth as ComponentProvider).get() as RemoteConfigManager,
                    (sixth as ComponentProvider).get() as PerfSettings,
                    (seventh as ComponentProvider).get() as SessionManager,
                )
            }

            // Four slots are called through their declared type after !!, while first, second and
            // seventh must hold the exact provider classes cast here; ConversationConfig is
            // created fresh on each call rather than taken from a slot.
            1 -> {
                return ConversationController(
                    (first as InstanceHolder).get() as AppScope,
                    (second as InstanceHolder).get() as Context,
                    third!!.get() as ChatState,
                    fourth!!.get() as CredentialStore,
                    fifth!!.get() as MessagingClient,
                    sixth!!.get() as FeatureConfigRepository,
                    ConversationConfig(),
                    (seventh as CoroutineContextProvider).get() as CoroutineContext
                )
            }

            else -> {
                // The dispatcher comes from the shared CoroutineContextProvider.DISPATCHER rather
                // than a slot, which leaves all seven slots for the other arguments, with seventh
                // supplying the AppScope.
                return FeedbackHost(
                    (first as InstanceHolder).get() as ServiceHolder,
                    second!!.get() as FeedbackReporter,
                    third!!.get() as IntercomLauncher,
                    fourth!!.get() as FeatureConfigRepository,
                    fifth!!.get() as ActivityProvider,
                    sixth!!.get() as SatisfactionPrefs,
                    seventh!!.get() as AppScope,
                    CoroutineContextProvider.DISPATCHER.get() as DispatcherHolder,
                )
            }
        }
    }

    constructor(
        appProvider: SingletonProvider?,
        firstDeferredProvider: SingletonProvider?,
        identityProvider: SingletonProvider?,
        secondDeferredProvider: SingletonProvider?,
        remoteConfigManagerProvider: ComponentProvider?,
        settingsProvider: ComponentProvider?,
        sessionManagerProvider: ComponentProvider?
    ) {
        this.kind = 0
        this.first = appProvider
        this.second = firstDeferredProvider
        this.third = identityProvider
        this.fourth = secondDeferredProvider
        this.fifth = remoteConfigManagerProvider
        this.sixth = settingsProvider
        this.seventh = sessionManagerProvider
    }

    /**
     * messagingClient may be null here, but get() applies !! to it, so a null value fails only
     * when get() is called.
     */
    constructor(
        scope: InstanceHolder,
        context: InstanceHolder,
        activeConversationState: DependencyProvider,
        credentialsRepository: DependencyProvider,
        messagingClient: Factory?,
        featureConfigRepository: DependencyProvider,
        ioContext: CoroutineContextProvider
    ) {
        this.kind = 1
        this.first = scope
        this.second = context
        this.third = activeConversationState
        this.fourth = credentialsRepository
        this.fifth = messagingClient
        this.sixth = featureConfigRepository
        this.seventh = ioContext
    }

    constructor(
        activityOwner: InstanceHolder,
        analytics: DependencyProvider,
        supportService: DependencyProvider,
        featureConfigRepository: DependencyProvider,
        activityProvider: Factory?,
        satisfactionStore: DependencyProvider,
        coroutineScope: DependencyProvider
    ) {
        this.kind = 2
        this.first = activityOwner
        this.second = analytics
        this.third = supportService
        this.fourth = featureConfigRepository
        this.fifth = activityProvider
        this.sixth = satisfactionStore
        this.seventh = coroutineScope
    }
}
