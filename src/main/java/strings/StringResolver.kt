package strings

import text.Resource

/** Gives a resource text a string of its own without reading resources: its id. */
object StringResolver {
    fun resolve(resource: Resource): String = "resource:${resource.id}"
}
