package inject

/** Hands out an instance from the graph each time it is asked (a provider of one binding). */
fun interface InstanceProvider {
    fun get(): Any?
}
