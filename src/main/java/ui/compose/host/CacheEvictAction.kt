/*
 * When invoked, it removes one key from the registry's entries under the registry's lock, but only
 * if shouldEvict was true at construction.
 */
package ui.compose.host

import app.restore.RegistryOwner

class CacheEvictAction(
    @JvmField val shouldEvict: Boolean,
    @JvmField val cache: RegistryOwner,
    @JvmField val key: String
) : Function0<Unit> {
    override fun invoke() {
        if (shouldEvict) {
            val registry = cache.registry
            synchronized(registry.lock) {
                registry.entries.remove(key)
            }
        }
    }
}
