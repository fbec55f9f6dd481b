/*
 * Removes the top entry of a stack list: [A, B, C] becomes [A, B], while [A] and an empty list
 * come back unchanged. The five shared instances differ only in variant.
 */
package app.feed.stack

class PopTopTrimmer(@JvmField val variant: Int) : (List<Any>) -> List<Any> {
    companion object {
        @JvmField
        val FIRST: PopTopTrimmer = PopTopTrimmer(0)
        @JvmField
        val SECOND: PopTopTrimmer = PopTopTrimmer(1)
        @JvmField
        val THIRD: PopTopTrimmer = PopTopTrimmer(2)
        @JvmField
        val FOURTH: PopTopTrimmer = PopTopTrimmer(3)
        @JvmField
        val FIFTH: PopTopTrimmer = PopTopTrimmer(4)
    }

    override fun invoke(stack: List<Any>): List<Any> {
        // The last remaining entry is never removed.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
