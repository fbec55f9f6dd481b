/*
 * Holds a prompt whose type and title are required and whose other three strings are optional.
 * PromptSerializer reads and writes it: decoding goes through the bitmask constructor, and callers
 * use the two-argument constructor, which leaves the optional fields null. lazySerializers
 * supplies the type serializer to PromptSerializer.
 */
@file:OptIn(InternalSerializationApi::class)

package app.grok.models

import app.prompts.models.PromptType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PromptSerializer::class)
class Prompt {
  val type: PromptType
  val prompt: String?
  val title: String
  val description: String?
  val displayLabel: String?

  // Used by the serializer; seen holds one bit per decoded field, type and title are required.
  constructor(seen: Int, type: PromptType?, prompt: String?, title: String?, description: String?, displayLabel: String?) {
    // Mask 5 covers bit 1 (type) and bit 4 (title). For example, seen = 7 passes, but seen = 6
    // lacks type and throws before the !! below can fail.
    if (5 != (seen and 5)) {
      throwMissingFieldException(seen, 5, PromptSerializer.descriptor)
    }
    this.type = type!!
    // An optional field whose bit is clear is forced to null, whatever value was passed in.
    this.prompt = if ((seen and 2) == 0) null else prompt
    this.title = title!!
    this.description = if ((seen and 8) == 0) null else description
    this.displayLabel = if ((seen and 16) == 0) null else displayLabel
  }

  constructor(type: PromptType, title: String) {
    this.type = type
    prompt = null
    this.title = title
    description = null
    displayLabel = null
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Prompt) return false
    if (type != other.type) return false
    if (prompt != other.prompt) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (displayLabel != other.displayLabel) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the fields in declaration order with multiplier 31, and a null field contributes 0.
    var result = type.hashCode() * 31 + (prompt?.hashCode() ?: 0)
    result = (result * 31 + title.hashCode()) * 31 + (description?.hashCode() ?: 0)
    return result * 31 + (displayLabel?.hashCode() ?: 0)
  }
  override fun toString(): String {
    return "Prompt(type=$type, prompt=$prompt, title=$title, description=$description, displayLabel=$displayLabel)"
  }
  companion object {
    /**
     * Indexed by element position. Only slot 0, type, holds a serializer; PUBLICATION mode lets
     * concurrent first reads compute it more than once, but all of them see one published value.
     */
    @JvmField
    val lazySerializers: Array<Lazy<Any?>?> =
      arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { PromptType.serializer() }, null, null, null, null)
  }
}
