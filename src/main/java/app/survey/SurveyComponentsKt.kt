/*
 * Draws the overlay controls that sit inside a survey box. RenderOptionsPanel is the entry point:
 * it either shows a loading icon alone, or an optional feedback button plus the output of
 * RenderContent. RenderContent shows an animated percentage label, a status overlay or an action
 * button, in that order of priority. The feedback button can route its click through a
 * confirmation dialog whose open flag is saved across configuration changes; confirming runs the
 * action and then closes the dialog.
 */
package app.survey

import N4.c_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.animatedProgress
import colors.SurveyColors
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import config.defaultThemeConfig
import dialog.SurveyDialog
import fonts.SurveyFonts
import icons.SurveyIcons
import model.ProgressItem
import overlay.StatusOverlay
import shapes.overlayShape
import style.ButtonSizing
import style.ButtonStyle
import style.DialogStyle
import text.SurveyText
import theme.LocalSurveyTheme
import theme.LocalSurveyThemeFactory
import theme.LocalThemeConfig
import app.theme.ThemeColors

/**
 * Shared outer spacing for the feedback button, the percentage label and the action button.
 */
val SurveyPadding = 8.dp

@Composable
fun RenderSurveyButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier
) {
    // The enabled flag picks the icon and the tooltip string resource together, so the two always
    // match.
    val icon = if (enabled) SurveyIcons.ActiveAction else SurveyIcons.InactiveAction
    val tooltip = if (enabled) 2131820902 else 2131820896
    O1.n(
        modifier = modifier,
        style = defaultStyle(),
        sizing = ButtonSizing(),
        icon = icon,
        tooltipLabel = stringResource(tooltip),
        onClick = onClick
    )
}

@Composable
fun RenderFeedbackSection(
    onClick: () -> Unit,
    visible: Boolean,
    modifier: Modifier
) {
    // Survives configuration changes so an open dialog stays open
    val showDialog = rememberSaveable { mutableStateOf(false) }

    O1.n(
        modifier = modifier,
        style = defaultStyle(),
        sizing = ButtonSizing(),
        icon = SurveyIcons.Feedback,
        tooltipLabel = stringResource(2131820905),
        onClick = remember(visible, showDialog, onClick) {
            {
                if (visible) {
                    showDialog.value = true
                } else {
                    onClick()
                }
            }
        }
    )

    // Confirming runs the same onClick that a direct click would run, so both paths end in the
    // same action.
    if (showDialog.value) {
        RenderConfirmDialog(
            onConfirm = onClick,
            onDismiss = remember(showDialog) { {
                showDialog.value = false
            } }
        )
    }
}

@Composable
fun BoxScope.RenderOptionsPanel(
    needsFeedback: Boolean,
    showPercentage: Boolean,
    answers: ProgressItem?,
    surveyUiModel: ProgressItem?,
    displayState: Boolean,
    confirmState: Boolean,
    onOptionClicked: (ProgressItem?) -> Unit,
    statsState: Boolean
) {
    // Early return: while this flag is set, only the loading icon is drawn, and neither the
    // feedback button nor the content appears.
    if (showPercentage) {
        n2_2.S(SurveyIcons.Loading, null, Modifier.padding(12.dp).align(c_2.i))
        return
    }
    // The feedback action reports null to onOptionClicked, while the content action below passes
    // surveyUiModel, so the callback can tell the two sources apart.
    if (needsFeedback) {
        RenderFeedbackSection(
            onClick = remember(onOptionClicked) { { onOptionClicked(null) } },
            visible = statsState,
            modifier = Modifier.align(c_2.c).padding(SurveyPadding)
        )
    }
    RenderContent(
        answers = answers,
        surveyUiModel = surveyUiModel,
        displayState = displayState,
        confirmState = confirmState,
        actionsState = remember(onOptionClicked, surveyUiModel) { { onOptionClicked(surveyUiModel) } }
    )
}

@Composable
fun RenderConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    SurveyDialog(
        title = stringResource(2131820960),
        style = DialogStyle.Standard,
        confirmText = stringResource(2131820959),
        dismissText = stringResource(2131820962),
        // Falls back to a theme built from the current (or default) config when none is provided
        confirmColor = (LocalSurveyTheme.current
            ?: LocalSurveyThemeFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())).dialogColor,
        text = stringResource(2131820961),
        onConfirm = remember(onConfirm, onDismiss) { {
            // onConfirm runs before onDismiss, so the action happens before the dialog closes. In
            // RenderFeedbackSection, onDismiss clears showDialog.
            onConfirm()
            onDismiss()
        } },
        onDismiss = onDismiss,
        onDismissRequest = onDismiss
    )
}

@Composable
fun BoxScope.PercentageLabel(
    percentage: Float,
    text: String
) {
    val animatedPercentage = animatedProgress(percentage, text)

    Box(
        modifier = Modifier
            .padding(SurveyPadding)
            .align(c_2.i)
            .background(SurveyColors.Overlay, overlayShape())
            .padding(horizontal = 12.dp, vertical = 4.dp)
    ) {
        // The percentage is a fraction, scaled and truncated. For example, 0.425 becomes 42.5,
        // then toInt gives 42, shown as "42%".
        SurveyText(
            text = "${(animatedPercentage * 100).toInt()}%",
            color = ThemeColors.Content,
            fontSize = 18.sp,
            fontWeight = SurveyFonts.Label
        )
    }
}

@Composable
fun BoxScope.RenderContent(
    answers: ProgressItem?,
    surveyUiModel: ProgressItem?,
    displayState: Boolean,
    confirmState: Boolean,
    actionsState: () -> Unit
) {
    // Answers win over surveyUiModel. The action button appears only when both are null.
    when {
        answers != null -> PercentageLabel(percentage = answers.progress, text = answers.label.value)
        surveyUiModel != null -> StatusOverlay(
            confirmState,
            Modifier.padding(12.dp).align(c_2.g),
            SurveyComposables.overlayContent
        )
        else -> RenderSurveyButton(
            onClick = actionsState,
            enabled = displayState,
            modifier = Modifier.padding(SurveyPadding).align(c_2.i)
        )
    }
}

/**
 * One style shared by the action button and the feedback button, so the two look the same.
 */
@Composable
fun defaultStyle(): ButtonStyle = ButtonStyle(12, SurveyColors.Overlay, ThemeColors.Content, 0L)
