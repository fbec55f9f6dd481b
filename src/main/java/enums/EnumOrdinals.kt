/*
 * Gives any enum constant's zero-based position in its declaration.
 */
package enums

object EnumOrdinals {
    fun ordinal(value: Enum<*>): Int = value.ordinal
}
