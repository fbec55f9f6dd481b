package auth

import android.content.Context
import app.core.AccountManagerFactory
import app.credentials.CredentialsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The graph's factory of the credential store ([index] 0): the credentials repository, kept in
 * the platform account manager of the app's [context] and loaded on the app's [scope]; account
 * access runs one at a time on the IO dispatcher.
 */
class CredentialsFactory(
    @JvmField val context: gg.a_2,
    @JvmField val scope: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        0 -> CredentialsRepository(
            context.get() as Context,
            AccountManagerFactory,
            scope.get() as CoroutineScope,
            Dispatchers.IO,
        )
        else -> throw IllegalStateException("binding $index of CredentialsFactory is not in the build yet")
    }
}
