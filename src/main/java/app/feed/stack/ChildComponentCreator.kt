/*
 * Builds a single-media screen for one SingleMediaConfig and returns it hosted as a ContextHolder.
 * Back and forward actions are bound to the parent navigator first. Every collaborator is then
 * pulled from the parent factory's dependencies and passed positionally into SingleMediaComponent.
 * ComponentHosts.host pairs the result with SingleMediaContent.
 */
package app.feed.stack

import android.content.Context
import clipboard.ClipboardHelper
import app.ui.util.ComponentContext
import componenthost.ComponentHosts
import app.sharedtransition.ui.ContextHolder
import downloads.DownloadManager
import feedback.Toaster
import haptics.HapticsController
import images.ImageLoader
import medialoader.MediaLoader
import mediapost.MediaPostDataStore
import navigation.ParentNavigator
import navigation.pop
import network.ConnectivityMonitor
import platform.Analytics
import preferences.PreferencesStore
import scopes.ApplicationScope
import screencallbacks.SingleMediaCallbacks
import screens.SingleMediaConfig
import sharing.ShareHandler
import singlemediascreen.SingleMediaComponent
import singlemediascreen.SingleMediaComponentFactory

class ChildComponentCreator(
    @JvmField val parent: SingleMediaComponentFactory
) {
    fun createComponent(
        ctx: ComponentContext,
        args: SingleMediaConfig,
        nav: ParentNavigator<Any>
    ): ContextHolder {
        // Back pops the parent stack. Variant 0 pushes a SourceConfig built from a String, and
        // variant 1 pushes a SingleMediaConfig built from SingleMediaArgs, each only when an equal
        // config is not already on top.
        val callbacks = SingleMediaCallbacks(
            nav::pop,
            NavigationActions(nav, 0),
            NavigationActions(nav, 1)
        )
        val factory = parent
        val singleMediaArgs = args.args
        val dependencies = factory.dependencies
        val mediaPostDataStore = dependencies.mediaPostDataStore.get() as MediaPostDataStore
        // Only this cast and the next are to nullable types, so a null from these two providers is
        // passed on. The other casts throw on null or on a value of another type.
        val mediaLoader = dependencies.mediaLoader.get() as MediaLoader?
        val connectivityMonitor = dependencies.connectivityMonitor.get() as ConnectivityMonitor?
        val preferencesStore = dependencies.preferencesStore.get() as PreferencesStore
        val downloadManager = dependencies.downloadManager.get() as DownloadManager
        val shareHandler = dependencies.shareHandler.get() as ShareHandler
        val imageLoader = dependencies.imageLoader.get() as ImageLoader
        val applicationScope = dependencies.applicationScope.get() as ApplicationScope
        val context = dependencies.context.instance as Context
        val analytics = dependencies.analytics.get() as Analytics
        val clipboardHelper = dependencies.clipboardHelper.get() as ClipboardHelper
        val toaster = dependencies.toaster.get() as Toaster
        val hapticsController = dependencies.hapticsController.get() as HapticsController
        // The arguments are positional, so their order must follow the SingleMediaComponent
        // constructor.
        val component = SingleMediaComponent(
            ctx,
            singleMediaArgs,
            callbacks,
            mediaPostDataStore,
            mediaLoader,
            connectivityMonitor,
            preferencesStore,
            downloadManager,
            shareHandler,
            imageLoader,
            applicationScope,
            context,
            analytics,
            clipboardHelper,
            toaster,
            hapticsController
        )

        return ComponentHosts.host(component, SingleMediaContent.INSTANCE)
    }
}
