package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.VertexMode
import androidx.compose.ui.graphics.Vertices
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import graphics.BorderHelper

/**
 * Fills the element with a mesh gradient: [points] is a grid of control points, rows from top to
 * bottom, each a position given as a fraction of the element's size and its colour. Between them
 * the colours blend over the [PatchMesh] of the grid, [resolutionX] by [resolutionY] steps a cell.
 */
fun Modifier.meshGradient(
    points: List<List<Pair<Offset, Color>>>,
    resolutionX: Int = 10,
    resolutionY: Int = 10,
): Modifier = drawBehind {
    val scaled = points.map { row ->
        row.map { (position, color) -> Offset(position.x * size.width, position.y * size.height) to BorderHelper(color) }
    }
    val mesh = PatchMesh(resolutionX, resolutionY, scaled)
    val vertices = Vertices(VertexMode.Triangles, mesh.vertices, mesh.vertices, mesh.normals.map { it.color }, mesh.triangles)
    // The vertices' own colours are drawn (the paint adds nothing).
    drawIntoCanvas { it.drawVertices(vertices, BlendMode.Dst, Paint()) }
}
