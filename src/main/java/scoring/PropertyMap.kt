package scoring

import kotlin.reflect.KProperty

/** Holds an item's property values by property name; the item's properties delegate to it. */
class PropertyMap(values: Map<String, Any?> = emptyMap()) {
    private val values = HashMap(values)

    /** The stored value of [property], or null when none is stored. */
    fun read(property: KProperty<*>): Any? = values[property.name]

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? = values[property.name]

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        values[property.name] = value
    }
}
