/*
 * Implements a single Function1 whose behaviour is picked by the integer kind set at construction,
 * with primary and secondary holding the values that branch needs. Many branches treat the
 * argument as an index into the list in secondary and pass the element, sometimes with the index,
 * to a callback held in primary. Other branches build nested border brushes, clear a camera token
 * after an error, handle key events for calls and choice questions, or resolve classes, enum
 * entries, qualifiers and type arguments through Kotlin reflection descriptors. The captured
 * values are cast again on every call, so kind, primary, secondary and the argument must agree or
 * a ClassCastException is thrown.
 */
package app.dispatch

import app.compose.ui.isBackKeyPressed
import app.compose.ui.isSameValue
import app.conversation2.ActiveCall
import app.conversation2.ActiveCallState
import app.content.MapActionDispatcher
import app.content.StringActionFunction
import app.feed.ControlAction
import app.feed.MediaContainer
import app.feed.ImagineTemplate
import app.feed.PhotoSelected
import app.chat2.SwitchMappingFunction
import app.functions.LambdaDispatcher
import app.input.KeyEventHelpers
import app.input.KeyEventWrapper
import app.math.BorderShape
import app.color.ColorValue
import app.math.CornerRadii
import app.about.libs.SelectorFunction
import app.ui.screen.DataControlsLambda
import app.ui.util.ComposeUtils
import app.util2.ListJoiner
import app.util2.CollectionHelpers
import image.args.ContainerId
import markdown.LambdaDispatch
import ui.compose.host.CancelableTask

import com.google.android.gms.internal.measurement.D1_2

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotationsKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

import app.brush.ColorBrush
import app.style.BrushStyle
import app.typequalifiers.TypeWithQualifiers
import app.typequalifiers.QualifierResolver
import app.camera.CameraPositionState
import app.camera.CameraToken
import app.scope.ScopeLambda
import app.storage.LazyValue
import app.annotations.AnnotationsSupplier
import app.enums.EnumEntryProvider
import app.selection.SelectionSink
import app.question.ChoiceQuestionState
import app.question.ChoiceQuestionStateImpl
import app.graphics.BorderHelper
import app.media.IdMasker
import app.posts.PostList
import app.blur.HazeHolder
import app.blur.HazeStyle
import app.blur.ModifierExtensions
import app.drawing.ArcDrawer

/**
 * Single-argument function whose behaviour is selected by [kind];
 * [primary] and [secondary] hold the values captured for that behaviour.
 */
