package runtime

/** Compose runtime's state helpers in the decompiled code's form. */
object ComposerOps {
    /** mutableStateOf([value]). */
    @JvmStatic
    fun newState(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
}
