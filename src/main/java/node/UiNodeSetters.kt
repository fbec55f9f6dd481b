// Compose under a readable name: ComposeUiNode.Companion's node constructor and setters (through n5.h_2: Constructor, SetModifier, SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, ApplyOnDeactivatedNodeAssertion).
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package node

object UiNodeSetters {
    @JvmField
    val CONSTRUCTOR: () -> Any = n5.h_2.b

    @JvmField
    val SET_INITIALIZER: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val SET_KEY_HASH: (Any?, Any?) -> Unit = n5.h_2.g

    @JvmField
    val SET_LOCALS: (Any?, Any?) -> Unit = n5.h_2.e

    @JvmField
    val SET_MEASURE_POLICY: (Any?, Any?) -> Unit = n5.h_2.f

    @JvmField
    val SET_MODIFIER: (Any?, Any?) -> Unit = n5.h_2.d

    @JvmField
    val applyOnDeactivated: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val attach: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val `constructor`: () -> Any = n5.h_2.b

    @JvmField
    val factory: () -> Any = n5.h_2.b

    @JvmField
    val nodeCheck: (Any?) -> Unit = n5.h_2.h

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
}
