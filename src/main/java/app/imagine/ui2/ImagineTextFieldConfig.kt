package app.imagine.ui2

/**
 * Configuration for the ImagineTextField.
 *
 * This class encapsulates the initial text to be displayed in the field and
 * a flag to indicate whether the field should request focus.
 *
 * @property initialValue The text that will initially appear in the text field.
 * @property shouldRequestFocus If true, the text field will request focus.
 */
data class ImagineTextFieldConfig(
    val initialValue: String,
    val shouldRequestFocus: Boolean,
)
