/*
 * Builds a dependency on every get() call by taking the value from dependency and passing it into
 * the object chosen by kind. Kinds 0 to 20 each map to one product, and any other value falls
 * through to MessageContentRepository. Kinds 4 and 15 return the dependency's value itself instead
 * of wrapping it. Kind 5 derives a tuned copy of an OkHttpClient. The two-argument constructor
 * ignores its Factory and always selects kind 17.
 */
package app.content

import app.credentials.CredentialsRepository
import app.auth.JobQueue
import app.auth.TrackersDap
import app.datastore.PlaybackStateStore
import app.datastore.SettingsStore
import app.datastore.UserPreferencesDataStoreFactory
import app.dialogs.ConfirmationDialogFactory
import app.directory.DirectoryRepository
import app.util2.Factory
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackPreferences
import app.flags.FlagEvaluator
import app.focus.FocusController
import app.gates.FeatureSwitch
import app.jobs.JobScheduler
import app.messages.MessageContentRepository
import app.network.JobDap
import app.pending.PendingContentStore
import app.feedback.FeedbackReporter
import app.preferences.PreferencesRepository
import app.projects.ProjectRepository
import app.promptlibrary.PromptRepository
import app.prompts.PredefinedPromptStore
import app.remote.ProjectRemoteRepository
import app.session.SessionData
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Factory whose [kind] selects which dependency is built from [dependency].
 */
class ServiceProvider2(private val dependency: gg.a_2, private val kind: Int) : Factory {

    /**
     * The second argument is never read; this constructor only fixes kind at 17.
     */
    constructor(
        dependency: gg.a_2,
        @Suppress("UNUSED_PARAMETER") otherFactory: Factory,
    ) : this(dependency, 17)

    /**
     * No result is cached, so each call builds a new instance, except in the pass-through kinds. A
     * dependency value of the wrong type fails at its cast.
     */
    override fun get(): Any? = when (kind) {
        0 -> PinnedChatsFlagChecker(
            dependency.get() as FeatureConfigRepository,
        )
        1 -> PredefinedPromptStore(
            dependency.get() as FeatureConfigRepository,
        )
        2 -> SessionData(
            dependency.get() as OkHttpClient,
        )
        3 -> PromptRepository(
            dependency.get() as AnalyticsTracker,
        )
        // Returns the shared client unchanged, unlike kind 5, which derives a new one.
        4 -> dependency.get() as OkHttpClient
        // newBuilder copies the client's settings, and the built client shares the original's
        // connection pool and dispatcher. Only the 30-second read timeout, the 30-second ping
        // interval and retry on connection failure differ.
        5 -> (dependency.get() as OkHttpClient).newBuilder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .pingInterval(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        6 -> FeatureSwitch(
            dependency.get() as FeatureConfigRepository,
        )
        7 -> FlagEvaluator(
            dependency.get() as FeatureConfigRepository,
        )
        8 -> PreferencesRepository(
            dependency.get() as UserPreferencesDataStoreFactory,
        )
        9 -> ConfirmationDialogFactory(
            dependency.get() as AnalyticsTracker,
        )
        10 -> FocusController(
            dependency.get() as UserPreferencesDataStoreFactory,
        )
        11 -> PendingContentStore(
            dependency.get() as UserPreferencesDataStoreFactory,
        )
        12 -> PlaybackStateStore(
            dependency.get() as UserPreferencesDataStoreFactory,
        )
        13 -> SettingsStore(
            dependency.get() as UserPreferencesDataStoreFactory,
        )
        14 -> FeedbackPreferences(
            dependency.get() as UserPreferencesDataStoreFactory,
        )
        // This kind returns the dependency's value cast to JobScheduler without wrapping it.
        15 -> dependency.get() as JobScheduler
        16 -> JobQueue(
            dependency.get() as CredentialsRepository,
        )
        // JobDap receives a two-element list: the TrackersDap from dependency followed by a null
        // entry.
        17 -> JobDap(
            listOf(
                dependency.get() as TrackersDap,
                null,
            ),
        )
        18 -> ProjectRepository(
            dependency.get() as FeatureConfigRepository,
        )
        19 -> ProjectRemoteRepository(
            dependency.get() as AnalyticsTracker,
        )
        20 -> DirectoryRepository(
            dependency.get() as AnalyticsTracker,
        )
        else -> MessageContentRepository(
            dependency.get() as FeedbackReporter,
        )
    }
}
