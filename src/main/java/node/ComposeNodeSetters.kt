// Compose under a readable name: ComposeUiNode.Companion's node constructor and setters (through n5.h_2: Constructor, SetModifier, SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, ApplyOnDeactivatedNodeAssertion); Compose runtime helpers for a node's emission: Updater.set (applied on insert and when the value changed), the node's composite key hash, Updater.reconcile, collectAsState, mutableStateOf, invalidApplier, CompositionLocalProvider.
// app.ui.node.NodeSetters, uinode.UiNodeSetters, composition.ComposeOps, composition.NodeUpdater, runtime.Updaters and runtime.RuntimeFunctions are this object under the names their callers use.
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package node

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext

/**
 * Every field holds one of six values of n5.h_2 (b, d, e, f, g or h), so fields with the same
 * right-hand side are interchangeable. Every function except invalidApplier passes its arguments
 * on unchanged to z4.k_2, runtime.ComposerUtils or Compose's mutableStateOf, converting a Long
 * hash to Int first.
 */
object ComposeNodeSetters {
    /**
     * APPLY_CHANGES, ApplyOnDeviceChange, SET_INITIALIZER, applyCallback, applyDeactivation,
     * applyOnDeactivated, attach, nodeCheck, reconcile, setInit, setKeyHashIfNeeded and
     * updateCallback all hold the same one-argument n5.h_2.h.
     */
    @JvmField
    val APPLY_CHANGES: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val ApplyOnDeviceChange: (Any?) -> Unit = n5.h_2.h

    /**
     * CONSTRUCTOR, Constructor, `constructor`, create, factory and nodeFactory all hold n5.h_2.b,
     * the only zero-argument value here.
     */
    @JvmField
    val CONSTRUCTOR: () -> Any = n5.h_2.b

    @JvmField
    val Constructor: () -> Any = n5.h_2.b

    /**
     * MODIFIER_SETTER, SET_MODIFIER, SetModifier, modifier and setModifier all hold n5.h_2.d.
     */
    @JvmField
    val MODIFIER_SETTER: (Any?, Any?) -> Unit = n5.h_2.d

    /**
     * SET_COMPOSITE_KEY, SET_KEY_HASH, SetCompositeKeyHash, keyHash, setCompositeKeyHash and
     * setKeyHash all hold n5.h_2.g. The last two also share their names with functions below that
     * take a Composer.
     */
    @JvmField
    val SET_COMPOSITE_KEY: (Any?, Any?) -> Unit = n5.h_2.g

    @JvmField
    val SET_INITIALIZER: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val SET_KEY_HASH: (Any?, Any?) -> Unit = n5.h_2.g

    /**
     * SET_LOCALS, SetCompositionState, SetResolvedCompositionLocals, locals, setLocalMap and
     * setLocals all hold n5.h_2.e.
     */
    @JvmField
    val SET_LOCALS: (Any?, Any?) -> Unit = n5.h_2.e

    /**
     * SET_MEASURE_POLICY, SetMeasurePolicy, measurePolicy and setMeasurePolicy all hold n5.h_2.f.
     */
    @JvmField
    val SET_MEASURE_POLICY: (Any?, Any?) -> Unit = n5.h_2.f

    @JvmField
    val SET_MODIFIER: (Any?, Any?) -> Unit = n5.h_2.d

    @JvmField
    val SetCompositeKeyHash: (Any?, Any?) -> Unit = n5.h_2.g

    @JvmField
    val SetCompositionState: (Any?, Any?) -> Unit = n5.h_2.e

    @JvmField
    val SetMeasurePolicy: (Any?, Any?) -> Unit = n5.h_2.f

    @JvmField
    val SetModifier: (Any?, Any?) -> Unit = n5.h_2.d

    @JvmField
    val SetResolvedCompositionLocals: (Any?, Any?) -> Unit = n5.h_2.e

    @JvmField
    val applyCallback: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val applyDeactivation: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val applyOnDeactivated: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val attach: (Any?) -> Unit = n5.h_2.h

