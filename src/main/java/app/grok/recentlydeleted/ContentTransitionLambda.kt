/*
 * Chooses the text an animated content switch shows on the recently deleted screen: when the
 * target state is true, a centered message from recently_deleted_empty; otherwise a centered
 * message from recently_deleted_message.
 */
package app.grok.recentlydeleted

import ai.x.grom.R
import S3.e1_2
import S3.w0_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.util.AppHelpers
import com.google.android.gms.internal.measurement.O1

val ContentTransitionLambda: @Composable AnimatedContentScope.(Boolean) -> Unit = { targetState ->
  if (targetState) {
    // Both branches share the same modifier, but only the false branch sets color and style, so
    // this one keeps the Text defaults.
    Text(
      text = AppHelpers.stringResource(R.string.recently_deleted_empty),
      modifier = w0_2.u(24, 12, e1_2.d(Modifier, 1.0f)),
      textAlign = TextAlign.Center,
    )
  } else {
    val text = AppHelpers.stringResource(R.string.recently_deleted_message)
    val style = O1.o0().k
    val color = O1.c0().d
    Text(
      text = text,
      modifier = w0_2.u(24, 12, e1_2.d(Modifier, 1.0f)),
      color = color,
      textAlign = TextAlign.Center,
      style = style,
    )
  }
}
