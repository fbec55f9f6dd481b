@file:Suppress("ClassName")

package x2

/** A toggle's holder (minified name): b receives each new checked value through a(checked). */
class b_2(@JvmField val b: a_2)
