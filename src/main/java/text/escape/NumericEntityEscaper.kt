package text.escape

/**
 * An [AbstractCharEscaper] that writes the code points within [range] as decimal
 * numeric entities (`&#NNN;`).
 */
class NumericEntityEscaper(
    /** The range of codepoints that should be escaped by this instance. The range is inclusive. */
    val range: IntRange
) : AbstractCharEscaper() {
    override fun appendEscaped(codePoint: Int, out: StringBuilder): Boolean {
        // Out-of-range code points are left to later translators, and nothing is appended.
        if (!range.contains(codePoint)) {
            return false
        }
        out.append("&#")
        // Example: 169 within range writes "&#169;".
        out.append(codePoint.toString(10))
        out.append(';')
        return true
    }
}
