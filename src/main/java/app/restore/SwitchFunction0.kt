/*
 * Runs one of many small, unrelated lambda bodies chosen by an integer index, and each branch
 * casts the captured target to the type it expects. A caller builds an instance with a target and
 * an index, then calls invoke(); the instance itself holds no state that changes between calls. If
 * the target and the index do not match, the call fails at the cast. The branches range from
 * saved-state and DataStore setup to draining a change-notification queue and computing a pointer
 * offset.
 */
package app.restore

import ai.x.grom.GrokApplication
import analytics.AnalyticsHolder
import androidx.lifecycle.i0_2
import androidx.lifecycle.v0_2
import calls.CallWrapper
import chat.ChatViewModel
import common.ListUtils
import common.ListWrapper
import components.ButtonHelpers
import components.CompositionLocals
import components.ConversationComponent
import components.SettingsListInputSerializer
import components.SuggestionService
import config.ConfigEntry
import controllers.ControllerInfo
import controllers.ControllerMessage
import controllers.SupportHolder
import conversations.ConversationRepository
import conversations.SettingsFactory
import crashreporting.settings.CrashSettingsHelper
import descriptors.SerialDescriptorHolder
import app.core.AppComponent
import entry.FileEntry
import factories.IndexedFactory
import feed.FeedRefresh
import formats.OpeningHoursFormat
import geometry.OffsetValue
import geometry.SizeValue
import app.attachment.InputController
import json.JsonHolder
import kotlin.reflect.KType
import lists.ListJoiner
import nodes.SyncHelper
import observers.DispatchEntry
import observers.DispatchQueue
import outcomes.ResultHelper
import pager.PagerModel
import paging.ChildPageLoading
import paging.ChildPageState
import app.permissions.PermissionDenialChecker
import pointer.ActionContext
import pointer.LayoutHolder
import pointer.OffsetCalculator
import providers.ResultProvider
import providers.Signal
import app.chat3.ChatHelpers
import results.ResultSource
import serializers.SerializerUtils
import settings.SettingsProvider
import sync.SyncConfigHolder
import units.PackedLong
import units.PackedTable
import units.PackedValue
import values.BundleSaver
import values.LazyValue
import widgets.PresetId
import widgets.PropertyHolder

/**
 * Shared body for several small lambdas; [switchIndex] selects which one runs on [target].
 */
