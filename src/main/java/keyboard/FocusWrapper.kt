package keyboard

/** A value with the one it replaced: [previous] is null before the first change. */
data class FocusWrapper<T>(val previous: T?, val current: T)
