package R4

/** The receiver of drawWithCache's block. */
typealias d_2 = androidx.compose.ui.draw.CacheDrawScope
