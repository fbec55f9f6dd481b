package mdmapping

import org.commonmark.ext.gfm.tables.TableCell

/** Maps a table cell alignment's ordinal to its branch: LEFT 1, CENTER 2, RIGHT 3. */
object AlignmentMapping {
    @JvmField
    val ordinals: IntArray = IntArray(TableCell.Alignment.values().size).also {
        it[TableCell.Alignment.LEFT.ordinal] = 1
        it[TableCell.Alignment.CENTER.ordinal] = 2
        it[TableCell.Alignment.RIGHT.ordinal] = 3
    }
}
