// Compose under a readable name: ComposeUiNode.Companion's node constructor and setters (through n5.h_2: Constructor, SetModifier, SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, ApplyOnDeactivatedNodeAssertion).
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package nodes

object NodeOps {
    @JvmField
    val applyHashUpdate: (Any?) -> Unit = n5.h_2.h

    @JvmField
    val `constructor`: () -> Any = n5.h_2.b

    @JvmField
    val setCompositeHash: (Any?, Any?) -> Unit = n5.h_2.g

    @JvmField
    val setLocals: (Any?, Any?) -> Unit = n5.h_2.e

    @JvmField
    val setMeasurePolicy: (Any?, Any?) -> Unit = n5.h_2.f

    @JvmField
    val setModifier: (Any?, Any?) -> Unit = n5.h_2.d
}
