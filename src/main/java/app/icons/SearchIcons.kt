package app.icons

import ai.x.grom.R
import ui.icons.Icon

/** Icons of search results: the star beside a rating, and the picture shown where a photo is missing. */
object SearchIcons {
    @JvmField
    val rating = Icon(R.drawable.ic_place_rating, false)

    @JvmField
    val placeholder = Icon(R.drawable.ic_place_placeholder, false)
}
