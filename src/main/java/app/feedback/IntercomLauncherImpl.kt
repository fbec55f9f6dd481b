package app.feedback

import android.content.Context
import app.core2.CredentialStore
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

/** The app's [IntercomLauncher]: the support chat in the app's context, for the stored user. */
class IntercomLauncherImpl(
    private val context: Context,
    private val credentials: CredentialStore,
) : IntercomLauncher {
    override fun open() {
        Intercom.client().present(IntercomSpace.Messages)
    }
}
