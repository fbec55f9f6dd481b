// Stand-in for androidx.work.Data (WorkManager, not served): an immutable key-value map passed to and from workers.
package androidx.work

class Data(values: Map<String, Any?>) {
    val keyValueMap: Map<String, Any?> = LinkedHashMap(values)

    fun getString(key: String): String? = keyValueMap[key] as? String

    fun getFloat(key: String, defaultValue: Float): Float = (keyValueMap[key] as? Float) ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = (keyValueMap[key] as? Int) ?: defaultValue

    fun getLong(key: String, defaultValue: Long): Long = (keyValueMap[key] as? Long) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = (keyValueMap[key] as? Boolean) ?: defaultValue

    /**
     * Arrays of objects are compared by identity here, while WorkManager's Data compares them by
     * content.
     */
    override fun equals(other: Any?): Boolean = other is Data && other.keyValueMap == keyValueMap

    override fun hashCode(): Int = keyValueMap.hashCode()

    override fun toString(): String = "Data {${keyValueMap.entries.joinToString { "${it.key} : ${it.value}" }}}"

    class Builder {
        private val values = LinkedHashMap<String, Any?>()

        fun putAll(data: Data): Builder = apply { values.putAll(data.keyValueMap) }

        fun putString(key: String, value: String?): Builder = apply { values[key] = value }

        fun build(): Data = Data(values)
    }

    companion object {
        @JvmField
        val EMPTY: Data = Data(emptyMap())
    }
}
