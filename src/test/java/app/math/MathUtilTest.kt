/*
 * Checks the step both values share, for example 0.5 for 7.5 and 2.0, and that the result is
 * rounded to four places.
 */
package app.math

import org.junit.Assert.assertEquals
import org.junit.Test

class MathUtilTest {
    @Test
    fun commonStepOfTwoValuesRoundedToFourPlaces() {
        assertEquals(0.5, MathUtil.modulo(7.5, 2.0, 1e-5), 1e-9)
        assertEquals(0.1, MathUtil.roundToFourPlaces(0.3, 0.2), 1e-12)
        assertEquals(0.25, MathUtil.roundToFourPlaces(0.25, 1.0), 1e-12)
    }

    @Test
    fun aNegativeValueEndsWithItsCommonStep() {
        // A negative first value still yields a positive common step: for -3.0 and 2.0 the result
        // is 1.0.
        assertEquals(1.0, MathUtil.modulo(-3.0, 2.0, 1e-5), 1e-9)
    }
}
