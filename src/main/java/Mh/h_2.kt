@file:Suppress("ClassName")

package Mh

/** A date-time format parser's error: the input position [a] and its message, built on demand ([b]). */
class h_2(@JvmField val a: Int, @JvmField val b: () -> String)
