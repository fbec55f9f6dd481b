/*
 * Implements six unrelated two-argument callbacks behind one function object, where variant picks
 * the body and first and second are captured values cast to whatever that body needs. Variant 1
 * turns component args into the root navigation state: it reports deep-link analytics, takes the
 * pending deep link or install referrer once, and reuses or rebuilds a cached ImageFeedComponent
 * keyed by the resolved config. The remaining variants are UI callbacks: switching tab and page,
 * two composition bodies gated on change flags, a measure step, and a builder fed with
 * text-selection state. Wrong argument types for a variant fail at the casts inside its branch.
 */
package app.customize

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.deeplink.DeepLink
import app.deeplink.EmptyImageFeedLink
import app.deeplink.ImageFeedDeepLink
import app.deeplink.OpenPostLink
import app.deeplink.VideoFromImageLink
import app.deeplink.VoiceModeDeepLink
import app.home.ChildPageLoading
import app.home.model.Tab
import app.imagefeed.ImageFeedComponent
import app.imagefeed.NavigationBinding
import app.imagefeed.ScreenHostState
import app.imagefeed.module.ImageFeedModule
import app.navigation.NavigationRoute
import app.pages.ImageFeedItem
import app.dispatch2.ViewFactory
import app.root.ActivityState
import app.root.AppRoute
import app.root.ComponentArgs
import app.root.EmptyArgs
import app.root.LaunchArgs
import app.rootnav.RootNavStateLoaded
import app.root.state.RootComponent
import app.startup.TaskSet
import app.billing.events.TaskQueue
import app.compose.lambdas.ComposeLambda
import app.util.MapHelpers
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.CoroutineContext
import z4.T
import z4.a0
import z4.q
import z4.e
import z4.d
import z4.f
import z4.i
import z4.N
import z4.l0
import z4.m
import z4.Q
import kotlinx.coroutines.CoroutineScope

