package runtime

/** Compose runtime's Composer under the name the rich-text renderer uses. */
typealias AppComposer = androidx.compose.runtime.Composer
