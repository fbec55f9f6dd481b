package nf

/** A provider that always gives the one instance it was made with (field [a]). */
class b_2 private constructor(@JvmField val a: Any?) : c_2 {
    override fun get(): Any? = a

    /** The instance, under the name the factories that read it directly use. */
    val value: Any? get() = a

    override fun toString(): String = "Instance($a)"

    companion object {
        /** The provider of [instance]; a null instance is a missing binding. */
        @JvmStatic
        fun a(instance: Any?): b_2 = b_2(requireNotNull(instance) { "instance cannot be null" })
    }
}
