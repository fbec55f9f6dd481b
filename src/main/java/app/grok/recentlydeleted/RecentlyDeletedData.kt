/*
 * Holds the deleted items, a nullable paging cursor and whether more can be loaded, as one
 * serializable RecentlyDeletedState.
 */
package app.grok.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.history.settings.recentlydeleted.RecentlyDeletedState.Data")
data class RecentlyDeletedData(
  val items: List<Item>,
  val cursor: String?,
  val canLoadMore: Boolean = false,
) : RecentlyDeletedState {

  /**
   * Prints with the prefix Data, which matches the last segment of the serial name.
   */
  override fun toString(): String {
    return "Data(items=" + items + ", cursor=" + cursor + ", canLoadMore=" + canLoadMore + ")"
  }

}
