/*
 * matchedLengthIgnoreCase returns the query's length when the text starts with the query, ignoring
 * case, and returns 0 for a match later in the text, for a query longer than the text and for an
 * empty query.
 */
package app.util3

import org.junit.Assert.assertEquals
import org.junit.Test

class TextMatchingTest {
    @Test
    fun prefixMatchIgnoresCaseAndOtherwiseGivesZero() {
        assertEquals(3, matchedLengthIgnoreCase("Weather today", "wEa"))
        assertEquals(0, matchedLengthIgnoreCase("Weather today", "today"))
        assertEquals(0, matchedLengthIgnoreCase("We", "Weather"))
        assertEquals(0, matchedLengthIgnoreCase("Weather", ""))
    }
}
