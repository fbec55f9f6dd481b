// Stand-in for androidx.core.app.Person (AndroidX Core, AAR only): builds a platform android.app.Person.
package androidx.core.app

import androidx.core.graphics.drawable.IconCompat

/**
 * Unlike AndroidX Core's Person, this stub has no toBuilder, toBundle or fromBundle. It offers
 * only the six fields and toAndroidPerson.
 */
class Person private constructor(
    val name: CharSequence?,
    val icon: IconCompat?,
    val uri: String?,
    val key: String?,
    val isBot: Boolean,
    val isImportant: Boolean,
) {
    fun toAndroidPerson(): android.app.Person =
        android.app.Person.Builder()
            .setName(name)
            .setIcon(icon?.toIcon())
            .setUri(uri)
            .setKey(key)
            .setBot(isBot)
            .setImportant(isImportant)
            .build()

    class Builder {
        private var name: CharSequence? = null
        private var icon: IconCompat? = null
        private var uri: String? = null
        private var key: String? = null
        private var bot = false
        private var important = false

        fun setName(name: CharSequence?) = apply { this.name = name }
        fun setIcon(icon: IconCompat?) = apply { this.icon = icon }
        fun setUri(uri: String?) = apply { this.uri = uri }
        fun setKey(key: String?) = apply { this.key = key }
        fun setBot(bot: Boolean) = apply { this.bot = bot }
        fun setImportant(important: Boolean) = apply { this.important = important }
        fun build(): Person = Person(name, icon, uri, key, bot, important)
    }
}
