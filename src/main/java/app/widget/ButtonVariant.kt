package app.widget

/** How a button is drawn: filled with the style's colour, or outlined in it. */
enum class ButtonVariant {
    Filled,
    Outlined,
}
