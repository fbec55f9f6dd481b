/*
 * Starts the wrapped component's search-state collection when invoked; the scope argument is
 * unused.
 */
package app.search.component

import kotlinx.coroutines.CoroutineScope as G_2

class ComponentLoadLambda(
    private val component: SearchComponentWrapper
) {
    suspend operator fun invoke(scope: G_2) {
        component.collectSearchState()
    }
}