class SwitchFunction(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds a kind-24 function: the type constructor and argument list are captured now, and the
     * KotlinTypeRefiner arrives later as the invoke argument.
     */
    constructor(constructor: TypeConstructor, list: List<*>, attributes: TypeAttributes, z: Boolean): this(
        kind = 24,
        primary = constructor,
        secondary = list
    )

    /**
     * Chooses a branch by kind on every call. Index branches convert p1 with toInt, so 2.7 becomes
     * 2, and they throw IndexOutOfBoundsException for an index below zero or at or beyond the list
     * size. Branches that end in Unit discard the callback's result, and the key-event branches
     * return a Boolean telling whether the event was consumed.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val border = p1 as BorderHelper
                val baseColorValue = border.value
                // The fill brush uses the border value passed through BorderHelper.withAlpha with
                // 0.2f, while plainBrush below keeps the unmodified value; both brushes share the
                // captured style.
                val base = ColorValue.wrapLong(BorderHelper.withAlpha(baseColorValue, 0.2f))
                val style = primary as BrushStyle
                val fillBrush = ColorBrush(base, style)
                val plainColor = ColorValue.wrapLong(baseColorValue)
                val plainBrush = ColorBrush(plainColor, style)
                val radius = CornerRadii(5f, 5f, 5f, 5f)
                val outlineBrush = secondary as ColorBrush
                // The inner shape pairs the plain brush with the outline brush from secondary on
                // 5f corners, and the outer shape wraps it with the fill brush on 8f corners, so
                // the outer corners are 3 units rounder than the inner ones.
                val innerShape = BorderShape(plainBrush, outlineBrush, radius)
                val outerRadius = CornerRadii(8f, 8f, 8f, 8f)
                BorderShape(fillBrush, innerShape, outerRadius) as Any?
            }
            1 -> {
                val index = (p1 as Number).toInt()
                val selection = secondary as List<*>
                val item = selection[index]
                val dispatch = primary as MapActionDispatcher
                // Unlike kinds 2 and 4, MapActionDispatcher receives both the index and the
                // element, so the callback can tell apart equal elements at different positions.
                dispatch(index, item)
            }
            2 -> {
                val index = (p1 as Number).toInt()
                val list = secondary as PostList
                val item = list[index]
                val action = primary as StringActionFunction
                action(item) as Any?
            }
            3 -> {
                val photo = p1 as IdMasker
                val path = photo.localImageUri
                val template = secondary as ImagineTemplate
                val event = PhotoSelected(path, template)
                // The event carries the photo's localImageUri and the captured template; the
                // branch returns Unit whatever the callback returns.
                val result = (primary as Function1<Any?, Any?>)(event)
                Unit
            }
            4 -> {
                val index = (p1 as Number).toInt()
                val items = secondary as List<*>
                val item = items[index]
                val onClick = primary as ActionRequirementUiState
                onClick(item) as Any?
            }
            5 -> {
                val action = p1 as ControlAction
                val container = secondary as MediaContainer
                val id = container.containerId
                // The handler takes the container id first and the action second; swapping the
                // order of primary's parameters would break this cast at call time.
                val handler = primary as Function2<ContainerId, ControlAction, Any?>
                val result = handler(id, action)
                Unit
            }
            6 -> {
                val index = (p1 as Number).toInt()
                // Here secondary must be an ArrayList itself; any other List implementation fails
                // the cast, although the branch otherwise matches kind 1.
                val argument = secondary as ArrayList<*>
                val item = argument[index]
                val dispatch = primary as MapActionDispatcher
                dispatch(index, item)
            }
            7 -> {
                val index = (p1 as Number).toInt()
                val keys = secondary as List<*>
                val item = keys[index]
                val onClick = primary as ActionRequirementUiState
                onClick(item) as Any?
            }
            8 -> {
                // The throwable is only cast and never inspected, so any failure triggers the same
                // cleanup.
                val error = p1 as Throwable
                val state = primary as CameraPositionState
                val lock = state.lock
                val reference = secondary as CameraToken
                // Under the state's lock, current is cleared only when it still holds the captured
                // token by identity. Example: token A is captured, current is later set to B, then
                // A's failure arrives: B is left in place.
                synchronized(lock) {
                    if (state.current.getValue() === reference) {
                        state.current.setValue(null)
                    }
                }
            }
            9 -> {
                val index = (p1 as Number).toInt()
                val options = secondary as List<*>
                val item = options[index]
                // Same index-to-element pattern as kind 4, with DataControlsLambda as the
                // receiver.
                val select = primary as DataControlsLambda
                select(item) as Any?
            }
            10 -> {
                val index = (p1 as Number).toInt()
                val provider = secondary as List<*>
                val item = provider[index]
                val select = primary as DataControlsLambda
                select(item) as Any?
            }
            11 -> {
                val index = (p1 as Number).toInt()
                val list = secondary as List<*>
                val item = list[index]
                val callback = primary as LambdaDispatch
                callback(item) as Any?
            }
            12 -> {
                // Resolves a class-like descriptor for a name in three tiers, checked in order:
                // the set from scope.r leads to a Java class lookup, the set from scope.s leads to
                // generated classes, and otherwise the map from scope.t is searched for a field
                // that becomes an enum entry. A name found in an earlier tier never reaches a
                // later one.
                val key = p1 as Name
                val companion = LazyJavaClassMemberScope.v
                val scope = primary as LazyJavaClassMemberScope
                val nestedClassNames = scope.r.invoke()
                val contains = (nestedClassNames as Set<*>).contains(key)
                val ownerDescriptor = scope.n
                val context = secondary as LazyJavaResolverContext
                if (contains) {
                    val components = context.a
                    // The !! throws NullPointerException when DescriptorUtilsKt.f yields null for
                    // the owner; the child class id is then formed from that result with the key.
                    val rootPackage = DescriptorUtilsKt.f(ownerDescriptor)!!
                    val childClassId = rootPackage.d(key)
                    val javaClass = scope.o
                    // The request carries the class id, scope.o and the literal 2; when the finder
                    // returns null the branch yields null rather than a descriptor.
                    val request = JavaClassFinder.Request(childClassId, javaClass, 2)
                    val finder = components.b
                    val result = finder.a(request)
                    if (result != null) {
                        return LazyJavaClassDescriptor(context, ownerDescriptor, result, null)
                    }
                    return null
                } else if ((scope.s.invoke() as Set<*>).contains(key)) {
                    // Generated classes are collected into a builder and read back as a read-only
                    // list, whose size decides the result: 0 gives null, 1 gives that single
                    // element, and 2 or more throw. Example: two generated classes with the same
                    // key name produce the IllegalStateException listing both.
                    val output = ComposeUtils.newListBuilder()
                    context.a.x.a(ownerDescriptor, key, output, context)
                    val result = ComposeUtils.buildReadOnlyList(output)
                    when (result.size) {
                        0 -> return null
                        1 -> return ListJoiner.first(result)
                        else -> {
                            val error = "Multiple classes with same name are generated: $result"
                            throw IllegalStateException(error.toString())
                        }
                    }
                } else {
                    val map = scope.t.invoke() as Map<*, *>
                    // The cast to a nullable JavaField lets a missing key fall through to the null
                    // return instead of failing.
                    val field = map.get(key) as JavaField?
                    if (field != null) {
                        // The value is wrapped in a LazyValue over context.a.a and
                        // ScopeLambda(scope, 2), so it is produced on demand rather than while the
                        // descriptor is built.
                        val deferredValue = LazyValue(context.a.a, ScopeLambda(scope, 2))
                        val superContext = context.a
                        val enumStorage = superContext.a
                        val annotations = LazyJavaAnnotationsKt.a(context, field)
                        val annotationsForProblem = superContext.j
                        val enumSource = annotationsForProblem.a(field)
                        val enumOwner = scope.n
                        // Builds the enum entry descriptor from the field's annotations and the
                        // source element returned by superContext.j for that field.
                        return EnumEntrySyntheticClassDescriptor.J0(
                            enumStorage,
                            enumOwner,
                            key,
                            deferredValue,
                            annotations,
                            enumSource
                        )
                    }
                    return null
                }
            }
            13 -> {
                // When the captured function already has the requested name, a one-element list of
                // it is returned; otherwise the results of scope.O and scope.N for the key are
                // combined, with scope.O's result passed first.
                val key = p1 as Name
                val companion = LazyJavaClassMemberScope.v
                val function = primary as SimpleFunctionDescriptor
                val name = function.getName()
                if (name == key) {
                    return ComposeUtils.singletonListOf(function)
                } else {
                    val scope = secondary as LazyJavaClassMemberScope
                    val getters = scope.N(key)
                    val setters = scope.O(key)
                    return ListJoiner.combine(setters, getters) as Any?
                }
            }
            14 -> {
                // Returns whether an annotation is accepted. A
                // PossiblyExternalAnnotationDescriptor with b() true is accepted at once. A
                // LazyJavaAnnotationDescriptor is accepted when h is set or the applicability type
                // equals TYPE_PARAMETER_BOUNDS. In every other case the annotation is accepted
                // only when type is non-null, KotlinBuiltIns.F holds for it, and the resolver's
                // annotation matcher agrees; a null type gives false.
                val type = secondary as TypeWithQualifiers
                val resolver = primary as QualifierResolver
                val annotation = p1 as AnnotationDescriptor
                if (annotation is PossiblyExternalAnnotationDescriptor && annotation.b()) {
                    true
                } else if (annotation is LazyJavaAnnotationDescriptor) {
                    // prepareContainer runs only for LazyJavaAnnotationDescriptor and before h is
                    // read, so the other annotation kinds never trigger it.
                    resolver.prepareContainer()
                    if (annotation.h) {
                        true
                    } else {
                        val expected = AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS
                        val declared = resolver.applicabilityType
                        if (declared == expected) {
                            true
                        } else {
                            run {
                                val inner = type.type
                                if (inner != null && KotlinBuiltIns.F(inner as KotlinType)) {
                                    resolver.annotationResolver().matches(annotation)
                                } else {
                                    false
                                }
                            }
                        }
                    }
                } else {
                    run {
                        val inner = type.type
                        if (inner != null && KotlinBuiltIns.F(inner as KotlinType)) {
                            resolver.annotationResolver().matches(annotation)
                        } else {
                            false
                        }
                    }
                }
            }
            15 -> {
                val index = (p1 as Number).toInt()
                // Qualifiers are taken in priority order: the enhancement entry for the index when
                // both the enhancement and that entry are non-null, then the array in secondary
                // when the index is in range, and otherwise JavaTypeQualifiers.f. Example: with no
                // enhancement, an array of size 3 and index 5, the result is JavaTypeQualifiers.f.
                val enhancement = primary as TypeEnhancementInfo?
                if (enhancement != null) {
                    val parentQualifiers = enhancement.a[index]
                    if (parentQualifiers != null) {
                        return parentQualifiers as Any?
                    }
                }
                // Both bounds are checked, so an index of -1 or one at or past the array size
                // falls back to the default instead of throwing.
                if (index >= 0) {
                    val indexedQualifiers = secondary as Array<JavaTypeQualifiers>
                    if (index < indexedQualifiers.size) {
                        return indexedQualifiers[index]
                    }
                }
                JavaTypeQualifiers.f as Any?
            }
            16 -> {
                // Expands a qualified type into one TypeWithQualifiers per type argument, each
                // paired with its type parameter. Returns null when type is null, when
                // strategy.o() and context.G(type) are both true, or when context.t(type) gives no
                // constructor.
                val value = p1 as TypeWithQualifiers
                val strategy = primary as AbstractSignatureParts
                val isCovariant = strategy.o()
                val context = secondary as TypeSystemContext
                val type = value.type
                if (isCovariant && type != null && context.G(type)) {
                    null
                } else if (type != null) {
                    val constructor = context.t(type)
                    if (constructor == null) {
                        null
                    } else {
                        val parameters = context.b0(constructor) as Iterable<*>
                        val arguments = context.R(type) as Iterable<*>
                        val parameterIterator = parameters.iterator()
                        val argumentIterator = arguments.iterator()
                        // The capacity is only a hint taken as the smaller of the two counts; the
                        // list still grows if the iterators yield more.
                        val parameterCount = CollectionHelpers.sizeOf(parameters, 10)
                        val argumentCount = CollectionHelpers.sizeOf(arguments, 10)
                        val estimatedSize = Math.min(parameterCount, argumentCount)
                        val resultItems = ArrayList<TypeWithQualifiers>(estimatedSize)
                        // Parameters and arguments are walked in step and the loop stops at the
                        // shorter one. Example: 2 parameters and 3 arguments give 2 items.
                        while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                            val parameter = parameterIterator.next() as TypeParameterMarker
                            val argument = argumentIterator.next() as TypeArgumentMarker
                            val argumentType = context.o0(argument) as UnwrappedType?
                            val owner = value.qualifiers
                            // When context.o0 yields no type for the argument, the owner's
                            // qualifiers are kept unchanged; otherwise they are merged with
                            // strategy.d(argumentType) through strategy.c().b.
                            val wrapped = if (argumentType == null) {
                                TypeWithQualifiers(null, owner, parameter)
                            } else {
                                val currentQualifiers = strategy.d(argumentType)
                                val mergedQualifiers = strategy.c().b(owner, currentQualifiers)
                                TypeWithQualifiers(argumentType, mergedQualifiers, parameter)
                            }
                            resultItems.add(wrapped)
                        }
                        resultItems as Any?
                    }
                } else {
                    null
                }
            }
            17 -> {
                val index = (p1 as Number).toInt()
                val dispatchList = secondary as List<*>
                val dispatch = dispatchList[index]
                val env = primary as LambdaDispatcher
                // LambdaDispatcher receives the index together with the element, as in kind 1.
                env(index, dispatch)
            }
            18 -> {
                val derived = p1 as CallableMemberDescriptor
                val strategy = primary as NonReportingOverrideStrategy
                val base = secondary as CallableMemberDescriptor
                // strategy.c receives the captured base first and the derived descriptor second;
                // its result is discarded and the branch returns Unit.
                val result = strategy.c(base, derived)
                Unit
            }
            19 -> {
                val index = (p1 as Number).toInt()
                val descriptors = secondary as List<*>
                val descriptor = descriptors[index]
                val callback = primary as SwitchMappingFunction
                // Kinds 19 and 20 run the same code and pass the element at the index to the
                // SwitchMappingFunction.
                callback(descriptor) as Any?
            }
            20 -> {
                val index = (p1 as Number).toInt()
                val descriptors = secondary as List<*>
                val descriptor = descriptors[index]
                val callback = primary as SwitchMappingFunction
                callback(descriptor) as Any?
            }
            21 -> {
                // The back key is consumed only while the call is in the Selection state; the
                // selection is then cleared with select(null) and true is returned. In any other
                // state, or for any other key, false is returned and the event is not consumed.
                val event = (p1 as KeyEventWrapper).event
                val call = primary as ActiveCall
                val currentState = call.currentState()
                if (currentState == ActiveCallState.Selection && isBackKeyPressed(event)) {
                    val handler = secondary as SelectionSink
                    handler.select(null)
                    true
                } else {
                    false
                }
            }
            22 -> {
                val event = (p1 as KeyEventWrapper).event
                // Returns false, leaving the event unconsumed, when the device is missing or lacks
                // source 513, when a virtual device reports a source other than 33554433, when the
                // key action does not match 2, or when the source equals 257. Only events that
                // pass all these checks reach the D-pad mapping.
                val device = event.getDevice()
                if (device == null || !device.supportsSource(513)) {
                    false
                } else if (device.isVirtual() && event.getSource() != 33554433) {
                    false
                } else {
                    val keyAction = KeyEventHelpers.keyActionType(event)
                    if (!isSameValue(keyAction, 2)) {
                        false
                    } else if (event.getSource() == 257) {
                        false
                    } else {
                        // D-pad key codes: 19-22 up, down, left, right; 23 center
                        val isUpKey = D1_2.x(19, event)
                        // The direction keys call selectOption on the cast ChoiceQuestionStateImpl
                        // with 5, 6, 3 and 4 in the order checked, so a ChoiceQuestionState of any
                        // other class throws ClassCastException.
                        val question = primary as ChoiceQuestionState
                        if (isUpKey) {
                            (question as ChoiceQuestionStateImpl).selectOption(5, true)
                        } else if (D1_2.x(20, event)) {
                            (question as ChoiceQuestionStateImpl).selectOption(6, true)
                        } else if (D1_2.x(21, event)) {
                            (question as ChoiceQuestionStateImpl).selectOption(3, true)
                        } else if (D1_2.x(22, event)) {
                            (question as ChoiceQuestionStateImpl).selectOption(4, true)
                        } else if (D1_2.x(23, event)) {
                            // The center key cancels the call's actionHandler when one exists and
                            // reports true even when there was none to cancel.
                            val call = secondary as ActiveCall
                            val handler = call.actionHandler
                            if (handler != null) {
                                (handler as CancelableTask).cancel()
                            }
                            true
                        } else {
                            false
                        }
                    }
                }
            }
            23 -> {
                val key = p1 as Name
                val source = primary as EnumEntryProvider
                val entries = source.entries
                // Looks up the serialized enum entry for the name; a name with no entry gives
                // null.
                val proto = entries.get(key) as ProtoBuf.EnumEntry?
                if (proto != null) {
                    val classDescriptor = secondary as DeserializedClassDescriptor
                    val storage = classDescriptor.N0.a.a
                    val serialized = classDescriptor.N0
                    // The annotations are built with an AnnotationsSupplier of kind 14 that holds
                    // the class descriptor and the proto entry.
                    val annotations = DeserializedAnnotations(
                        serialized.a.a,
                        AnnotationsSupplier(14, classDescriptor, proto)
                    )
                    val sourceElement = SourceElement.r0
                    return EnumEntrySyntheticClassDescriptor.J0(
                        storage,
                        classDescriptor,
                        key,
                        source.memberNames,
                        annotations,
                        sourceElement
                    )
                }
                return null
            }
            24 -> {
                // The refiner arrives at call time and is passed to KotlinTypeFactory.c along with
                // the constructor and arguments captured by the secondary constructor; the branch
                // itself yields null.
                val refiner = p1 as KotlinTypeRefiner
                val factory = KotlinTypeFactory.a
                val constructor = primary as TypeConstructor
                val arguments = secondary as List<*>
                KotlinTypeFactory.c(constructor, refiner, arguments)
                null
            }
            25 -> {
                // Holder state is read on each call, so a state replaced on the holder between
                // calls is the one recorded with the drawer and style.
                val drawer = p1 as ArcDrawer
                val holder = secondary as HazeHolder
                val state = holder.state
                val style = primary as HazeStyle
                ModifierExtensions.record(drawer, style, state)
            }
            26 -> {
                val index = (p1 as Number).toInt()
                val values = secondary as List<*>
                val value = values[index]
                val onValueChanged = primary as SelectorFunction
                // Kinds 26, 27 and 28 and the else branch share one pattern: the element at the
                // index is handed to the SelectorFunction in primary.
                onValueChanged(value) as Any?
            }
            27 -> {
                val index = (p1 as Number).toInt()
                val keys = secondary as List<*>
                val key = keys[index]
                val onValueChanged = primary as SelectorFunction
                onValueChanged(key) as Any?
            }
            28 -> {
                val index = (p1 as Number).toInt()
                val keys = secondary as List<*>
                val key = keys[index]
                val onValueChanged = primary as SelectorFunction
                onValueChanged(key) as Any?
            }
            else -> {
                // Any kind not matched above, including negative values, takes this path and
                // behaves exactly like kinds 26 to 28.
                val index = (p1 as Number).toInt()
                val keys = secondary as List<*>
                val key = keys[index]
                val onValueChanged = primary as SelectorFunction
                onValueChanged(key) as Any?
            }
        }
    }
}
