@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode

/** A modifier node's coordinator and layout node, with offsets packed in longs (x high, y low). */
object NodeUtils {
    /** The coordinator that lays out [node] (the [kind] of node it is looked up as is not needed here). */
    @JvmStatic
    fun requireCoordinator(node: Modifier.Node, kind: Int): NodeCoordinates = coordinatesOf(node.requireLayoutCoordinates())

    /** The layout node [node] belongs to. */
    @JvmStatic
    fun requireLayoutNode(node: Modifier.Node): NodeLayout = NodeLayout(node.requireLayoutNode())

    // One wrapper a coordinator, so that the same coordinator is the same object (callers compare by identity).
    private val wrappers = java.util.WeakHashMap<LayoutCoordinates, java.lang.ref.WeakReference<NodeCoordinates>>()

    internal fun coordinatesOf(coordinates: LayoutCoordinates): NodeCoordinates =
        synchronized(wrappers) {
            wrappers[coordinates]?.get()
                ?: NodeCoordinates(coordinates).also { wrappers[coordinates] = java.lang.ref.WeakReference(it) }
        }
}

/** A coordinator: its place in its parent and the mapping of offsets between coordinators. */
class NodeCoordinates internal constructor(val coordinates: LayoutCoordinates) {
    /** Its position (packed int x, y) in the coordinator that wraps it. */
    val position: Long
        get() {
            val p = (coordinates as androidx.compose.ui.node.NodeCoordinator).position
            return (p.x.toLong() shl 32) or (p.y.toLong() and 0xffffffffL)
        }

    /** [packedOffset] (packed float x, y) in [source] mapped into this coordinator. */
    fun localPositionOf(source: NodeCoordinates, packedOffset: Long, includeMotionFrameOfReference: Boolean): Long {
        val offset = Offset(Float.fromBits((packedOffset shr 32).toInt()), Float.fromBits((packedOffset and 0xffffffffL).toInt()))
        val mapped = coordinates.localPositionOf(source.coordinates, offset, includeMotionFrameOfReference)
        return (mapped.x.toRawBits().toLong() shl 32) or (mapped.y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** A layout node: whether it is attached and its chain of coordinators. */
class NodeLayout internal constructor(private val layoutNode: androidx.compose.ui.node.LayoutNode) {
    fun isAttached(): Boolean = layoutNode.isAttached

    val nodes: NodeChain get() = NodeChain(NodeUtils.coordinatesOf(layoutNode.outerCoordinator))
}

/** The coordinators of a layout node; [outerCoordinator] wraps all the others. */
class NodeChain internal constructor(val outerCoordinator: NodeCoordinates)
