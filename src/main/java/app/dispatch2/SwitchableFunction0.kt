/*
 * Implements one no-argument function object whose behavior is picked by the integer kind, so a
 * single class can act as many small closures that each capture a target and an argument. Every
 * call reads kind, casts the two stored values to the types that branch expects, and runs only
 * that branch; a kind paired with values of the wrong types fails with a ClassCastException.
 * Branches that only cause side effects return Unit, while the others return a built object, a
 * Boolean, a map or null. The object's own fields never change, so any state a call leaves behind
 * is written into its target.
 */
package app.dispatch2

import actions.IndexedAction
import atomics.AtomicCount
import buttons.ButtonState
import callbacks.SwitchableCallback
import channels.Outbox
import clicks.ClickTarget
import clicktracking.ClickTracker
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import components.ComponentKeys
import components.VoiceComponent
import counters.CounterState
import descriptorbuilders.DescriptorFactory
import descriptorkinds.ContextualDescriptorKind
import descriptorkinds.EnumDescriptorKind
import descriptorkinds.SealedDescriptorKind
import drawing.LocalConsumerNode
import drawing.ShapeNode
import endpoints.Endpoint
import executors.ExecutorSet
import features.FeatureFlags
import gateway.GatewayConfig
import gateway.GatewayStore
import handlers.Handler
import handlers.WrappedHandler
import http.ClientBuilder
import http.HttpClient
import http.RequestInterceptor
import injection.SourceProvider
import itemlayout.ItemProvider
import items.ItemKeyMap
import items.ItemSource
import jsonformat.AlternativeNames
import jsonformat.JsonFormat
import keys.EntryKey
import kotlinx.serialization.descriptors.SerialDescriptor
import layout.TeamSerializer
import lists.ListContent
import lists.ListItemProvider
import lists.ListState
import modules.ModuleId
import namemapping.NameMapping
import netgraph.NetworkGraph
import nodes.DrawContentNode
import nodes.SyncHelper
import outcomes.Box
import outcomes.Outcome
import platform.PlatformLocals
import platform.WindowInfoImpl
import prefs.PrefsOwner
import providers.LazyProvider
import registry.Registry
import routes.Route
import runtime.LocalKey
import runtime.MutableValue
import runtime.ObservableValue
import runtime.PendingCallback
import runtime.ScopeRecorder
import scatter.FlatSet
import scatter.MutableFlatSet
import app.navigation.NavigationComponent
import serialinternals.ContextSerializer
import serializers.SealedBuildStep
import serializers.SealedSerializer
import session.HeaderInterceptor
import session.SessionSource
import sheets.SheetController
import sheets.SheetDialog
import storage.ListUtils
import structures.RangedKeyIndex
import styling.CachedStyle
import styling.StyleBuilder
import tasks.CoroutineScope
import tasks.Launching
import textbuffer.TextSnapshot
import textinput.ChangeTracker
import textinput.Changes
import textinput.InputNode
import textinput.InputState
import textinput.Mapping
import textinput.TransformResult
import textinput.Transformation
import textinput.Transforms
import textstyle.RangeValue
import textstyle.TextStyleValue
import app.ui7.SubmitJob
import app.voice2.SyncController
import voice.VoiceFactory
import voice.VoiceSession
import voicehost.HostCallback
import voicehost.VoiceHost
import wiring.InstanceFactory
import wiring.TaggingInterceptor
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * No-argument function whose body is selected by [kind].
 *
 * Stored values (`target`, `argument`) are passed as Object and cast as needed.
 */
