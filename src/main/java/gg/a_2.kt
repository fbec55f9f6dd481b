package gg

/**
 * A provider of one binding of the app's graph: each call of [get] supplies the bound object
 * (a fresh one or a shared one, as the provider decides).
 */
fun interface a_2 {
    fun get(): Any?
}
