package Oh

/**
 * Marks a class as serializable with kotlinx.serialization. The classes that carry it have their
 * serializer written out by hand beside them (a `…Serializer` object or class), so this mark is
 * not processed by the serialization compiler plugin.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class e_2
