package flows

/** Accepts events of type [T]. */
interface EventEmitter<T> {
    suspend fun emit(event: T)
}
