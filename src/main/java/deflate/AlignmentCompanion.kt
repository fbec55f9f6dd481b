package deflate

import androidx.compose.ui.Alignment

/** Compose UI's horizontal alignments, for Java callers (as [Alignments]). */
object AlignmentCompanion {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
}
