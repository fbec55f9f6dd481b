/*
 * Packs many small callbacks into one Function1: opcode picks the behaviour and arg is the
 * captured value it works on, and because arg is a var it can be swapped between calls. Each
 * branch casts p1 and arg to the types it expects, so a wrong pairing only fails with a
 * ClassCastException when invoke runs. The branches handle conversation selection, drawing into a
 * recording scope or target, back-stack pushes that skip an entry already on top, and type helpers
 * that return arg or a value derived from it. Side-effect branches return Unit and the rest return
 * the value they compute.
 */
package app.render.filters

import android.graphics.Bitmap

import callbacks.DrawCallback

import canvas.DrawTarget

import app.chat2.ChatViewModel

import conversation.ConversationRef

import conversationlist.ConversationListConfig
import conversationlist.ConversationListEntry
import conversationlist.ConversationListEvent
import conversationlist.ConversationListHost
import conversationlist.ConversationListTracking

import conversations.ConversationsScreenModel
import conversations.ConversationsState
import conversations.OpenConversationJob

import graphics.BitmapImage
import graphics.TransformMatrix

import inbox.InboxEvent
import inbox.InboxTracking
import inbox.InboxViewModel

import input.KeyInputEvent

import keys.KeyCommand
import keys.KeyMappings

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.i
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry
import kotlin.reflect.jvm.internal.impl.utils.SmartSet

import layers.DrawLayer

import navigation.DetailDestination
import navigation.ListDestination

import nodes.NodeOwners
import nodes.SceneNode

import overlay.OverlayState

import painting.drawLayer

import recording.RecordScope

import selection.SelectionController

import settings.SettingsDestination

import states.MutableProgressState

import tasks.TaskBuilders

import work.ResettableState

/**
 * A single [Function1] whose behaviour is chosen by [opcode]; [arg] is the value that behaviour works on.
 */
