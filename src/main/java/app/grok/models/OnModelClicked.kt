/*
 * An event that carries a clicked model id. Equality and hash use only id, while toString passes
 * id through ModelIdFormatter.format.
 */
package app.grok.models

import format.ModelIdFormatter

class OnModelClicked(val id: String): DorvoTraState {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnModelClicked) return false
    if (id != other.id) return false
    return true
  }
  override fun hashCode(): Int {
    return id.hashCode()
  }
  override fun toString(): String {
    return "OnModelClicked(id=${ModelIdFormatter.format(id)})"
  }
}
