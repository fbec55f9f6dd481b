// Compose under a readable name: ComposeUiNode.Companion's node constructor and setters (through n5.h_2: Constructor, SetModifier, SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, ApplyOnDeactivatedNodeAssertion).
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package node

object NodeSetters {
    @JvmField
    val APPLY_CHANGES: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val ApplyOnDeviceChange: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val CONSTRUCTOR: () -> Any = n5.h_2.b

    @JvmField
    val Constructor: () -> Any = n5.h_2.b

    @JvmField
    val SET_COMPOSITE_KEY: (Any?, Any?) -> Unit = n5.h_2.g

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
    val nodeFactory: () -> Any = n5.h_2.b

    @JvmField
    val reconcile: (Any?) -> Unit = n5.h_2.h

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
}
