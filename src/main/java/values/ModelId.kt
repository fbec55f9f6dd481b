package values

/** A model's identifier as the back end names it (for example in OnModelClicked). */
typealias ModelId = String
