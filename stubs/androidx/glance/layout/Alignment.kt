// Stand-in for androidx.glance.layout.Alignment (Glance, not served): where children sit in their parent.
package androidx.glance.layout

class Alignment(val horizontal: Horizontal, val vertical: Vertical) {
    @JvmInline
    value class Horizontal(val value: Int) {
        companion object {
            val Start = Horizontal(0)
            val CenterHorizontally = Horizontal(1)
            val End = Horizontal(2)
        }
    }

    @JvmInline
    value class Vertical(val value: Int) {
        companion object {
            val Top = Vertical(0)
            val CenterVertically = Vertical(1)
            val Bottom = Vertical(2)
        }
    }

    /**
     * This stub's companion has only three combined alignments and no End or Bottom shortcut,
     * unlike Glance, which defines all nine and both.
     */
    companion object {
        val TopStart = Alignment(Horizontal.Start, Vertical.Top)
        val CenterStart = Alignment(Horizontal.Start, Vertical.CenterVertically)
        val Center = Alignment(Horizontal.CenterHorizontally, Vertical.CenterVertically)

        val Top = Vertical.Top
        val CenterVertically = Vertical.CenterVertically
        val Start = Horizontal.Start
        val CenterHorizontally = Horizontal.CenterHorizontally
    }
}
