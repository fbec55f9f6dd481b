/*
 * Parses a numeric character entity such as `&#65;` or `&#x41;` that starts at the given index,
 * appends the character it encodes, and returns how many input chars it used, or 0 when nothing
 * there is converted. The options set decides whether a missing semicolon is accepted, skipped or
 * rejected.
 */
package text.escape

import translate.CharSequenceTranslator

class NumericEntityUnescaper(vararg options: UnescapeOption) : CharSequenceTranslator() {

    /**
     * An empty vararg falls back to defaultOptions, so the semicolon is required unless the caller
     * passes other options.
     */
    val options: Set<UnescapeOption> = if (options.isEmpty()) {
        defaultOptions
    } else {
        options.toSet()
    }

    final override fun translate(out: StringBuilder, index: Int, input: String): Int {
        // The `index >= input.length - 2` test guarantees that index + 2 is in bounds, so the read
        // of firstChar below cannot fail.
        if (input[index] != '&' || index >= input.length - 2 || input[index + 1] != '#') {
            return 0
        }

        var start = index + 2
        var isHex = false

        val firstChar = input[start]
        if (firstChar == 'x' || firstChar == 'X') {

            start = index + 3
            // A trailing "&#x" with nothing after the x is left as it is.
            if (start == input.length) {
                return 0
            }

            isHex = true
        }

        // Hex letters are scanned for decimal entities too; parsing rejects them afterwards
        var end = start
        while (end < input.length &&
            (input[end] in '0'..'9' || input[end] in 'a'..'f' || input[end] in 'A'..'F')
        ) {
            end++
        }

        // With no semicolon, SemiColonRequired takes precedence: the text is left as it is, and
        // ErrorIfNoSemiColon only throws when that option is absent.
        val semiNext = end != input.length && input[end] == ';'

        var entityValue = 0

        if (!semiNext) {
            if (UnescapeOption.SemiColonRequired in options) {
                return 0
            } else if (UnescapeOption.ErrorIfNoSemiColon in options) {
                throw IllegalArgumentException("Semi-colon required at end of numeric entity")
            }
        }

        try {
            entityValue = if (isHex) {
                Integer.parseInt(input.subSequence(start, end).toString(), 16)
            } else {
                Integer.parseInt(input.subSequence(start, end).toString(), 10)
            }
        } catch (nfe: NumberFormatException) {
            // An empty digit run, hex letters in a decimal entity, or a value beyond Int range all
            // make parseInt throw, so the text is left as it is.
            return 0
        }

        if (entityValue > 0xFFFF) {
            // Values above 0xFFFF come out of Character.toChars as a surrogate pair, which is two
            // chars, and toChars throws for values beyond 0x10FFFF.
            val chars = Character.toChars(entityValue)
            chars.forEach { ch -> out.append(ch) }
        } else {
            if (entityValue in 0..0xFFFF) {
                out.append(entityValue.toChar())
            } else {
                throw IllegalArgumentException("Invalid Char code: $entityValue")
            }
        }

        // Example: "&#x41;" appends 'A' and consumes 2 + 2 + 1 + 1 = 6 chars; "&#65;" consumes 5.
        return 2 + (end - start) + (if (isHex) 1 else 0) + (if (semiNext) 1 else 0)
    }

    companion object {
        val defaultOptions = setOf<UnescapeOption>(UnescapeOption.SemiColonRequired)
    }
}
