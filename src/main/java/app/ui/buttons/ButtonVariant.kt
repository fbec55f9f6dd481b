package app.ui.buttons

/** How an [ActionTextButton] looks. */
enum class ButtonVariant {
    /** Text in the accent colour with no container, like a link. */
    Link,
}
