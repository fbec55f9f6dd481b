package result

/** Receives the output of an activity-result request started through a [ResultLauncher]. */
abstract class ResultCallback {
    abstract fun onResult(input: Any?)
}