    /**
     * The backticks let the keyword constructor serve as a field name; Java callers see a plain
     * field named constructor.
     */
    @JvmField
    val `constructor`: () -> Any = n5.h_2.b

    @JvmField
    val create: () -> Any = n5.h_2.b

    @JvmField
    val factory: () -> Any = n5.h_2.b

    @JvmField
    val keyHash: (Any?, Any?) -> Unit = n5.h_2.g

    @JvmField
    val locals: (Any?, Any?) -> Unit = n5.h_2.e

    @JvmField
    val measurePolicy: (Any?, Any?) -> Unit = n5.h_2.f

    @JvmField
    val modifier: (Any?, Any?) -> Unit = n5.h_2.d

    @JvmField
    val nodeCheck: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val nodeFactory: () -> Any = n5.h_2.b

    @JvmField
    val reconcile: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val setCompositeKeyHash: (Any?, Any?) -> Unit = n5.h_2.g

    @JvmField
    val setInit: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val setKeyHash: (Any?, Any?) -> Unit = n5.h_2.g

    @JvmField
    val setKeyHashIfNeeded: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val setLocalMap: (Any?, Any?) -> Unit = n5.h_2.e

    @JvmField
    val setLocals: (Any?, Any?) -> Unit = n5.h_2.e

    @JvmField
    val setMeasurePolicy: (Any?, Any?) -> Unit = n5.h_2.f

    @JvmField
    val setModifier: (Any?, Any?) -> Unit = n5.h_2.d

    @JvmField
    val updateCallback: (Any?) -> Unit = n5.h_2.h

    /**
     * applyCallback, runOnNode, applyNodeChanges, reconcileNode, apply, runCallback and
     * applyDeviceUpdate all pass (composer, block) to z4.k_2.s. This applyCallback is a function
     * that sits beside the field of the same name.
     */
    @JvmStatic
    fun <T> applyCallback(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T> runOnNode(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    /**
     * set, setNodeValue, updateNode, update and setNodeProperty all call z4.k_2.v with the value
     * first and the composer last, in the order received.
     */
    @JvmStatic
    fun <T, V> set(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    /**
     * setCompositeKeyHash, updateKeyHash, setNodeKeyHash and setKeyHash each come as an Int and a
     * Long overload, and all of them end in z4.k_2.l. Either way, the setter's type takes an Int.
     */
    @JvmStatic
    fun <T> setCompositeKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    /**
     * Long.hashCode() folds the Long to Int as the xor of its high and low 32 bits. For example,
     * 0x1_0000_0002L gives 1 xor 2 = 3, so two different Longs can reach z4.k_2.l as the same Int.
     */
    @JvmStatic
    fun <T> setCompositeKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)

    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)

    @JvmStatic
    fun <T> applyNodeChanges(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    /**
     * collectAsState and collectState both forward all five arguments to
     * runtime.ComposerUtils.collectAsState in the same order. flow is typed Any, so nothing here
     * checks that it is a flow.
     */
    @JvmStatic
    fun collectAsState(flow: Any, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<Any?> =
        runtime.ComposerUtils.collectAsState(flow, context, composer, changed, defaults)

    @JvmStatic
    fun collectState(flow: Any, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<Any?> =
        runtime.ComposerUtils.collectAsState(flow, context, composer, changed, defaults)

    @JvmStatic
    fun <T> reconcileNode(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T> setNodeKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> setNodeKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)

    @JvmStatic
    fun <T, V> setNodeValue(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    @JvmStatic
    fun <T, V> updateNode(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    @JvmStatic
    fun <T> apply(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T> runCallback(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)

    @JvmStatic
    fun <T, V> update(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    /** Compose's invalidApplier: a node was emitted under an applier of the wrong kind. */
    @JvmStatic
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

    /**
     * Forwards all four arguments to runtime.ComposerUtils.provide; content is typed Any and
     * passed on as is.
     */
    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        runtime.ComposerUtils.provide(value, content, composer, changed)

    @JvmStatic
    fun <T> applyDeviceUpdate(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    /**
     * Compose's mutableStateOf with its default structural-equality policy, so setting an equal
     * value does not count as a change.
     */
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T, V> setNodeProperty(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)
}
