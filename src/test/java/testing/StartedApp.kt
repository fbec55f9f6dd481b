package testing

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import android.content.Intent
import android.os.Looper
import app.core2.AnonCredentials
import app.core2.CredentialStore
import kotlin.time.Instant
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Stores the anonymous user [id], starts [GrokActivity] as Android does (with [intent], a link, when given) and lets the root load that user's pages. */
fun startedWithAnonUser(id: String, intent: Intent? = null): ActivityController<GrokActivity> {
    val app = RuntimeEnvironment.getApplication() as GrokApplication
    (app.appComponent().credentialsRepository.get() as CredentialStore)
        .storeNow(AnonCredentials(id, "challenge", "signature", Instant.DISTANT_FUTURE))
    val controller = Robolectric.buildActivity(GrokActivity::class.java, intent).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}
