/*
 * Supplies an Android Context to widget composables through a composition local, so nested code
 * can load string resources without passing the context down. Every call to loadString must run
 * inside ProvideContext.
 */
package app.widget2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy

object WidgetUtils {

    /**
     * Reading this value with no provider above it throws an error instead of falling back to a
     * default.
     */
    val LocalContext = compositionLocalOf<ContextHolder>(structuralEqualityPolicy()) { error("No default context") }

    @Composable
    fun ProvideContext(context: Context, content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalContext provides ContextHolder(context)) {
            content()
        }
    }

    @Composable
    fun loadString(id: Int): String {
        return LocalContext.current.context.getString(id)
    }
}
