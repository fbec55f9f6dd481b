// kotlinx.coroutines' scopes, jobs and builders under the names the app's code gives them in this
// package, with the few launch helpers the components share.
package app.coroutines

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch as ktLaunch

typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias WorkScope = kotlinx.coroutines.CoroutineScope
typealias AppScope = kotlinx.coroutines.CoroutineScope
typealias TaskHandle = kotlinx.coroutines.Job
typealias DeferredJob = kotlinx.coroutines.Job
typealias StartMode = kotlinx.coroutines.CoroutineStart

/** The provider of the app's main, IO and default contexts. */
typealias MainCoroutineContext = app.context.MainCoroutineContext

/** The app's dispatchers: [main] runs on the main looper's thread. */
object DispatcherSet {
    @JvmStatic
    val main: CoroutineContext get() = MainCoroutineContext.provider.get()

    @JvmStatic
    val default: CoroutineContext get() = kotlinx.coroutines.Dispatchers.Default

    @JvmStatic
    val io: CoroutineContext get() = kotlinx.coroutines.Dispatchers.IO
}

/** launch with the defaults a bit mask selects: bit 1 the context, bit 2 the start mode. */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.ktLaunch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )
}

/** The same launch, under the name the map views call it by. */
typealias Tasks = CoroutineLauncher

fun launch(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.ktLaunch(context, CoroutineStart.DEFAULT, block)

suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)

/** A handler on the main looper, where work posted from [context] reaches the UI thread. */
@Suppress("UNUSED_PARAMETER")
fun mainHandler(context: CoroutineContext): Handler = Handler(Looper.getMainLooper())

/** Collects this flow in [scope] until the scope ends. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.ktLaunch { collect { action(it) } }

/** Runs [action] for each value of [flow] in [scope]. */
fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job = flow.collectIn(scope, action)

/** Collects [flow] into [collector] in [scope] until the scope ends. */
fun <T> launchCollectWith(flow: Flow<T>, scope: CoroutineScope, collector: kotlinx.coroutines.flow.FlowCollector<T>): Job =
    scope.ktLaunch { flow.collect(collector) }

fun CoroutineScope.launchJob(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = ktLaunch(context, start, block)

fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job = ktLaunch(block = block)

/** Launches [block]; a failure is logged and does not cancel the scope. Cancellation still stops it. */
fun CoroutineScope.launchCatching(block: suspend CoroutineScope.() -> Unit): Job = ktLaunch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("Coroutines", "Launched task failed", e)
    }
}

fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = launchCatching(block)

/** A scope on [context] for a component: a failing child leaves the others, and it ends when the component is destroyed. */
fun LifecycleOwner.componentScope(context: CoroutineContext): CoroutineScope {
    val scope = kotlinx.coroutines.CoroutineScope(context + SupervisorJob())
    lifecycle.doOnDestroy { scope.cancel() }
    return scope
}
