/*
 * Packs a kind number and three untyped values into one DisposableResult whose dispose undoes an
 * earlier registration: returning a web view to a pool, detaching a lifecycle watcher,
 * unregistering a back stack entry, cancelling a task scope, or running a cleanup function. Each
 * case casts the values to the types it needs, so mismatched values throw only when dispose runs.
 */
package app.webview

import android.content.MutableContextWrapper
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.t_2
import app.browser.WebViewPool
import app.chat.ChatRepository
import app.chat.ChatSession
import app.effects.DisposableResult
import app.entries.EntryList
import app.navigation.BackStackEntry
import app.navigation.EntryHost
import app.observers.LifecycleWatcher
import app.observers.WatchHandle
import app.pages.ChildPageLambda
import app.scopes.TaskScope
import app.scopes.TaskScopes
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class DisposableAction(
    val owner: Any,
    val value: Any,
    val extra: Any,
    val kind: Int,
) : DisposableResult {

    override fun dispose() {
        when (kind) {
            0 -> {
                val pool = owner as WebViewPool
                val url = value as String
                val webView = extra as WebView
                // Returns early when the pool maps this view to another URL or to none, so a late
                // disposal cannot recycle a view that was reassigned.
                if (pool.assignedUrls[webView] as String? != url) return

                val context = webView.context as? MutableContextWrapper
                    ?: error("WebView stored without a mutable context wrapper.")
                // Points the wrapper back at the pool's application context before the view is
                // kept or destroyed.
                context.setBaseContext(pool.appContext)
                pool.assignedUrls.remove(webView)

                // This path keeps at most one idle view: with one already idle this view is
                // destroyed, otherwise it is blanked and queued for reuse.
                if (pool.idleWebViews.size >= 1) {
                    webView.destroy()
                } else {
                    webView.loadUrl("about:blank")
                    pool.idleWebViews.addLast(webView)
                }
            }

            1 -> {
                val owner = owner as LifecycleOwner
                // Passes the watcher to the lifecycle's d, then cancels the handle held in the ref
                // if one has been set.
                owner.lifecycle.d(value as LifecycleWatcher)
                @Suppress("UNCHECKED_CAST")
                val uiModel = extra as Ref.ObjectRef<WatchHandle?>
                uiModel.element?.cancel()
            }

            2 -> {
                val page: EntryHost = owner as ChildPageLambda
                val entry = value as BackStackEntry
                // Unregisters the entry from the page's registry before dropping it from the entry
                // list.
                page.registry().unregister(entry)
                val holders = extra as EntryList
                holders.remove(entry)
            }

            3 -> {
                // Cancels the scope with null as the second argument, then removes the repository
                // from the session's observers.
                TaskScopes.cancel(owner as TaskScope, null)
                (value as ChatSession).observers.unregister(extra as ChatRepository)
            }

            else -> {
                (owner as Function0<*>).invoke()
                (value as LifecycleOwner).lifecycle.d(extra as t_2)
            }
        }
    }

}
