package app.node

/** ComposeUiNode.Companion's node constructor and setters (through n5.h_2), for a node's emission in decompiled form. */
object ComposeUiNodeSetters {
    @JvmField val nodeFactory: () -> Any = n5.h_2.b
    @JvmField val setModifier: (Any?, Any?) -> Unit = n5.h_2.d
    @JvmField val setCompositionLocals: (Any?, Any?) -> Unit = n5.h_2.e
    @JvmField val setMeasurePolicy: (Any?, Any?) -> Unit = n5.h_2.f
    @JvmField val setCompositeKeyHash: (Any?, Any?) -> Unit = n5.h_2.g
    @JvmField val initNode: (Any?) -> Unit = n5.h_2.h
}
