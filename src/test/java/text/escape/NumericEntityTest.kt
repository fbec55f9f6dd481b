/*
 * Checks the numeric character entity unescaper under its semicolon options, and checks that the
 * escaper only touches code points inside its range.
 */
package text.escape

import org.junit.Assert.assertEquals
import org.junit.Test

class NumericEntityTest {
    @Test
    fun unescapesDecimalAndHexEntities() {
        // 0x1F600 lies above the 16-bit range, so it unescapes to a surrogate pair of two chars.
        assertEquals("A B \uD83D\uDE00", NumericEntityUnescaper().translate("&#65; &#x42; &#x1F600;"))
    }

    @Test
    fun semicolonRulesFollowTheOptions() {
        // By default a semicolon is required, so an entity without one is left as it is.
        assertEquals("&#65 x", NumericEntityUnescaper().translate("&#65 x"))
        assertEquals("A x", NumericEntityUnescaper(UnescapeOption.SemiColonOptional).translate("&#65 x"))
        try {
            // With the error option, an entity missing its semicolon must throw
            // IllegalArgumentException.
            NumericEntityUnescaper(UnescapeOption.ErrorIfNoSemiColon).translate("&#65")
            throw AssertionError("expected an error")
        } catch (e: IllegalArgumentException) {
        }
    }

    @Test
    fun escapesOnlyCodePointsInRange() {
        // Only U+00A9 (169) falls inside 128..255 and is written as an entity; 'a' and 'b' stay as
        // they are.
        assertEquals("a&#169;b", NumericEntityEscaper(128..255).translate("a\u00A9b"))
    }
}
