package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import graphics.BorderHelper
import org.junit.Assert.assertEquals
import org.junit.Test

class PatchMeshTest {
    private val red = BorderHelper(Color.Red)
    private val blue = BorderHelper(Color.Blue)

    @Test
    fun refinesAFlatGridBetweenControlPoints() {
        // A flat 2 x 2 patch: the curves between aligned points are straight lines (sampled by
        // arc length to within half a pixel).
        val mesh = PatchMesh(
            2, 2,
            listOf(
                listOf(Offset(0f, 0f) to red, Offset(1000f, 0f) to blue),
                listOf(Offset(0f, 1000f) to red, Offset(1000f, 1000f) to blue),
            ),
        )
        assertEquals(3, mesh.width)
        assertEquals(3, mesh.height)
        assertEquals(4 * 6, mesh.triangles.size)
        assertEquals(listOf(0, 3, 4, 0, 1, 4), mesh.triangles.subList(0, 6))

        val middle = mesh.vertices[4]
        assertEquals(500f, middle.x, 1f)
        assertEquals(500f, middle.y, 1f)
        assertEquals(Offset(1000f, 1000f), mesh.vertices[8])
        // The colour halfway between red and blue control points is their blend.
        assertEquals(red, mesh.normals[0])
        assertEquals(blue, mesh.normals[2])
        assertEquals(graphics.lerp(red, 0.5f, blue), mesh.normals[1])
    }
}
