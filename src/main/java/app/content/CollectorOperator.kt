/*
 * Collects an upstream through a wrapper chosen by the integer kind, so one Flow class stands in
 * for many operators. Most kinds wrap the downstream collector in a SwitchingCollector with a
 * fixed mode number. Kinds 9 and 11 use RelayCollector instead, kind 8 combines an array of flows
 * and kind 16 adds retry. Each collect call builds a fresh wrapper and collects source again, so
 * nothing is shared between collections.
 */
package app.content

import combined.CombineStep
import combined.CombinedSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.retryWhen
import relay.RelayCollector
import store.RelayTarget

// One flow type for several operators; `kind` selects how `source` is collected.
class CollectorOperator : Flow<Any?> {
    /**
     * Picks the branch in collect; any value outside 0..16 falls to the else branch, which needs
     * argument to be a suspend (Any?) -> Any? function.
     */
    val kind: Int
    /**
     * A Flow for every kind except 8, which needs an Array of flows; a mismatch fails with
     * ClassCastException only when collect runs.
     */
    val source: Any?
    val argument: Any?

    constructor (kind: Int, source: Any?, argument: Any?) {
        this.kind = kind
        this.source = source
        this.argument = argument
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(1, collector, argument))
            }

            1 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(2, collector, argument))
            }

            2 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(5, collector, argument))
            }

            3 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(7, collector, argument))
            }

            4 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(8, collector, argument))
            }

            5 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(9, collector, argument))
            }

            6 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(12, collector, argument))
            }

            7 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(14, collector, argument))
            }

            8 -> {
                val flows = source as Array<Flow<Any?>>
                // CombineStep in mode 0 becomes the transform; it gets the latest value of every
                // flow, and only after each flow has emitted once.
                val transform = CombineStep(0, argument as CombinedSource, null)
                        as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                combineTransform(*flows, transform = transform).collect(collector)
            }

            9 -> {
                (source as Flow<Any?>).collect(RelayCollector(collector, argument as RelayTarget, 0))
            }

            10 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(16, collector, argument))
            }

            // The same relay as kind 9, but in mode 1.
            11 -> {
                (source as Flow<Any?>).collect(RelayCollector(collector, argument as RelayTarget, 1))
            }

            12 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(17, collector, argument))
            }

            13 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(18, collector, argument))
            }

            14 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(19, collector, argument))
            }

            15 -> {
                (source as Flow<Any?>).collect(SwitchingCollector(22, collector, argument))
            }

            // The attempt count starts at 0 for the first failure; when the predicate returns
            // false, the failure is rethrown downstream.
            16 -> {
                // Re-collects the upstream while the predicate accepts the failure and its attempt number
                val predicate = argument as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                (source as Flow<Any?>).retryWhen(predicate).collect(collector)
            }

            else -> {
                (source as Flow<Any?>).collect(
                    SwitchingCollector(argument as suspend (Any?) -> Any?, collector)
                )
            }
        }
    }

    /**
     * Stores the transform as argument under kind 17, which collect sends to the else branch.
     */
    constructor (transform: suspend (Any?) -> Any?, source: Flow<Any?>) {
        this.kind = 17
        this.source = source
        this.argument = transform
    }
}
