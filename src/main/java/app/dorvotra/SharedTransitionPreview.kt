/*
 * Holds three private composable lambdas that show a DismissibleDialog around a
 * PreviewDorvoTraComponent fixed to one state each: error, loading and a loaded list. Each lambda
 * has a LayoutResolver receiver and takes a VisibilityScope that its body ignores.
 */
package app.dorvotra

import androidx.compose.runtime.Composable
import app.sharedtransition.ui.LayoutResolver
import app.transition.VisibilityScope
import app.chat4.AnimatedContentState
import app.chat4.MessageUpdate
import app.chat4.PreviewMessage
import app.dialog.DismissibleDialog

private val FirstPreview: @Composable LayoutResolver.(VisibilityScope) -> Unit =
  @Composable { animatedVisibilityScope ->
    DismissibleDialog(PreviewDorvoTraComponent(ErrorState))
  }

private val SecondPreview: @Composable LayoutResolver.(VisibilityScope) -> Unit =
  @Composable { animatedVisibilityScope ->
    DismissibleDialog(PreviewDorvoTraComponent(LoadingState))
  }

private val SampleListPreview: @Composable LayoutResolver.(VisibilityScope) -> Unit =
  @Composable { animatedVisibilityScope ->
    val messages = List(2) {
      MessageUpdate(
        id = "$it",
        preview = PreviewMessage(message = "Hello"),
        content = AnimatedContentState(text = "Hi there!"),
      )
    }
    val state = DorvoTraState(
      shareLinkId = "123",
      messages = messages,
      isContinuing = false,
    )
    DismissibleDialog(PreviewDorvoTraComponent(state))
  }
