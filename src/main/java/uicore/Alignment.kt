package uicore

/** The same holder as `deflate.Alignments` (Compose's alignment constants). */
typealias Alignment = deflate.Alignments
