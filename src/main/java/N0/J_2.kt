@file:Suppress("ClassName")

package N0

/** A token that wraps an entry; the entry's value is [Entry.a]. */
class J_2(@JvmField val a: Entry) {
    class Entry(@JvmField val a: Any?)
}
