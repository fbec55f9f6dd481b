package calculators

/**
 * The user graph's factory of a calculator (age 2, tutorial 1, query metadata 7), told apart by [index]. Only the query metadata store (7)
 * is in the build yet.
 */
class CalculatorFactory(
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        7 -> chat.ChatStore(json.JsonSettings)
        else -> throw IllegalStateException("binding $index of CalculatorFactory is not in the build yet")
    }
}
