package testing

import ai.x.grom.GrokApplication
import android.os.Handler
import android.os.Looper
import app.core2.CredentialResult
import app.core2.CredentialStore
import app.core2.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

/*
 * The app's credential store does its account access (its first load and each store) on the main
 * looper. A test that blocks the main thread (runBlocking there) while the app waits for that work
 * would never finish: these helpers idle the main looper until the work is done instead.
 */

/** Stores [credential] and returns once it is stored. */
fun CredentialStore.storeNow(credential: CredentialResult?) {
    if (Looper.myLooper() != Looper.getMainLooper()) return runBlocking { storeCredential(credential) }
    val stored = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) { storeCredential(credential) }
    idleMainUntil { stored.isCompleted }
    stored.getCompletionExceptionOrNull()?.let { throw it }
}

/**
 * The graph's credential store, once its first load has ended: requests through the app's HTTP
 * client wait for that load before they are sent.
 */
fun loadedCredentials(app: GrokApplication = RuntimeEnvironment.getApplication() as GrokApplication): CredentialStore {
    val store = app.appComponent().credentialsRepository.get() as CredentialStore
    idleMainUntil { store.state.value != LoadingState }
    return store
}

/** Idles the main looper until [done] (at most [millis]). */
fun idleMainUntil(millis: Long = 30_000, done: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.currentTimeMillis() + millis
    while (!done()) {
        looper.idle()
        if (done()) break
        check(System.currentTimeMillis() < deadline) { "not done within ${millis / 1000} s" }
        Thread.sleep(2)
    }
}

/**
 * Runs [block] on the main thread as [runBlocking] would, but keeps the main looper running while
 * the block waits: for a test whose app code stores credentials (on the main looper) meanwhile.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> runIdling(block: suspend CoroutineScope.() -> T): T {
    val handler = Handler(Looper.getMainLooper())
    val main = Executor { handler.post(it) }.asCoroutineDispatcher()
    val result = CoroutineScope(main).async(block = block)
    idleMainUntil(120_000) { result.isCompleted }
    result.getCompletionExceptionOrNull()?.let { throw it }
    return result.getCompleted()
}
