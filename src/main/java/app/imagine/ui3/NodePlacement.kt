package app.imagine.ui3

import androidx.compose.ui.Modifier

/**
 * Where a modifier node is placed: its [position] in its own coordinator, [shiftedPosition] in the
 * layout node's outer coordinator (both packed x, y), its packed size, bounds and offset, the
 * [node] and its transform [values].
 */
class NodePlacement(
    val position: Long,
    val shiftedPosition: Long,
    val packedSize: Long,
    val packedBounds: Long,
    val packedOffset: Long,
    val node: Modifier.Node,
    val values: FloatArray,
)