class DispatchFunction1(
    var arg: Any?,
    val opcode: Int,
) : Function1<Any?, Any?> {
    /**
     * With no arguments the instance uses opcode 15 and a null arg, so invoke still needs a
     * Boolean p1 but never touches an overlay.
     */
    constructor() : this(null, 15)

    /**
     * Any opcode outside 0 to 25 takes the final else branch and pushes a SettingsDestination;
     * opcodes 3, 5, 7, 8, 9, 16 and 20 ignore p1 entirely.
     */
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            0 -> {
                val descriptor = p1 as CallableMemberDescriptor
                // Yields true only when f_3() returns the very same object as arg, compared by
                // identity rather than equals.
                descriptor.f_3() === arg
            }
            1 -> {
                val sink = arg as SmartSet<Any>
                // p1 must be non-null; the !! throws before the set is touched.
                sink.add(p1!!)
                Unit
            }
            2 -> {
                val conversationId = (p1 as ConversationRef).value
                val viewModel = arg as ChatViewModel
                val current = (viewModel.getController().store.state.value as ConversationsState).selectedConversationId
                // Selection is requested only when nothing is selected or a different id is, so an
                // incoming 42 while 42 is current skips the call.
                if (current == null || conversationId != current) viewModel.selectConversation(conversationId, false)
                Unit
            }
            3 -> {
                val owner = arg as ResettableState
                // Holding the owner's lock makes both writes land together for any code that locks
                // on the same object, so it never sees current reset while pending is still set.
                synchronized(owner.lock) {
                    owner.current = owner.initial
                    owner.pending = null
                }
                Unit
            }
            4 -> {
                val module = p1 as ModuleDescriptor
                module.o().q(arg as PrimitiveType)
            }
            5 -> {
                // Opcodes 5, 7 and 8 just return arg after checking its type.
                arg as KotlinType
            }
            6 -> {
                val conversationId = (p1 as ConversationRef).value
                val host = arg as ConversationListHost
                // Tracking runs before onSelect, so the event is recorded even if the callback
                // throws, and the id is rewrapped in a fresh ConversationRef.
                host.tracker.track(ConversationListEvent.SELECTED, ConversationListTracking(1))
                val update = host.callbacks.onSelect as Function1<ConversationRef, Unit>
                update.invoke(ConversationRef(conversationId))
                Unit
            }
            7 -> {
                arg as ConversationListEntry
            }
            8 -> {
                arg as ConversationListConfig
            }
            9 -> {
                // Returns the same constant on every call, whatever p1 and arg are.
                SourceElement.r0
            }
            10 -> {
                val proto = p1 as ProtoBuf.Type
                val root = arg as TypeDeserializer
                proto.i(root.a.d)
            }
            11 -> {
                val values = (p1 as TransformMatrix).values
                val node = arg as SceneNode
                // Only attached nodes notify their owner; for a detached node the branch does
                // nothing and returns Unit.
                if (node.isAttached()) {
                    NodeOwners.ownerOf(node).onTransformChanged(node, values)
                }
                Unit
            }
            12 -> {
                val refiner = p1 as KotlinTypeRefiner
                var copy: IntersectionTypeConstructor? = null
                val initial = arg as IntersectionTypeConstructor
                val items: Iterable<KotlinType> = initial.b
                // Presizes the list to the input's size when it is a Collection, otherwise to 10.
                val refined = ArrayList<KotlinType>(if (items is Collection<*>) items.size else 10)
                for (item in items) {
                    // Every element is refined with the same refiner, keeping input order.
                    refined.add(item.refine(refiner))
                }
                // An empty input leaves refined empty, so no copy is built and f() runs on the
                // original initial.
                if (!refined.isEmpty()) {
                    val alt = initial.a
                    val refinedAlt = alt?.refine(refiner)
                    val builder = IntersectionTypeConstructor(refined)
                    // The copy is built from builder.b rather than from refined directly, and
                    // takes the refined form of initial.a, with null staying null.
                    copy = IntersectionTypeConstructor(builder.b)
                    copy.a = refinedAlt
                }
                (copy ?: initial).f()
            }
            13 -> {
                val stack = p1 as List<Any?>
                val top = stack.lastOrNull()
                val entry = arg
                // Pushes arg unless it is already on top: [A, B] with B stays [A, B], but [A, B]
                // with A becomes [A, B, A]. An empty stack gets arg appended, unless arg is null,
                // because lastOrNull() is then null too.
                if (top != entry) {
                    // The + operator builds a new list and leaves p1 unchanged.
                    stack + entry
                } else {
                    stack
                }
            }
            14 -> {
                val conversationId = (p1 as ConversationRef).value
                val consumer = arg as InboxViewModel
                // Opening comes before tracking here, the reverse of opcode 6's order.
                consumer.openConversation(conversationId, false)
                consumer.tracker.track(
                    InboxEvent.CONVERSATION_SELECTED,
                    InboxTracking(1),
                )
                Unit
            }
            15 -> {
                val event = p1 as Boolean
                // A null arg makes this branch do nothing beyond the Boolean cast of p1.
                val binder = arg as OverlayState?
                if (binder != null) binder.visible = event
                Unit
            }
            16 -> {
                val source = arg as TypeRegistry
                source.b.getAndIncrement()
            }
            17 -> {
                val scope = p1 as RecordScope
                // Each call wraps the bitmap in a new BitmapImage.
                RecordScope.drawImage(
                    scope,
                    BitmapImage(arg as Bitmap),
                    null,
                    62,
                )
                Unit
            }
            18 -> {
                val drawScope = p1 as RecordScope
                val layer = arg as DrawLayer
                drawScope.drawLayer(layer)
                Unit
            }
            19 -> {
                val keyEvent = (p1 as KeyInputEvent).nativeEvent
                val selection = arg as SelectionController
                // Only a key that the default mapping turns into COPY copies the selection and
                // yields true; any other key yields false and leaves the selection alone.
                if (KeyMappings.defaultMapping.map(keyEvent) == KeyCommand.COPY) {
                    selection.copy()
                    true
                } else {
                    false
                }
            }
            20 -> {
                // Runs arg as a no-argument function and drops its result, always returning Unit.
                arg.let {
                    (it as Function0<*>)()
                    Unit
                }
            }
            21 -> {
                val drawTarget = p1 as DrawTarget
                val painter = arg as DrawCallback
                painter.invoke(drawTarget)
                Unit
            }
            22 -> {
                val conversationId = (p1 as ConversationRef).value
                val block = arg as ConversationsScreenModel
                // The job runs on the model's own scope and is not awaited, so invoke returns
                // before the conversation has opened.
                TaskBuilders.launch(
                    block.scope,
                    null,
                    null,
                    OpenConversationJob(block, conversationId, null),
                    3,
                )
                Unit
            }
            23 -> {
                val stack = p1 as List<Any?>
                val top = stack.lastOrNull()
                val destination = arg as ListDestination
                // Same push-unless-on-top rule as opcode 13, with arg required to be a
                // ListDestination.
                if (top != destination) {
                    stack + destination
                } else {
                    stack
                }
            }
            24 -> {
                val stack = p1 as List<Any?>
                val top = stack.lastOrNull()
                val destination = arg as DetailDestination
                // Same push-unless-on-top rule, with arg required to be a DetailDestination.
                if (top != destination) {
                    stack + destination
                } else {
                    stack
                }
            }
            25 -> {
                // p1 may be any Number and is cut to a Long first. For example, 1,500,000,000
                // gives 1500 ms and then 1.5f, while anything under a whole millisecond is
                // dropped, so 1,999,999 gives 0.001f.
                val frame = (p1 as Number).toLong()
                // Nanoseconds to seconds: integer division to milliseconds, then float division.
                val local = frame / 1000000L / 1000.0f
                val progress = arg as MutableProgressState
                progress.setValue(local)
                Unit
            }
            else -> {
                val stack = p1 as List<Any?>
                val top = stack.lastOrNull()
                val destination = arg as SettingsDestination
                // Same push-unless-on-top rule, used for every opcode not matched above.
                if (top != destination) {
                    stack + destination
                } else {
                    stack
                }
            }
        }
    }
}
