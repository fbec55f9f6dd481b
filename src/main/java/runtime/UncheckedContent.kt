package runtime

/**
 * Composable content (a composable lambda object) viewed as the function type [T] without the
 * arity check of a plain `as`: a composable lambda object takes every arity but reports the
 * smallest.
 */
@Suppress("UNCHECKED_CAST")
fun <T> uncheckedContent(content: Any?): T = content as T
