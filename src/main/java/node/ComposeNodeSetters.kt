// Compose under a readable name: ComposeUiNode.Companion's node constructor and setters (through n5.h_2: Constructor, SetModifier, SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, ApplyOnDeactivatedNodeAssertion); Compose runtime helpers for a node's emission: Updater.set (applied on insert and when the value changed), the node's composite key hash, Updater.reconcile.
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package node

import androidx.compose.runtime.Composer

object ComposeNodeSetters {
    @JvmField
    val CONSTRUCTOR: () -> Any = n5.h_2.b

    @JvmField
    val MODIFIER_SETTER: (Any?, Any?) -> Unit = n5.h_2.d

    @JvmField
    val SET_KEY_HASH: (Any?, Any?) -> Unit = n5.h_2.g

    @JvmField
    val SET_LOCALS: (Any?, Any?) -> Unit = n5.h_2.e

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
    val `constructor`: () -> Any = n5.h_2.b

    @JvmField
    val factory: () -> Any = n5.h_2.b

    @JvmField
    val nodeCheck: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val nodeFactory: () -> Any = n5.h_2.b

    @JvmField
    val setCompositeKeyHash: (Any?, Any?) -> Unit = n5.h_2.g

    @JvmField
    val setKeyHash: (Any?, Any?) -> Unit = n5.h_2.g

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

    @JvmStatic
    fun <T> applyCallback(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T> runOnNode(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T, V> set(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    @JvmStatic
    fun <T> setCompositeKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> setCompositeKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)

    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)
}
