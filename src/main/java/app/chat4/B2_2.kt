@file:Suppress("ClassName")

package app.chat4

/** A message attachment entry (its minified name): a, its media item, or null when it has none. */
class B2_2(@JvmField val a: M1.j?)
