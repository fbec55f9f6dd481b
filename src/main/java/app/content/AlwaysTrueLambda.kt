/*
 * A suspend predicate that returns true on every call without suspending.
 */
package app.content

internal class AlwaysTrueLambda : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean = true
}
