package app.compose.ui

/** Space around a drawn formula in pixels: [a] top, [b] left, [c] bottom, [d] right. */
class LatexInsets(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
