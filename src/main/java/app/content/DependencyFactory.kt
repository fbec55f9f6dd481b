/*
 * Serves as one Factory whose get() picks one of sixteen recipes by the integer kind. Most recipes
 * cast the value from source.get() to an expected type, then return it, pass it to a constructor,
 * or wrap it in a ProviderAdapter with its own kind code. The no-argument constructor leaves kind
 * at 14, which only forwards source.get(), so source must be assigned, directly or through
 * delegate, before get() is called. Every branch reads source anew on each call, so replacing it
 * changes what later calls return.
 */
package app.content

import app.util2.Factory
import app.config2.UserComponentProvider
import app.datastore.UserPreferencesDataStoreFactory as ChatStorage
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackHost
import app.realtime.data.EventChannelFlow
import app.remoteconfig.network.EntitySpan as RemoteConfigApi
import app.session.SessionData as ExecutionHandle
import chatdata.ChatDataProviderImpl
import grok.worker.GrokWorkerFactory
import java.util.concurrent.TimeUnit

public class DependencyFactory public constructor(
) : Factory {

    /**
     * Exposed as a plain Java field. The secondary constructors set it; after the no-argument
     * constructor it stays null until assigned.
     */
    @JvmField
    public var source: gg.a_2? = null

    /** The forwarding kind's provider under the name the user's graph sets it by (the same field as [source]). */
    public var delegate: gg.a_2?
        get() = source
        set(value) { source = value }
    /**
     * Selects the branch in get(). 14 is the forwarding case, and any value outside 0 to 14 falls
     * to the else branch that builds a PlaybackController.
     */
    private var kind: Int = 14

    public constructor(
        source: gg.a_2,
        kind: Int,
    ) : this() {
        this.kind = kind
        this.source = source
    }

    public constructor(
        glassEffectView: Any?,
        source: gg.a_2,
        kind: Int,
    ) : this() {
        this.kind = kind
        this.source = source
    }

    /**
     * The non-forwarding branches dereference source with !!, so a null source raises
     * NullPointerException there, while kind 14 raises IllegalStateException. A value of the wrong
     * runtime type raises ClassCastException at its cast.
     */
    override fun get(): Any? {
        return when (kind) {
            0 -> {
                val src = source!!
                src.get() as SessionRepository
            }

            1 -> {
                val src = source!!
                GrokSocketConnection(
                    application = src.get() as ExecutionHandle,
                    settings = SocketSettingsFactory.instance.get() as SocketSettings,
                )
            }

            // Kinds 2, 3, 7, 12 and 13 each wrap the source's value in a ProviderAdapter, tagging
            // it with adapter kinds 0, 1, 2, 3 and 4 respectively.
            2 -> {
                val src = source!!
                val workerParameters = src.get() as PermissionsStore
                ProviderAdapter(
                    delegate = workerParameters,
                    kind = 0,
                )
            }

            3 -> {
                val src = source!!
                val workerParameters = src.get() as FeedbackManager
                ProviderAdapter(
                    delegate = workerParameters,
                    kind = 1,
                )
            }

            // Builds a new ApiClient from the builder that the provided client returns, with a
            // five-minute timeout set on that builder before construction.
            4 -> {
                val src = source!!
                val apiClient = src.get() as ApiClient
                val builder = apiClient.newBuilder()
                builder.setTimeout(5L, TimeUnit.MINUTES)
                ApiClient(builder)
            }

            5 -> {
                val src = source!!
                ChatDataProviderImpl(src.get() as ChatStorage)
            }

            6 -> {
                val source = source!!
                FeatureConfigRepository(
                    config = source.get() as RemoteConfigSource,
                )
            }

            7 -> {
                val src = source!!
                ProviderAdapter(
                    delegate = src.get() as ServiceClient,
                    kind = 2,
                )
            }

            8 -> {
                val source = source!!
                RemoteConfigClient(api = source.get() as RemoteConfigApi)
            }

            9 -> {
                val feat = source!!
                RemoteConfigRepository(feat = feat.get() as FeatureConfigRepository)
            }

            10 -> {
                val src = source!!
                GrokWorkerFactory(userComponentProvider = src.get() as UserComponentProvider)
            }

            // Like kind 0, this only checks the type of the source's value and returns that same
            // object.
            11 -> {
                val src = source!!
                src.get() as EventChannelFlow
            }

            12 -> {
                val src = source!!
                ProviderAdapter(
                    delegate = src.get() as FeedbackHost,
                    kind = 3,
                )
            }

            13 -> {
                val src = source!!
                ProviderAdapter(
                    delegate = src.get() as FeedbackSource,
                    kind = 4,
                )
            }

            // Forwards to a factory that is set after construction.
            14 -> {
                val delegate = source ?: throw IllegalStateException()
                delegate.get()
            }
            else -> {
                val src = source!!
                PlaybackController(exoPlayer = src.get() as PlaybackSource)
            }
        }
    }
}
