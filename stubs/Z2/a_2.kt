// Stand-in for Play Core's log formatting (minified): the tag, then the formatted message.
package Z2

object a_2 {
    @JvmStatic
    fun c(tag: String, format: String, vararg args: Any?): String =
        tag + " : " + if (args.isEmpty()) format else String.format(java.util.Locale.US, format, *args)
}
