package text

import entity.TextEntity
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/** A span of rich text from [startIdx] to [endIdx] that is drawn bold when [shouldBold] is set. */
@Serializable(with = RichTextBoldEntitySerializer::class)
data class RichTextBoldEntity(
    val shouldBold: Boolean,
    override val startIdx: Int,
    override val endIdx: Int,
) : TextEntity {
    /**
     * The decoder's constructor: bit i of [seen] is set for each element i that was read. All
     * three are required, so a missing one throws MissingFieldException naming it.
     */
    constructor(shouldBold: Boolean, seen: Int, startIdx: Int, endIdx: Int) : this(shouldBold, startIdx, endIdx) {
        if (seen and 7 != 7) {
            val descriptor = RichTextBoldEntitySerializer.descriptor
            val missing = (0 until 3).filter { seen and (1 shl it) == 0 }.map { descriptor.getElementName(it) }
            throw MissingFieldException(missing, descriptor.serialName)
        }
    }
}
