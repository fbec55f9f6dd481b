/*
 * Bundles a serializer and two producers; a shared path set and its lock live in the companion.
 */
package app.coroutines

internal class StoreConfig<T>(
    val serializer: StreamSerializer,
    val coordinatorProducer: (Any?) -> Any?,
    val produceFile: () -> Any?
){
    companion object {
        val openPaths = mutableSetOf<String>()

        val lock = Object()
    }
}
