/*
 * Turns a source into a flow whose collection is picked by kind. Kinds 0 through 9 cast source to
 * a flow and collect it through a wrapping collector built with a fixed code. Kind 10 casts source
 * to an array and emits its elements in order. Any other kind collects through U_2 with a fresh
 * counter and marker. A source of the wrong type for its kind fails with ClassCastException only
 * when collect runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imagine.feed

import app.adapters.CollectorAdapter
import app.content.CollectorWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import zh.U_2

/**
 * Flow over [source] whose collection is selected by [kind].
 */
class ChainedFlow(
  val source: Any,
  val kind: Int,
) : Flow<Any?> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      0 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 10))
      1 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 11))
      2 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 12))
      3 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 13))
      4 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 14))
      5 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 15))
      6 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 23))
      7 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 27))
      8 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 28))
      // Kind 9 alone uses CollectorAdapter rather than CollectorWrapper.
      9 -> (source as Flow<Any?>).collect(CollectorAdapter(collector, 5))
      10 -> {
        for (element in source as Array<*>) {
          collector.emit(element)
        }
      }
      else -> {
        // Collection ends early when the collector aborts with this marker; aborts of other owners pass through.
        val ownershipMarker = Any()
        // A new counter is created on each collection, so repeated collections never share a
        // count.
        val consumed = Ref.IntRef()
        try {
          (source as Flow<Any?>).collect(U_2(consumed, collector, ownershipMarker))
        } catch (e: AbortFlowException) {
          if (e.owner !== ownershipMarker) {
            throw e
          }
        }
      }
    }
  }
}
