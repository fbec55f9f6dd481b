package app.content

import java.util.concurrent.TimeUnit

/** A client whose calls time out after [timeoutMillis]; [newBuilder] derives another from it. */
class ApiClient(builder: Builder) {
    val timeoutMillis: Long = builder.timeoutMillis

    fun newBuilder(): Builder = Builder(timeoutMillis)

    class Builder(var timeoutMillis: Long = 10_000L) {
        fun setTimeout(duration: Long, unit: TimeUnit): Builder = apply { timeoutMillis = unit.toMillis(duration) }
    }
}
