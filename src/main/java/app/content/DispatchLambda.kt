/*
 * A single Function1 in which the kind code selects one of many unrelated bodies, each casting
 * captured and arg to the types that branch expects, so a wrong type for the chosen kind fails
 * with a ClassCastException. The branches cover list reads, selecting and opening conversations,
 * pushing router stack frames onto a list, lazily creating a state flow in an instance store,
 * cleanup on failure, and several predicates and factories over Kotlin reflection descriptors.
 * Kind is fixed at construction, so an instance always runs the same branch, and any kind outside
 * 0 to 28 falls to the last branch.
 */
package app.content

import app.actions.RequestCallback
import app.channels.ChannelHolder
import app.channels.ChannelOwner
import app.children.CreatedChild
import app.cleanup.CleanupTask
import app.collections.ListJoiner
import app.conversation.ConversationId
import app.conversation.ConversationRef
import app.conversations.ConversationsViewModel
import app.conversations.OpenConversationLambda
import app.coroutines.CoroutineLauncher
import app.customization.CustomizationComponent
import app.flow.FlowUtils
import app.instances.AttributeHolder
import app.items.PostList
import app.grok.router.ActionHolder
import app.grok.router.StackFrameC
import app.grok.router.StackFrameD
import app.grok.router.StackFrameE
import app.grok.router.StackFrameF
import app.grok.router.StackFrameG
import app.grok.router.StackFrameH
import app.grok.router.StackFrameJ
import app.grok.router.StackFrameK
import app.overrides.Recorder
import app.data.result.UiLoading
import app.post.StoryArgs
import app.post.StoryIdArgs
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaValueParameter
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * captured holds the one value the selected branch needs, and its expected type depends on kind.
 */
