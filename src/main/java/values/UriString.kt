package values

/** A content or file URI in its string form, as the pickers hand it over. */
typealias UriString = String
