package lifecycle

/** Something started that can be stopped again (a callback registration, a running task). */
interface Stoppable {
    fun stop()
}