class DispatchLambda(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The fetched element is discarded, and null is returned whatever the index.
                val index = (arg as Number).toInt()
                (captured as PostList).get(index)
                return null
            }

            1 -> {
                val convRef = arg as ConversationRef
                // The ref's id fills both of the first two ConversationId fields and the third is
                // null; for example id "c1" becomes ConversationId("c1", "c1", null).
                val id = ConversationId(convRef.id, convRef.id, null)
                val state = captured as RequestCallback
                state.onSelect.invoke(id)
                return Unit
            }

            // Push the captured entry unless it is already on top of the stack.
            2 -> {
                val receiver = arg as List<*>
                // The check compares against the list's last element using !=, which calls equals,
                // so a frame that is equal but not identical also counts as on top and the same
                // list instance is returned unchanged. Kinds 3 to 9 repeat this for their own
                // frame types.
                val first = ListJoiner.lastItem(receiver)
                val knownId = captured as StackFrameC
                return if (first != knownId) {
                    ListJoiner.withItem(receiver, knownId)
                } else receiver
            }

            3 -> {
                val receiver = arg as List<*>
                val first = ListJoiner.lastItem(receiver)
                val knownId = captured as StackFrameD
                return if (first != knownId) {
                    ListJoiner.withItem(receiver, knownId)
                } else receiver
            }

            4 -> {
                val receiver = arg as List<*>
                val first = ListJoiner.lastItem(receiver)
                val knownId = captured as StackFrameE
                return if (first != knownId) {
                    ListJoiner.withItem(receiver, knownId)
                } else receiver
            }

            5 -> {
                val receiver = arg as List<*>
                val first = ListJoiner.lastItem(receiver)
                val knownId = captured as StackFrameF
                return if (first != knownId) {
                    ListJoiner.withItem(receiver, knownId)
                } else receiver
            }

            6 -> {
                val receiver = arg as List<*>
                val first = ListJoiner.lastItem(receiver)
                val knownId = captured as StackFrameG
                return if (first != knownId) {
                    ListJoiner.withItem(receiver, knownId)
                } else receiver
            }

            7 -> {
                val receiver = arg as List<*>
                val first = ListJoiner.lastItem(receiver)
                val knownId = captured as StackFrameH
                return if (first != knownId) {
                    ListJoiner.withItem(receiver, knownId)
                } else receiver
            }

            8 -> {
                val receiver = arg as List<*>
                val first = ListJoiner.lastItem(receiver)
                val knownId = captured as StackFrameJ
                return if (first != knownId) {
                    ListJoiner.withItem(receiver, knownId)
                } else receiver
            }

            9 -> {
                val receiver = arg as List<*>
                val first = ListJoiner.lastItem(receiver)
                val knownId = captured as StackFrameK
                return if (first != knownId) {
                    ListJoiner.withItem(receiver, knownId)
                } else receiver
            }

            10 -> {
                val convRef = arg as ConversationRef
                val id = convRef.id
                val holder = captured as ActionHolder
                // The active child must already be a CreatedChild holding a
                // ConversationsViewModel; otherwise one of these casts throws before anything is
                // launched.
                val viewModel = (holder.component.activeChild as CreatedChild).instance as ConversationsViewModel
                CoroutineLauncher.launch(viewModel.scope, null, null, OpenConversationLambda(viewModel, id, null), 3)
                return Unit
            }

            11 -> {
                // As in kind 0, the element is discarded and null is returned.
                val index = (arg as Number).toInt()
                (captured as ArrayList<*>).get(index)
                return null
            }

            12 -> {
                val member = arg as CallableMemberDescriptor
                val owner = captured as JvmBuiltInsCustomizer
                // Only members whose g() result is Kind.DECLARATION reach the mapper, with f_3()
                // cast to ClassDescriptor; every other kind yields false.
                if (member.g() == CallableMemberDescriptor.Kind.DECLARATION) {
                    val mapper = owner.b
                    val container = member.f_3() as ClassDescriptor
                    return mapper.b(container)
                }
                return false
            }

            13 -> {
                val state = captured as CustomizationComponent
                val holder = state.componentContext.instanceStore()
                // Once a holder is stored under "internalState", later calls return its flow and
                // ignore arg. On the first call a null arg starts the flow at UiLoading(null,
                // null).
                var attr = holder.get("internalState")
                if (attr == null) {
                    val initial = arg ?: UiLoading(null, null)
                    val stateFlowAttr = AttributeHolder(FlowUtils.stateFlowOf(initial))
                    holder.put("internalState", stateFlowAttr)
                    attr = stateFlowAttr
                }
                return (attr as AttributeHolder).flow
            }

            // Kinds 14, 25 and 26 ignore arg and return the captured value itself.
            14 -> return captured as Unit
            15 -> {
                val module = arg as ModuleDescriptor
                return module.o().h((captured as KotlinBuiltIns).u())
            }

            16 -> {
                val type = arg as UnwrappedType
                val owner = captured as AbstractTypeAliasDescriptor
                // The result is false when KotlinTypeKt.a holds for the type or when K0().b() is
                // not a TypeParameterDescriptor; otherwise it is true only if that parameter's
                // f_3() differs from the captured alias.
                if (KotlinTypeKt.a(type)) return false
                val desc = type.K0().b()
                val param = desc as? TypeParameterDescriptor ?: return false
                return param.f_3() != owner
            }

            17 -> {
                val refiner = arg as KotlinTypeRefiner
                val owner = captured as DeserializedTypeAliasDescriptor
                refiner.d(owner)
                return null
            }

            18 -> {
                // The throwable is not inspected, so every cause leads to the same release.
                val cause = arg as Throwable
                val effect = captured as CleanupTask
                effect.release()
                return Unit
            }

            // Enum values() and valueOf(String) are left out.
            19 -> {
                val method = arg as Method
                val owner = captured as ReflectJavaClass
                // Synthetic methods are always dropped, and every other method of a non-enum
                // owner.a is kept. Because && binds tighter than ||, the two name checks are
                // independent: values with no parameters and valueOf taking exactly one String are
                // dropped, while an overload such as valueOf(Class, String) stays.
                if (method.isSynthetic) return false
                if (!owner.a.isEnum) {
                    return true
                }
                val name = method.name
                val skipEnumSynthetic = name == "values" &&
                    method.parameterTypes.size == 0 ||
                    name == "valueOf" &&
                    method.parameterTypes
                        .contentEquals(arrayOf<Class<out Any>>(String::class.java))
                return !skipEnumSynthetic
            }

            20 -> {
                val descriptor = arg as CallableMemberDescriptor
                val owner = captured as SimpleFunctionDescriptor
                // The result depends only on the captured function's signature, used as a key into
                // SpecialGenericSignatures.j.
                return SpecialGenericSignatures.j.containsKey(
                    MethodSignatureMappingKt.b(owner),
                )
            }

            21 -> {
                val descriptor = arg as CallableMemberDescriptor
                val owner = captured as Recorder
                owner.sink.record(descriptor)
                return Unit
            }

            22 -> {
                val typeParameter = arg as JavaTypeParameter
                val owner = captured as LazyJavaTypeParameterResolver
                // A type parameter missing from owner.d gives null. A found one is built with
                // owner.c plus its stored value as the third argument; for example c = 2 and a
                // stored 1 give 3.
                val index = owner.d[typeParameter] ?: return null

                val outer = owner.a
                val context = LazyJavaResolverContext(
                    outer.a,
                    owner,
                    outer.c,
                )
                val descriptorContext =
                    ContextKt.b(context, owner.b.annotations)
                return LazyJavaTypeParameterDescriptor(
                    descriptorContext,
                    typeParameter,
                    owner.c + index,
                    owner.b,
                )
            }

            // Interface methods that only redeclare members of java.lang.Object are left out.
            23 -> {
                val method = arg as JavaMethod
                val owner = captured as ClassDeclaredMemberIndex
                // Methods for which owner.b returns false are dropped first, and the Object-member
                // check applies only to interfaces. equals counts only when its lone parameter's
                // type resolves to java.lang.Object, so equals(Foo) stays; hashCode and toString
                // count only with no parameters.
                if (!(owner.b.invoke(method) as Boolean)) return false

                val c = method.m()
                val clazz = c.a
                if (clazz.isInterface) {
                    val name = method.name.e()
                    val superImplementsOwnFn = when (name) {
                        "equals" -> {
                            val first = ListJoiner.singleItem(method.i())
                            val type = (first as JavaValueParameter?)?.type as? JavaClassifierType
                            val asClass = type?.f() as? JavaClass
                            val fqName = asClass?.d()
                            fqName?.a?.a == "java.lang.Object"
                        }

                        "hashCode", "toString" -> method.i().isEmpty()
                        else -> false
                    }
                    if (superImplementsOwnFn) {
                        return false
                    }
                }

                return true
            }

            24 -> {
                val refiner = arg as KotlinTypeRefiner
                val owner = captured as LazyJavaClassDescriptor

                // A new LazyJavaClassMemberScope is built on every call from the captured
                // descriptor's fields, so any reuse needs caching by the caller; hasJavaTypeParams
                // is true whenever K0 is non-null.
                val componentContext = owner.L0
                val hasJavaTypeParams = owner.K0 != null
                val scope = owner.S0
                val c = owner.J0
                return LazyJavaClassMemberScope(componentContext, owner, c, hasJavaTypeParams, scope)
            }

            25 -> return captured as StoryIdArgs
            26 -> return captured as StoryArgs
            27 -> {
                val cause = arg as Throwable
                // The cause is not passed on: the channel is closed with null whatever the
                // throwable is.
                val direct = captured as ChannelOwner as ChannelHolder
                direct.close(null)
                return Unit
            }

            28 -> {
                val enhancementBuilder = arg as
                        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
                val owner = captured as SignatureBuildingComponents
                val fqName = "java/util/" + "Spliterator"
                // Both enhancement arguments are the same PredefinedEnhancementInfoKt.b value,
                // applied under the name java/util/Spliterator.
                enhancementBuilder.b(fqName, PredefinedEnhancementInfoKt.b, PredefinedEnhancementInfoKt.b)
                return Unit
            }

            else -> {
                val member = arg as CallableMemberDescriptor
                val idx = captured as ValueParameterDescriptor
                // The result is the type of the member's i() entry at the captured parameter's
                // index.
                return member.i()[idx.index].type
            }
        }
    }
}
