// Stand-in for androidx.core.graphics.drawable.IconCompat (AndroidX Core, AAR only): wraps a platform Icon.
package androidx.core.graphics.drawable

import android.content.Context
import android.graphics.drawable.Icon

class IconCompat private constructor(private val icon: Icon) {

    fun toIcon(): Icon = icon

    companion object {
        @JvmStatic
        fun createWithResource(context: Context, resId: Int): IconCompat =
            IconCompat(Icon.createWithResource(context, resId))
    }
}
