package app.sharedtransition.ui

/**
 * One set of the theme's colours, read by position: each accessor gives one colour as Compose
 * packs it in a Long. The light and dark sets fill the same positions from different palette
 * entries.
 */
interface TransitionColors {
    fun a(): Long
    fun b(): Long
    fun c(): Long
    fun d(): Long
    fun e(): Long
    fun f(): Long
    fun g(): Long
    fun h(): Long
    fun i(): Long
    fun j(): Long
    fun k(): Long
    fun l(): Long
    fun m(): Long
    fun n(): Long
    fun o(): Long
    fun p(): Long
    fun q(): Long
    fun r(): Long
    fun s(): Long
}
