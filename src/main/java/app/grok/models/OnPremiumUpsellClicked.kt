/*
 * An event that carries a tags string. Two instances are equal exactly when their tags match, and
 * the hash is that of tags.
 */
package app.grok.models

class OnPremiumUpsellClicked(val tags: String): DorvoTraState {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnPremiumUpsellClicked) return false
    if (tags != other.tags) return false
    return true
  }
  override fun hashCode(): Int {
    return tags.hashCode()
  }
  override fun toString(): String {
    return "OnPremiumUpsellClicked(tags=${tags})"
  }
}
