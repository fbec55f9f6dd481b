package app.customize

/**
 * The instruction field of the customization section: its [text] and its [label] (composable
 * content, or null for none).
 */
class SearchIcons(@JvmField val text: String, @JvmField val label: Any?)
