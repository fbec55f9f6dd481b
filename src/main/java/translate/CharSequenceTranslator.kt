package translate

/**
 * Translates text one position at a time: [translate] at an index appends the replacement for
 * what it recognises there and says how many chars it consumed (0 when it leaves the text alone).
 */
abstract class CharSequenceTranslator {

    abstract fun translate(out: StringBuilder, index: Int, input: String): Int

    /** Runs the translator over the whole [input]; untouched chars are copied as they are. */
    fun translate(input: String): String {
        val out = StringBuilder(input.length)
        var index = 0
        while (index < input.length) {
            val consumed = translate(out, index, input)
            if (consumed == 0) {
                out.append(input[index])
                index++
            } else {
                index += consumed
            }
        }
        return out.toString()
    }
}
