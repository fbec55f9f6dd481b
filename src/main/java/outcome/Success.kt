/*
 * The successful Outcome, holding the value that valueOrNull gives back.
 */
package outcome

data class Success<out T>(val value: T) : Outcome<T>
