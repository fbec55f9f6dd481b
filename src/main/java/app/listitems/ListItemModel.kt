package app.listitems

/** A row of a plain list: its [headline] and the value shown at its end ([trailing], none when null). */
data class ListItemModel(val headline: String, val trailing: String? = null)