/** Shared two-argument function; [variant] selects which body [invoke] runs. */
class ScreenActions(
    val variant: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {

    /**
     * The captured values are copied into locals once; the types of p1 and p2 depend on variant.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val second = this.second
        val first = this.first
        return when (variant) {
            // Case 0 is built as CustomizationSlotFactory.
            0 -> CustomizationSlotFactory(first, second).invoke(p1, p2)
            // p1 is ComponentArgs and p2 a ComponentContext; second is a RootComponent whose value
            // carries the pending DeepLink, and the result is AppRoute for EmptyArgs or
            // RootNavStateLoaded for LaunchArgs.
            1 -> {
                val args = p1 as ComponentArgs
                val ctx = p2 as ComponentContext
                val state = first as ActivityState
                when (args) {
                    is EmptyArgs -> AppRoute
                    is LaunchArgs -> {
                        val holder = second as RootComponent
                        // Read before referrer handling, so analytics only fires for a link that
                        // was already pending.
                        val pendingLink = holder.value as DeepLink?
                        val analytics = state.analytics
                        if (pendingLink != null) {
                            if (pendingLink is VoiceModeDeepLink) {
                                (analytics.get() as FeedbackReporter).trackEvent(AnalyticsEvent.VOICE_MODE_NOTIFICATION_TAP)
                            } else if (pendingLink is ImageFeedDeepLink) {
                                val feedbackReporter = analytics.get() as FeedbackReporter
                                val event = AnalyticsEvent.IMAGE_FEED_DEEP_LINK
                                // Maps the link subtype to an action label, for example
                                // OpenPostLink to "open_post"; any other ImageFeedDeepLink subtype
                                // throws.
                                val action = when (pendingLink) {
                                    is VideoFromImageLink -> "video_from_image"
                                    is OpenPostLink -> "open_post"
                                    EmptyImageFeedLink -> "null"
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                feedbackReporter.trackEvent(event, mapOf("action" to action))
                            }
                        }
                        // The install referrer is only parsed while no deep link is pending.
                        if (holder.value as DeepLink? == null) {
                            val referrer = args.installReferrer
                            // Overwrites the empty slot with the parsed referrer, or null when
                            // there is none; a non-null referrer is also tracked with its raw
                            // string.
                            holder.value = if (referrer != null) MapHelpers.parseDeepLink(referrer) else null
                            if (referrer != null) {
                                (analytics.get() as FeedbackReporter).trackEvent(AnalyticsEvent.ANDROID_INSTALL_REFERRER, referrer)
                            }
                        }
                        // Re-read because the referrer step above may just have filled it.
                        val deepLink = holder.value as DeepLink?
                        if (deepLink != null) {
                            // Clearing the slot hands the link to this host state only, so a later
                            // launch does not replay it.
                            holder.value = null
                        }
                        val config = state.configResolver.resolve(args.route)
                        val cache = state.componentCache
                        // When the resolved config differs from the cached one, the old
                        // component's scope, if any, is passed to wh.H_2.c before the cache entry
                        // is cleared.
                        if (config != cache.config) {
                            cache.config = config
                            val previous = cache.component
                            if (previous != null) {
                                val scope = previous.scopeRef.get() as CoroutineScope?
                                if (scope != null) {
                                    wh.H_2.c(scope, null)
                                }
                            }
                            cache.component = null
                        }
                        var component = cache.component
                        // A component is built only when the cache is empty; its startup tasks
                        // then run by calling get() on each, so a reused component does not run
                        // them again.
                        if (component == null) {
                            val graph = state.graph
                            val settings = state.settings
                            val module = ImageFeedModule()
                            val owner = config.owner
                            val parent = config.parent
                            component = ImageFeedComponent(owner, parent, module, graph, settings)
                            cache.component = component
                            @Suppress("UNCHECKED_CAST")
                            for (task in (component.startupTasks.get() as TaskSet).tasks as Set<gg.a_2<*>>) {
                                task.get()
                            }
                        }
                        // The host state gets the route currently held by the component's
                        // navigator.
                        val route = (component.navigationHolder.instance as NavigationBinding).module.navigator.route as NavigationRoute
                        val hostState = ScreenHostState(ctx, deepLink, route)
                        RootNavStateLoaded(hostState, config, component)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // p1 is an item and p2 its index; an ImageFeedItem first selects IMAGINE_TAB, and
            // every item then has its page shown with true.
            2 -> {
                val item = p1 as o9.c_2
                val index = p2 as Int
                if (item.a() is ImageFeedItem) {
                    val tab = Tab.IMAGINE_TAB
                    (first as ChildPageLoading).selectTab(tab)
                }
                (second as ViewFactory).showPage(index, true)
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // changed is true unless the low two bits of flags equal 2, and dirty is bit 0:
                // flags 2 gives false and 0, flags 3 gives true and 1; both go to Q, and when Q
                // returns false only T runs.
                val changed = (flags and 3) != 2
                val dirty = 1 and flags
                val composerImpl = composer as Composer
                if (composerImpl.Q(dirty, changed)) {
                    val factory = first as W3.P
                    val itemProvider = factory.b.invoke() as W3.Q_2
                    val content = second as W3.O_2
                    // content.c caches the item index for key content.a.
                    var index = content.c
                    val itemCount = itemProvider.a()
                    val key = content.a
                    // Look the key up again when the cached index no longer points at it.
                    if (index >= itemCount || !itemProvider.b(index).equals(key)) {
                        // For example, a cached index 5 with itemCount 3 forces this lookup; a -1
                        // result leaves content.c unchanged.
                        index = itemProvider.e(key)
                        if (index != -1) {
                            content.c = index
                        }
                    }
                    // Only a valid index reaches W3.q.f; each path passes its own constant to a0,
                    // and both then reach q(false).
                    if (index != -1) {
                        composerImpl.a0(-1664741271)
                        W3.q.f(itemProvider, factory.a, index, content.a, composerImpl, 0)
                    } else {
                        composerImpl.a0(-1668376610)
                    }
                    composerImpl.q(false)
                    val changedInstance = composerImpl.i(content)
                    // The effect stored in the composer is reused unless content changed or the
                    // slot holds z4.o_2.a, in which case a new A9.f_2 is stored with l0 and then
                    // passed with key to z4.N_2.b.
                    var effect = composerImpl.N()
                    if (changedInstance || effect == z4.o_2.a) {
                        effect = A9.f_2(content, 22)
                        composerImpl.l0(effect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    z4.N_2.b(key, effect as (Any?) -> Any?, composerImpl)
                } else {
                    composerImpl.T()
                }
                Unit
            }
            4 -> {
                // p1 is a MeasureScope and p2 Constraints; the scope is wrapped with the factory,
                // constraints.a is passed to second's a, and that result is returned.
                val scope = p1 as MeasureScope
                val constraints = p2 as Constraints
                val factory = first as W3.P
                val measureScope = W3.V_2(factory, scope)
                val value = constraints.a
                (second as W3.U_2).a(measureScope, value)
            }
            5 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // Same flag test as variant 3; when Q passes, first is invoked with second and the
                // composer.
                val changed = (flags and 3) != 2
                val dirty = 1 and flags
                val composerImpl = composer as Composer
                if (composerImpl.Q(dirty, changed)) {
                    (first as H4.j).invoke(second as W3.q0, composerImpl, 0)
                } else {
                    composerImpl.T()
                }
                Unit
            }
            else -> {
                // Every variant value without its own branch lands here: the enabled flag, the
                // text and the selection range from the text state are passed with an action built
                // from the scope and Context into q4.y.a.
                val builder = p1 as e4.a_2
                val context = p2 as Context
                val selectionState = first as n4.K_2
                val enabled = selectionState.m()
                val textState = selectionState.a
                val text: CharSequence = textState.d().Z
                val selection = textState.d().E0
                val range = y5.Z_2(selection)
                val scope = second as CoroutineScope
                val action = A1.d_2(selectionState, scope, context, 26)
                q4.y.a(builder, context, enabled, text, range, selectionState.h, action)
                Unit
            }
        }
    }
}
