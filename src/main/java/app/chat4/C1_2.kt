@file:Suppress("ClassName")

package app.chat4

/** An event made of a fixed f2_2 and the z2_2 that arrived with it (minified names). */
data class C1_2(@JvmField val a: f2_2, @JvmField val b: z2_2)
