@file:Suppress("ClassName")

package Wi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** kotlinx.coroutines.flow's operators under a minified name. */
object h_2 {
    /** The latest values of [first] and [second] as a pair, each time either of them changes (combine). */
    @JvmStatic
    fun <A, B> v(first: Flow<A>, second: Flow<B>): Flow<Pair<A, B>> = combine(first, second) { a, b -> a to b }
}
