@file:Suppress("ClassName")

package app.ui6

/**
 * Where a scaffold's floating action button sits (Material 3's FabPlacement, its minified name):
 * a its left edge, b its width and c its height, in pixels.
 */
class M1_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)
