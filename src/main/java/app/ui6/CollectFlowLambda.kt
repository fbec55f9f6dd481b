package app.ui6

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that collects the flow held by [stateHolder] with a [J_2] collector built from [collector].
 */
class CollectFlowLambda(
    val stateHolder: Q3.l,
    val collector: L4.w_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the flow completes; the scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (stateHolder as Q3.m_2).a.collect(J_2(collector, 0))
    }
}
