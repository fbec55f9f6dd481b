package media

import android.content.Context
import app.config2.UserComponentProvider
import app.core2.CredentialStore
import componentfactory.Component

/**
 * What a process-wide service works with: the app's context and audio settings, the signed-in
 * user's graph (through [activeConversationProvider]) and the credential store.
 */
class ServiceComponent(
    val appContext: Context,
    val audioSettingsStore: Any,
    val activeConversationProvider: UserComponentProvider,
    val credentialsRepository: CredentialStore,
) : Component
