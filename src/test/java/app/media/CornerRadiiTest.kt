/*
 * Checks that the mask argument zeroes the corners it selects and that equality, hashing and the
 * dp-formatted text use only the four radii.
 */
package app.media

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class CornerRadiiTest {
    @Test
    fun theMaskZeroesTheCornersItNamesAndEqualRadiiHashAlike() {
        // Mask 5 has bits 0 and 2 set, and the expected value shows the first and third radii,
        // topStart and bottomEnd, becoming zero.
        val masked = CornerRadii(4f, 8f, 12f, 16f, 5)
        assertEquals(CornerRadii(0f, 8f, 0f, 16f), masked)
        assertEquals(CornerRadii(0f, 8f, 0f, 16f).hashCode(), masked.hashCode())
        assertNotEquals(CornerRadii(0f, 8f, 0f, 15f), masked)
        assertEquals("CornerRadii(topStart=0.0.dp, topEnd=8.0.dp, bottomEnd=0.0.dp, bottomStart=16.0.dp)", masked.toString())
    }
}
