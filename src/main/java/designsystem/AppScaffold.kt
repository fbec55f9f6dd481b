package designsystem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.O1

/** A screen's frame: [topBar] over [content] on the theme's background; [content] gets the space the bar takes as padding. */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    val colors = O1.c0()
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        containerColor = colors.background,
        contentColor = colors.textPrimary,
        content = content,
    )
}