@Suppress("UNCHECKED_CAST")
class SwitchableFunction0(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function0<Any?> {
    /**
     * Dispatch is by exact kind value: kinds 0 through 26 each have their own branch, and any
     * other value, negatives included, falls to the final slot-scanning branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val update = argument as com.google.firebase.messaging.s_2
                // When the target function returns null for the state held in update.Y, the branch
                // returns null and no ButtonHelpers is built.
                val merged = (target as Function1<ScreenState, Outcome?>).invoke(update.Y as ScreenState)
                merged?.let {
                    // Each step in update.Z becomes one outcome, in the same order: a PendingStep
                    // is resolved at this point, a DoneStep contributes its stored outcome, and
                    // any other Step type throws NoWhenBranchMatchedException.
                    ButtonHelpers(
                        it,
                        (update.Z as ArrayList<Step>).map { action ->
                            when (action) {
                                is PendingStep -> action.source.resolve()
                                is DoneStep -> action.outcome
                                else -> throw NoWhenBranchMatchedException()
                            }
                        },
                    )
                }
            }
            // Wraps the handler produced by the target factory together with the two-argument
            // function held in argument.
            1 -> WrappedHandler(
                (target as Function0<Handler>).invoke(),
                argument as Function2<Any?, Any?, Any?>,
            )
            2 -> {
                (target as Outbox).post(argument)
                Unit
            }
            3 -> {
                ((target as Registry).entries as HashMap<Any?, Any?>).remove(argument as EntryKey)
                Unit
            }
            4 -> {
                target as ShapeNode
                // The outline is computed from the node's size and layout direction at the time of
                // this call and then stored, with the draw node itself passed as the third
                // argument.
                target.outline =
                    target.shape.createOutline(
                        (argument as DrawContentNode).params.size(),
                        argument.layoutDirection,
                        argument,
                    )
                Unit
            }
            5 -> {
                val m: LocalKey = TeamSerializer.local
                val value =
                    SyncHelper.currentValueOf(argument as LocalConsumerNode, m)
                (target as Ref.ObjectRef<Any?>).element = value
                Unit
            }
            6 -> {
                val value = (target as Function1<Any?, Any?>).invoke(argument)
                // The function result is wrapped in a fresh Box, so a null result still comes back
                // boxed rather than as a bare null.
                Box<Any?>().apply { this.value = value }
            }
            // Builds a sealed-kind descriptor named by target with no type parameters, and leaves
            // element setup to the SealedBuildStep built over the serializer.
            7 ->
                DescriptorFactory.build(
                    target as String,
                    SealedDescriptorKind.INSTANCE,
                    emptyArray<SerialDescriptor>(),
                    SealedBuildStep(argument as SealedSerializer, 0),
                )
            // Follows the same pattern as kind 7 but with the contextual kind, using a
            // SwitchableFunction1 of kind 17 over the serializer as the build step.
            8 ->
                DescriptorFactory.build(
                    target as String,
                    ContextualDescriptorKind.INSTANCE,
                    emptyArray<SerialDescriptor>(),
                    SwitchableFunction1(argument as ContextSerializer, 17),
                )
            9 -> {
                val descriptor = target as SerialDescriptor
                val c = argument as JsonFormat
                val map = LinkedHashMap<String, Int>()
                // Names are lowercased only for enum descriptors while the format setting is on;
                // for every other descriptor they are used exactly as written.
                val includeSynthetics = c.settings.lowercaseEnumNames && descriptor.kind == EnumDescriptorKind.INSTANCE
                NameMapping.validate(c, descriptor)
                var index = 0
                val size = descriptor.elementsCount
                while (index < size) {
                    // Only the first AlternativeNames annotation on each element is read, and an
                    // element without one contributes no alternative names.
                    for (name in descriptor.getElementAnnotations(index)
                        .filterIsInstance<AlternativeNames>()
                        .firstOrNull()
                        ?.names
                        .orEmpty()) {
                        NameMapping.put(
                            map,
                            descriptor,
                            if (includeSynthetics) name.lowercase(Locale.ROOT) else name,
                            index,
                        )
                    }
                    // Element names are added only in the lowercasing case. For an enum element
                    // Red at index 0 with alternative crimson, lowercasing on gives crimson→0 and
                    // red→0, while lowercasing off gives only crimson→0.
                    val elementName =
                        if (includeSynthetics) {
                            descriptor.getElementName(index).lowercase(Locale.ROOT)
                        } else {
                            null
                        }
                    if (elementName != null) {
                        NameMapping.put(map, descriptor, elementName, index)
                    }
                    ++index
                }
                // When no names were collected, the empty LinkedHashMap is replaced by emptyMap().
                map.ifEmpty { emptyMap() }
            }
            10 -> {
                (argument as VoiceHost).let {
                    val timeProvider = G1_2.m(it.appContext, "VoiceComponent") as VoiceComponent
                    // All four callbacks are bound to the same host: three HostCallback kinds and
                    // one SwitchableCallback kind.
                    val callbacks =
                        com.google.firebase.messaging.s_2(
                            HostCallback(it, 1),
                            HostCallback(it, 2),
                            HostCallback(it, 3),
                            SwitchableCallback(it, 8),
                        )
                    // Dependencies come from the factory's deps fields. The session and flags are
                    // read through providers, the executors through an instance factory, and the
                    // coroutine context through a lazy provider.
                    val deps = (target as VoiceFactory).deps
                    val session = (deps.x as SourceProvider).get() as VoiceSession
                    val flags = (deps.Y as SourceProvider).get() as FeatureFlags
                    val executors = (deps.Z as InstanceFactory).instance as ExecutorSet
                    val action = IndexedAction(29)
                    val context = (deps.E0 as LazyProvider).get() as CoroutineContext
                    SyncController(timeProvider, callbacks, session, flags, executors, action, context)
                }
            }
            // Builds an item provider over the source and the key map, with an empty map for the
            // middle argument.
            11 ->
                ItemProvider(
                    target as ItemSource,
                    emptyMap(),
                    argument as ItemKeyMap,
                )
            12 -> {
                val section = (target as ObservableValue).value as ListContent
                val reason = argument as ListState
                // The scroll state's nearest range bounds the key index that is built over the
                // current list content.
                val component = reason.scroll.nearestRange.value as IntRange
                ListItemProvider(
                    reason,
                    section,
                    RangedKeyIndex(component, section),
                )
            }
            13 -> {
                val configuration = target as NavigationComponent
                configuration.resolver.resolve(
                    argument as Route,
                    O1.u0(configuration.state),
                )
            }
            // The click is recorded before the callback runs, so it is tracked even if the
            // callback throws.
            14 -> {
                (target as ClickTracker).track(ClickTarget.CHAT_VOICE_BUTTON)
                (argument as Function0<Any?>).invoke()
                Unit
            }
            15 -> {
                // The button action runs only while the flag is false; when the flag is true, the
                // call does nothing.
                if (!((argument as MutableValue).value as Boolean)) {
                    (target as ButtonState).action.invoke()
                }
                Unit
            }
            16 -> {
                // With no modifiers, the cached style is used as it stands. Otherwise each
                // modifier is applied in list order to a builder seeded from that style. Either
                // way the result is written back to cached.style, and when there is no cached
                // entry the argument style is returned instead, which may be null.
                val cached = target as CachedStyle?
                var resolved: TextStyleValue? = null
                if (cached != null) {
                    val modifiers = cached.modifiers
                    if (modifiers.isEmpty()) {
                        resolved = cached.style
                    } else {
                        val builder = StyleBuilder(cached.style)
                        for (i in 0 until modifiers.size) {
                            (modifiers[i] as Function1<StyleBuilder, Any?>).invoke(builder)
                        }
                        resolved = builder.style
                    }
                    cached.style = resolved
                }
                resolved ?: argument as TextStyleValue?
            }
            // Returns true when the counter's current value equals the string length; for example,
            // a value of 5 with "hello" gives true.
            17 -> ((target as CounterState).current() as Number).toInt() ==
                (argument as String).length
            // Looks up the named entry through ListUtils, using the owner's context.
            18 -> ListUtils.forName((target as PrefsOwner).context, argument as String)
            // The target runs before the dialog is dismissed.
            19 -> {
                (target as Function0<Any?>).invoke()
                (argument as SheetDialog).dismiss()
                Unit
            }
            // The entry name embeds the config id, so id 7 gives datagateway_config_7 and each
            // config gets its own entry.
            20 -> ListUtils.forName(
                (target as GatewayStore).context,
                "datagateway_config_${(argument as GatewayConfig).id}",
            )
            21 -> {
                val builder = ClientBuilder()
                // The network component is chosen by the session's host when one is present and by
                // the default endpoint otherwise.
                val component =
                    (target as NetworkGraph).forEndpoint(
                        O1.e0(argument as SessionSource)?.host()?.let { Endpoint(it) }
                            ?: Endpoint.DEFAULT,
                    ).component
                val headerInterceptor = component.headerInterceptors.get() as HeaderInterceptor
                val taggingInterceptor: TaggingInterceptor = component.taggingInterceptor
                // Only non-null interceptors are added to the builder, in list order, before the
                // client is built from it.
                listOfNotNull<RequestInterceptor>(
                    headerInterceptor,
                    null,
                ).forEach { builder.addInterceptor(it) }
                HttpClient(builder)
            }
            22 -> {
                // Starts at 2 and drops to 1 only when the node is focused and its window is
                // active; the selection is refreshed before that check.
                var sign = 2
                (target as InputNode).selection.refresh()
                if ((target as InputNode).focused &&
                    (SyncHelper.currentValueOf(
                        target,
                        PlatformLocals.windowInfo,
                    ) as WindowInfoImpl).isActive()
                ) {
                    sign = 1
                }
                val intRef = argument as Ref.IntRef
                // Returns sign times the stored value, then flips the stored value's sign. With
                // element 3, a focused node in an active window returns 3 and leaves -3; in any
                // other state it returns 6 and still leaves -3.
                sign * ((intRef.element).also { intRef.element = it * -1 })
            }
            23 -> {
                val query = target as InputState
                // The mapping is read once, so the selection and the composition below are mapped
                // through the same one.
                val root = query.buffer.snapshot()
                val delegateTarget = query.mapping.value as Mapping
                // Starts with no changes and records those the transformation makes, so that
                // ranges can be mapped through them afterwards.
                val visited = ChangeTracker().apply { changes = Changes.empty() }
                val updated =
                    Transforms.transform(root, argument as Transformation, visited)
                // This is an identity check: if the transformation returns the very same snapshot
                // instance, nothing changed and the result is null.
                if (updated === root) {
                    null
                } else {
                    // The selection is always remapped, but the composition is remapped only when
                    // present and otherwise stays null.
                    val baseColorRef = Transformation.mapRange(root.selection, visited, delegateTarget)
                    val draggedColorRef =
                        root.composition?.let { RangeValue(Transformation.mapRange(it.packed, visited, delegateTarget)) }
                    val textLayoutResultRef = TextSnapshot(
                        updated,
                        baseColorRef,
                        draggedColorRef,
                    )
                    TransformResult(textLayoutResultRef, visited)
                }
            }
            24 -> {
                val request = argument as SheetController
                // Launches SubmitJob for the sheet on the given scope and returns true at once,
                // without waiting for the job.
                val action = SubmitJob(request, null)
                Launching.launch(
                    target as CoroutineScope,
                    null,
                    null,
                    action,
                    3
                )
                true
            }
            // The key is derived from the module id and the class together, so the same class
            // under two modules forms two different pairs.
            25 -> ComponentKeys.keyOf(
                Pair(target as ModuleId, argument as KClass<*>),
            )
            26 -> {
                // The callback fires only when no loads are pending; otherwise the call does
                // nothing.
                if (((target as fonts.LoadCounter)
                        .pending as AtomicCount).get() == 0
                ) {
                    (argument as PendingCallback).invoke()
                }
                Unit
            }
            else -> {
                // Visits every occupied slot: each metadata word holds eight control bytes,
                // and a byte below 0x80 marks a full slot.
                val keys: FlatSet = target as MutableFlatSet
                // Elements and metadata run in parallel, so slot i of metadata word idx belongs to
                // element idx*8 + i.
                val vals = keys.elements
                val metadata = keys.metadata
                // lastIndex is the last word scanned, and a metadata array shorter than two words
                // means no slot is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var idx = 0
                    while (true) {
                        var element = metadata[idx]
                        val match = (element.inv() shl 7) and element and -0x7f7f7f7f7f7f7f80L
                        if (match != -0x7f7f7f7f7f7f7f80L) {
                            // Capacity is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. With lastIndex 5, idx 2 inverts the difference to 2,
                            // which shifts to 0; idx 5 inverts it to -1, which shifts to 1.
                            val capacity = 8 - ((idx - lastIndex).inv() ushr 31)
                            var mask = 0
                            while (mask < capacity) {
                                // A low byte below 128 records the element at idx*8 + mask, and
                                // the word then shifts right one byte per slot.
                                if ((element and 0xffL) < 128L) (argument as ScopeRecorder).record(vals[(idx shl 3) + mask])
                                element = element shr 8
                                mask++
                            }
                            // A capacity short of 8 means the last word was just scanned, so the
                            // loop ends.
                            if (capacity != 8) break
                        }
                        if (idx == lastIndex) break
                        ++idx
                    }
                }
                Unit
            }
        }
}
