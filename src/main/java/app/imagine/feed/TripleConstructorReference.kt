/*
 * Exposes Triple's constructor as a suspend function over three LoadResult values.
 */
package app.imagine.feed

import app.data.LoadResult

object TripleConstructorReference {
  val TRIPLE_FACTORY: suspend (LoadResult, LoadResult, LoadResult) -> Triple<LoadResult, LoadResult, LoadResult> =
    ::Triple
}
