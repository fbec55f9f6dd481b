/*
 * Builds one of five objects, chosen by kind, from two inputs: the holder's value and the
 * provider's get() result, each cast to the type that recipe needs. The two public constructors
 * differ only in parameter order, and both forward to the private one, so either gives the same
 * result.
 */
package app.content

import android.content.Context
import app.core2.CredentialStore
import app.core2.DeviceEnvReader
import app.feedback.IntercomLauncherImpl
import app.session2.SessionStateHolder
import app.ui.permissions.CameraPermissionHolder
import nf.b_2 as CoroutineScopeHolder
import gg.a_2 as DependencyProvider
import app.util2.Factory
import grok.media.GrokMediaContainerRepository
import app.media.ChatDataProvider
import kotlinx.coroutines.CoroutineScope
import historyfactories.FetchAllPromptsBlock as SessionStore
import app.content.PinnedChatsFlagChecker as DataSource
import app.datastore.PlaybackStateStore as PermissionDataStore

public class ProviderFactory2 private constructor(
    private val kind: Int,
    private val scope: CoroutineScopeHolder,
    private val dataStore: DependencyProvider,
) : Factory {

    public constructor(
        scope: CoroutineScopeHolder,
        dataStore: DependencyProvider,
        kind: Int,
    ) : this(
        kind,
        scope = scope,
        dataStore = dataStore,
    )

    public constructor(
        dataStore: DependencyProvider,
        scope: CoroutineScopeHolder,
        kind: Int,
    ) : this(
        kind,
        scope = scope,
        dataStore = dataStore,
    )

    /**
     * Kinds 0 to 3 are explicit; any other kind builds a CameraPermissionHolder. A cast to the
     * wrong type throws ClassCastException, and kinds 1 and up construct a new object on each
     * call.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> com.google.android.gms.internal.play_billing.t0_2.z(
                scope.value as SessionStore,
                dataStore.get() as DataSource,
            )
            1 -> IntercomLauncherImpl(
                scope.value as Context,
                dataStore.get() as CredentialStore,
            )
            // Kinds 2 and 4 take a CoroutineScope from the holder, while kinds 1 and 3 take a
            // Context from it.
            2 -> SessionStateHolder(
                dataStore.get() as GrokMediaContainerRepository,
                scope.value as CoroutineScope,
            )
            3 -> DeviceEnvReader(
                scope.value as Context,
                dataStore.get() as ChatDataProvider,
            )
            else -> CameraPermissionHolder(
                dataStore.get() as PermissionDataStore,
                scope.value as CoroutineScope,
            )
        }
    }
}
