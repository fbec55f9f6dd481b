package app.widget2

import android.content.Context
import androidx.compose.runtime.Composable

object WidgetUtils {

    val LocalContext = z4.E_2<ContextHolder>(n.b_2(14), z4.j0_2.e)

    @Composable
    fun ProvideContext(context: Context, content: @Composable () -> Unit) {
        // A new holder per call, so a nested ProvideContext overrides the outer one for its
        // content.
        z4.k_2.a(LocalContext.a(ContextHolder(context))) {
            content()
        }
    }

    @Composable
    fun loadString(id: Int): String {
        return LocalContext.current.context.getString(id)
    }
}
