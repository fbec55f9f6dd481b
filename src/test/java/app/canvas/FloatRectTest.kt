/*
 * Checks FloatRect coercion. With mask 0, top rises from 2 to 5 and the height shown goes from 40
 * to 50. With mask 8, top rises to 9 but the height stays 50, although 99 is given.
 */
package app.canvas

import org.junit.Assert.assertEquals
import org.junit.Test

class FloatRectTest {
    @Test
    fun coercingRaisesTopAndBottomToTheGivenValuesUnlessTheMaskKeepsThem() {
        val rect = FloatRect(0).apply { left = 1f; top = 2f; right = 30f; bottom = 40f }
        FloatRect.`coerceInto$default`(rect, 5f, 50f, 0)
        assertEquals("Float{x=1.0, y=5.0, w=30.0, h=50.0}", rect.toString())
        FloatRect.`coerceInto$default`(rect, 9f, 99f, 8)
        assertEquals("Float{x=1.0, y=9.0, w=30.0, h=50.0}", rect.toString())
    }
}
