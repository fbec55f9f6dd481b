/*
 * Builds one dependency per call to get, choosing it by the type fixed at construction and feeding
 * it the single value that arg supplies. Most branches cast that value to the type their
 * constructor needs, so a mismatched pairing fails with ClassCastException when get is called, not
 * when this object is built. Branches that call a constructor produce a new object on every call.
 */
package app.content

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.billing.BillingRepository
import app.cache.FileCache
import app.chat.ChatUiUtils
import app.connection.ConnectionProvider
import app.db.PersonalSpaceCacheDatabase
import app.dispatch.DispatcherModule
import app.download.DownloadCompleteReceiver
import app.events.EventChannel
import app.feed.FeedDependencies
import app.feed.stack.BillingFeedFactory
import app.feed.stack.ChildComponentCreator
import app.feed.stack.ChildPageFactory
import app.feed.stack.FeedRepositoryFactory
import app.feed.stack.FeedStateFactory
import app.feed.stack.FeedViewModelFactory
import app.feed.stack.PagesFeedFactory
import app.feedback.ActivityHolder
import app.imagefeed.CacheHolder
import app.imageedit.ActiveRequestTracker
import app.images.ImageSaver
import app.imagine.feed.ImagineFeedComponent
import app.imagine.feed.ImagineFeedRepo
import app.imagine.feed.ImagineViewModelFactory
import media.images.MediaStoreSource
import app.pages.PagesRepository
import app.pdf.PdfLoader
import app.permissions.PermissionStore
import app.permissions.ServiceHolder
import app.player.PlayerHolder
import app.prefs.PreferencesStore
import app.flow.SelectionStore
import app.session.SessionManager
import app.util.PermissionWrappers
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the dependency selected by [type] from the wrapped instance.
 */
class ServiceProvider(
    private val arg: nf.b_2<*>,
    private val type: Int
) : nf.c_2<Any> {

    /**
     * arg.get() is called once per call, in every branch, including the one that discards its
     * result.
     */
    override fun get(): Any {
        // The values 0 to 25 each select a branch; any other number, negative ones included, falls
        // through to the last branch, which returns the system connectivity service cast to
        // ConnectivityManager.
        return when (type) {
            0 -> DateFormatter(arg.get() as Context)
            1 -> com.google.android.gms.internal.play_billing.t0_2.M(arg.get() as SessionManager)
            2 -> ConnectionProvider(arg.get() as Context)
            3 -> SelectionStore(arg.get() as CoroutineScope)
            4 -> PermissionStore(arg.get() as Application)
            5 -> PdfLoader(arg.get() as Context)
            6 -> DownloadCompleteReceiver(arg.get() as Context)
            7 -> ActiveRequestTracker(arg.get() as CoroutineScope)
            8 -> ChildComponentCreator(arg.get() as ImagineFeedComponent)
            9 -> ChildPageFactory(arg.get() as FeedDependencies)
            10 -> FeedViewModelFactory(arg.get() as ImagineViewModelFactory)
            11 -> FeedRepositoryFactory(arg.get() as ImagineFeedRepo)
            12 -> PagesFeedFactory(arg.get() as PagesRepository)
            13 -> {
                // The fetched value goes unused, because FeedStateFactory takes no arguments.
                arg.get()
                FeedStateFactory()
            }
            14 -> BillingFeedFactory(arg.get() as BillingRepository)
            // Besides the context, this branch reads a dispatcher from DispatcherModule on every
            // call.
            15 -> CacheHolder(arg.get() as Context, DispatcherModule.dispatcher.get())
            16 -> FileCache(arg.get() as Context)
            17 -> ActivityHolder(arg.get() as ServiceHolder)
            18 -> {
                // EventChannel is given the holder's activity rather than the holder itself.
                val holder = arg.get() as ServiceHolder
                EventChannel(holder.activity)
            }
            19 -> MediaStoreSource(arg.get() as Context)
            20 -> ImageSaver(arg.get() as Context)
            21 -> ChatUiUtils.service(arg.get() as Context)
            22 -> PermissionWrappers.getPermissionWrapper(arg.get() as Context)
            23 -> PreferencesStore(arg.get() as Context)
            24 -> PersonalSpaceCacheDatabase(arg.get() as Context)
            25 -> PlayerHolder(arg.get() as Context)
            else -> (arg.get() as Context).getSystemService("connectivity") as ConnectivityManager
        }
    }
}
