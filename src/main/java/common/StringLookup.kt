package common

/** Looks a string up by key; [value] names what is asked for. Null when there is none. */
interface StringLookup {
    fun lookup(key: String, value: String): String?
}
