package app.navigation

/** An entry of a navigation back stack; entries are told apart by [id]. */
interface BackStackEntry {
    val id: String
}
