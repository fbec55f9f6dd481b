/*
 * Describes a duration-based animation spec from two line counts and an ActionRunner, building a
 * DurationVectorSpec for either factory entry point. Equality and hashing cover all three fields.
 */
package app.animation

class DurationSpec(val minLines: Int, val maxLines: Int, val spec: ActionRunner) :
    SuggestionMapper {

    // Bit 4 of the mask selects the default runner instead of the given one.
    constructor(minLines: Int, spec: ActionRunner?, mask: Int) :
        this(minLines, 0, if ((mask and 4) != 0) Defaults.actionRunner else spec!!)

    override fun createFor(alignment: Alignment): VectorSpec {
        return DurationVectorSpec(minLines, maxLines, spec)
    }

    override fun equals(other: Any?): Boolean =
        other is DurationSpec && other.minLines == minLines && other.maxLines == maxLines && other.spec == spec


    override fun create(): BaseSpec {
        return DurationVectorSpec(minLines, maxLines, spec)
    }

    /**
     * With minLines 2 and maxLines 5, this gives (spec hash + 62) * 31 + 5.
     */
    override fun hashCode(): Int = (spec.hashCode() + minLines * 31) * 31 + maxLines
}
