/*
 * The failed Outcome, holding its cause; as Outcome<Nothing> it fits every Outcome<T>.
 */
package outcome

data class Failure(val throwable: Throwable) : Outcome<Nothing>