class SwitchFunction0(val target: Any?, val switchIndex: Int) : Function0<Any?> {
    /**
     * Any index outside 0 to 28, including a negative one, reaches the else branch and treats
     * target as a LayoutHolder.
     */
    override fun invoke(): Any? {
        when (switchIndex) {
            0 -> {
                val owner = target as SavedStateRegistryOwner
                // The Recreator is built from the same owner whose lifecycle it observes, and the
                // branch returns Unit.
                owner.lifecycle.addObserver(Recreator(owner))
                return Unit
            }
            1 -> {
                val format = target as OpeningHoursFormat
                format.accept(Signal)
                return Unit
            }
            2 -> {
                val m = target as ListWrapper
                // Returns a new wrapper without the first item; for example, items [a, b, c]
                // become [b, c].
                val wrappers = ListJoiner.drop(1, m.items)
                return ListWrapper(wrappers)
            }
            3 -> {
                val f = target as PermissionDenialChecker
                // Returns the file handle for a DataStore named "PermissionRequesterStorage" under
                // the checker's context.
                return ListUtils.dataStoreFile(f.context, "PermissionRequesterStorage")
            }
            4 -> {
                val state = target as JsonHolder
                return state.value
            }
            5 -> {
                val invoker = target as SuggestionService
                val dismiss = invoker.onDismiss
                // The result is true even when onDismiss is null.
                dismiss?.invoke()
                return true
            }
            6 -> {
                val env = target as SettingsListInputSerializer
                // Reads the current localButtonHelpers composition value for env. When it is null,
                // both helpers and component become null; otherwise component is rebuilt from the
                // helpers' context, density scale, value and spacing.
                val configMap = SyncHelper.currentValueOf(env, CompositionLocals.localButtonHelpers)
                val helpers = configMap as ButtonHelpers?
                env.helpers = helpers
                val localsEnv = helpers?.let { c ->
                    ConversationComponent(c.context, c.densityScale, c.value, c.spacing)
                }
                env.component = localsEnv
                return Unit
            }
            7 -> {
                val info = target as LazyValue
                val f = info.factory
                val effective = info.value
                    ?: throw IllegalArgumentException("Value should be initialized")
                return f.create(info, effective)
            }
            8 -> {
                val upstream = target as BundleSaver
                val current = upstream.controller
                // Yields null when there is no controller. Otherwise the controller writes into a
                // fresh bundle.
                val releaseCapture = current?.let { s ->
                    val state = ListUtils.bundleOf(*arrayOf<Pair<String, Any?>>())
                    s.performSave(state)
                    ChatHelpers.read(state)
                    // An empty saved state is reported as null
                    if (!ChatHelpers.isEmpty(state)) state else null
                }
                return releaseCapture
            }
            9 -> {
                val dispatcher = target as DispatchQueue
                // Each pass notifies observers, and then drainChanges() decides whether another
                // pass runs, so changes queued during a notification are still delivered.
                do {
                    synchronized(dispatcher.lock) {
                        // The flag blocks re-entrant notification. Because synchronized is
                        // reentrant, a callback that calls this code again on the same thread gets
                        // the lock, sees the flag set and skips the pass, then only drains.
                        if (!dispatcher.sendingNotifications) {
                            dispatcher.sendingNotifications = true
                            try {
                                val list = dispatcher.scopeMaps
                                val content = list.content
                                val size = list.size
                                var index = 0
                                while (index < size) {
                                    val entry = content[index] as DispatchEntry
                                    val invalidated = entry.invalidated
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // lastGroup is the metadata size minus two. With fewer than
                                    // two words it is negative and the set is not scanned.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // Skips groups of eight slots that are all empty or deleted
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L)
                                                != -0x7f7f7f7f7f7f7f80L
                                            ) {
                                                // count is 8 for every group before lastGroup and 7
                                                // for lastGroup. For group 0 and lastGroup 2, (0 -
                                                // 2).inv() is 1 and 1 ushr 31 is 0, which gives 8.
                                                // When group equals lastGroup, 0.inv() is -1 and -1
                                                // ushr 31 is 1, which gives 7.
                                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until count) {
                                                    // A control byte below 0x80 marks a full slot
                                                    if ((word and 0xffL) < 128L) {
                                                        // Each group covers eight consecutive element slots,
                                                        // so group 2, slot 3 maps to element 19.
                                                        val elementIndex = (group shl 3) + slot
                                                        entry.onChanged.invoke(elements[elementIndex])
                                                    }
                                                    // Moves the next slot's control byte into the low
                                                    // eight bits.
                                                    word = word shr 8
                                                }
                                                // Only the last group has a count of 7, so the scan
                                                // ends after it.
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // The invalidated set is cleared after notifying, so the same
                                    // elements are not reported again on the next pass.
                                    invalidated.clear()
                                    index++
                                }
                            } finally {
                                // Resets the flag even if a callback throws, so later calls can
                                // still notify.
                                dispatcher.sendingNotifications = false
                            }
                        }
                    }
                } while (dispatcher.drainChanges())
                return Unit
            }
            // Calls the provider, casts its result to ResultSource and passes it to
            // ResultHelper.from.
            10 -> return ResultHelper.from(
                (target as ResultProvider).invoke() as ResultSource
            )
            11 -> {
                val types = target as ArrayList<*>
                // Only the first element of the list is used, so an empty list throws
                // IndexOutOfBoundsException.
                return (types[0] as KType).f()
            }
            12 -> {
                val page = target as ChildPageState
                val loading = page as ChildPageLoading
                // Casts the child page state to its loading variant and dispatches a FeedRefresh
                // action. Any other ChildPageState fails the cast.
                loading.actions.dispatch(FeedRefresh)
                return Unit
            }
            13 -> {
                val manager = target as PresetId
                // Under the shared lock, the first call deletes any existing
                // "GlanceAppWidgetManager" DataStore file and creates the instance. Later calls
                // return the cached instance, so the file is not deleted again while instance
                // stays set.
                synchronized(PresetId.lock) {
                    val instance = PresetId.instance
                    if (instance != null) {
                        return instance
                    }
                    val file = ListUtils.dataStoreFile(manager.context, "GlanceAppWidgetManager")
                    if (file.exists()) {
                        file.delete()
                    }
                    val newInstance = PresetId.dataStoreDelegate.getValue(
                        manager.context, PropertyHolder.properties[0]
                    )
                    PresetId.instance = newInstance
                    return newInstance
                }
            }
            14 -> {
                val li = target as SerialDescriptorHolder
                return SerializerUtils.resolve(li, li.parameters)
            }
            // Reads the position from a snapshot taken at call time.
            15 -> return (target as PagerModel).getSnapshot().position
            16 -> {
                val vm = target as ChatViewModel
                // Invalidates the pending continuation if there is one; nothing happens when it is
                // null.
                vm.continuation?.let { lines ->
                    SyncHelper.invalidate(lines)
                }
                return Unit
            }
            17 -> return target as SizeValue
            18 -> {
                val controller = target as InputController
                val context = controller.context
                // Integer half of the display width in pixels: both 1080 and 1081 give 540.
                return context.getResources().getDisplayMetrics().widthPixels / 2
            }
            19 -> return i0_2.f(target as v0_2)
            20 -> return target as AnalyticsHolder
            21 -> {
                val table = target as PackedTable
                val snapshot = table.toPacked()
                return PackedValue(snapshot)
            }
            22 -> {
                val provider = target as GrokApplication
                // Builds the app component from helpers with fixed arguments. The application is
                // passed twice, in two parameter positions, and its applicationScope is passed
                // last.
                return AppComponent(
                    FileEntry(2),
                    CrashSettingsHelper(17),
                    IndexedFactory(29),
                    ConfigEntry(12),
                    provider,
                    provider,
                    provider.applicationScope
                )
            }
            // Mode 0 is Context.MODE_PRIVATE, so the "datagateway_sync_config" preferences file is
            // private to the app.
            23 -> return (target as SyncConfigHolder).context.getSharedPreferences("datagateway_sync_config", 0)
            24 -> {
                val repository = target as ConversationRepository
                // When the repository is disabled, the default settings are returned without
                // consulting the repository.
                val settings = if (repository.enabled) {
                    SettingsFactory.create(repository)
                } else {
                    SettingsProvider.defaultSettings()
                }
                return settings
            }
            // Branches 25 and 26 each return a fresh iterator, over an array or over any Iterable.
            25 -> return (target as Array<*>).iterator()
            26 -> return (target as Iterable<*>).iterator()
            27 -> return (target as CallWrapper).call()
            28 -> {
                val store = target as SupportHolder
                // Returns the combined state only when both the current message and info are
                // non-null; otherwise it returns null.
                val configMessage = store.state.message.value as ControllerMessage?
                return if (configMessage != null) {
                    configMessage.let { cm ->
                        val priority = store.state.info.value as ControllerInfo?
                        priority?.let { p ->
                            store.state.combine(cm, p)
                        }
                    }
                } else null
            }
            else -> {
                val info = target as LayoutHolder
                // When not tracking and the current mode is not Touch, a fixed packed offset is
                // returned. Otherwise the offset is computed from source, mode state, alignment
                // and the packed size value.
                val value = if (!info.tracking &&
                    (info.modeState.mode.value as ActionContext) != ActionContext.Touch
                ) {
                    OffsetValue(9205357640488583168L)
                } else {
                    val computed = OffsetCalculator.calculate(
                        info.source, info.modeState,
                        info.alignment, (info.sizeState.value as PackedLong).value
                    )
                    OffsetValue(computed)
                }
                return value
            }
        }
    }
}
