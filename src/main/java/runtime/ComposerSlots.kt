package runtime

/** Composer.Empty, the value rememberedValue() gives for a slot that holds nothing yet. */
object ComposerSlots {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Empty under another name. */
object ComposerDefaults {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Empty under another name. */
object ComposerCompanion {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Empty under another name. */
object Composers {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Empty under another name. */
object ComposerConstants {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val emptyValue: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Empty under another name. */
object ComposeSlots {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}
