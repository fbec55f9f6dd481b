/*
 * Wraps the given Int index with the list in a selection or items object and passes it to the held
 * function. The second argument is ignored and Unit is returned.
 */
package app.compose.lambdas

import items.IndexedItems
import places.IndexedSelection

/**
 * Runs a function with an index and a list.
 */
class IndexedListAction(
    @JvmField val list: List<Any?>,
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, Any?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(index: Any?, unused: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 builds its selection from f5.c_2.X(list) rather than from the list itself;
            // any other kind uses the list as it is.
            val item = IndexedSelection(index as Int, f5.c_2.X(list))
            function.invoke(item)
            Unit
        }
        else -> {
            val item = IndexedItems(index as Int, list)
            function.invoke(item)
            Unit
        }
    }
}
