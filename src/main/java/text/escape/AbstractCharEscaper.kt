package text.escape

import translate.CharSequenceTranslator

abstract class AbstractCharEscaper : CharSequenceTranslator() {

    final override fun translate(out: StringBuilder, index: Int, input: String): Int {
        // Works on one UTF-16 char, so a surrogate pair arrives as two separate halves; returns 1
        // to consume it, 0 to skip.
        return if (appendEscaped(input[index].code, out)) 1 else 0
    }

    /**
     * Appends the escaped replacement for the specified code point to the specified
     * [StringBuilder].
     *
     * @return True if the code point was escaped, false otherwise.
     */
    abstract fun appendEscaped(codePoint: Int, out: StringBuilder): Boolean
}
