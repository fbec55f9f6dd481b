/*
 * Builds the Compose UI for a subscription offer screen. showOfferScreen collects the component's
 * state flow, starts a one-time effect collector, and lays out a scaffold whose top bar, bottom
 * bar and content come from other composables. ShowPlanPicker places up to two plan options side
 * by side, each drawn by showPlanCard, which reports taps through onSelect and highlights the
 * selected option. Colors and typography come from composition locals; when none is provided, a
 * factory builds them from the theme config. A fixed pair of sample plans backs a preview state.
 */
package app.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import design.TypographyLocals.LocalTypography as LocalAppTypography
import design.TypographyLocals.LocalTypographyFactory as LocalAppTypographyFactory
import config.LocalThemeConfig
import defaults.rememberDefaultThemeConfig as defaultThemeConfig
import app.palette.LocalHorizonColors as LocalAppColors
import app.palette.LocalHorizonColorsFactory as LocalAppColorsFactory
import app.ui.shapes.cardShape
import app.icons.AppIcons
import app.text.TemplateFormatter
import app.ui.util.LargeSpacer
import app.ui.util.MediumSpacer
import app.ui.util.SmallSpacer
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2

/**
 * Two sample plans. previewState reads indexes 0 and 1, so removing an entry makes grokPlans[1]
 * throw IndexOutOfBoundsException when these top-level values are first initialized.
 */
private val grokPlans: List<SignalPartial> = listOf(
    SignalPartial(
        "1",
        null,
        "1",
        "Super Grok",
        "\$30",
        "per month",
        null,
        emptyList(),
        "super_grok"
    ),
    SignalPartial(
        "2",
        null,
        "2",
        "SuperGrok Heavy",
        "\$300",
        "per year",
        null,
        emptyList(),
        "super_grok"
    )
)

// Sample state used for previews.
private val previewState = SubscriptionUiState(
    "preview",
    grokPlans,
    null,
    SubscriptionPlanOption("SuperGrok", grokPlans[0], false, false, null),
    SubscriptionPlanOption("SuperGrok Pro", grokPlans[1], false, true, null),
    "1",
    false,
    emptyList(),
    false
)

/**
 * Centered header: a theme-tinted icon sits above the subtitle, whose text is painted with a
 * linear gradient between two theme colors.
 */
@Composable
fun showSubtitle(
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Two large spacers give extra room above the icon.
        LargeSpacer()
        LargeSpacer()
        Image(
            painter = painterResource(2131230821),
            contentDescription = "Super Grok",
            modifier = Modifier.padding(horizontal = 16.dp),
            colorFilter = ColorFilter.tint(O1.c0().c_3)
        )
        MediumSpacer()
        Text(
            text = subtitle,
            style = O1.o0().g.copy(
                brush = Brush.linearGradient(listOf(O1.c0().c_3, O1.c0().d)),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        MediumSpacer()
    }
}

/**
 * Lays out the plan cards in one row and skips a null option. A single option then takes the whole
 * width, because it holds the only weight; with both null, only the padded background remains.
 */
@Composable
private fun ShowPlanPicker(
    onSelect: (SubscriptionPlanOption) -> Unit,
    modifier: Modifier = Modifier,
    firstOption: SubscriptionPlanOption?,
    secondOption: SubscriptionPlanOption?
) {
    val shape = cardShape()
    // Falls back to building the colors from the theme config when none are provided.
    val colors = LocalAppColors.current
        ?: LocalAppColorsFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())

    // IntrinsicSize.Min makes the row as tall as its tallest card, so each card's fillMaxHeight
    // stretches to match and cards with different text heights line up.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(colors.surface.copy(alpha = 0.8f), shape)
            .padding(2.dp),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        if (firstOption != null) {
            showPlanCard(
                shape = shape,
                onSelect = onSelect,
                option = firstOption,
                modifier = Modifier.weight(1f, fill = true)
            )
        }

        if (secondOption != null) {
            showPlanCard(
                shape = shape,
                onSelect = onSelect,
                option = secondOption,
                modifier = Modifier.weight(1f, fill = true)
            )
        }
    }
}

/**
 * Draws one plan card. The default styles resolve typography with the same fallback as the colors
 * in ShowPlanPicker, then bold the title style for the price and semibold the label style for the
 * name.
 */
@Composable
private fun showPlanCard(
    shape: Shape,
    onSelect: (SubscriptionPlanOption) -> Unit,
    option: SubscriptionPlanOption,
    modifier: Modifier,
    priceStyle: TextStyle = (LocalAppTypography.current
        ?: LocalAppTypographyFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig()))
        .title.copy(fontWeight = FontWeight.Bold),
    nameStyle: TextStyle = (LocalAppTypography.current
        ?: LocalAppTypographyFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig()))
        .label.copy(fontWeight = FontWeight.SemiBold)
) {
    val borderWidth = 4.dp
    // Selected look: a theme-colored border at 80% opacity over a theme background, with the same
    // padding as the unselected card.
    val selectedModifier = Modifier
        .clip(shape)
        .border(borderWidth, O1.c0().c_3.copy(alpha = 0.8f), shape)
        .background(O1.c0().k, shape)
        .padding(horizontal = 18.dp, vertical = 16.dp)
        .fillMaxWidth()
    // A transparent border keeps unselected cards the same size as the selected one.
    val unselectedModifier = Modifier
        .border(borderWidth, Color.Transparent, shape)
        .padding(horizontal = 18.dp, vertical = 16.dp)
        .fillMaxWidth()

    // Clipping before clickable keeps the press ripple inside the shape. Clicks are disabled while
    // isCurrent is true, so onSelect only receives options that are not current.
    Column(
        modifier = modifier
            .clip(shape)
            .clickable(enabled = !option.isCurrent) {
                onSelect(option)
            }
            .fillMaxHeight()
            .then(if (option.isSelected) selectedModifier else unselectedModifier),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = option.name,
            style = nameStyle
        )
        SmallSpacer()

        // The current plan shows a fixed string resource in place of a price.
        if (option.isCurrent) {
            Text(
                text = stringResource(2131821877),
                style = priceStyle
            )
        } else {
            // The template's price placeholder is filled with formattedPrice; for the first sample
            // plan, put("price", "$30") supplies that text and format() returns the merged result.
            val formatter = TemplateFormatter(stringResource(2131821883))
            formatter.put("price", option.plan.formattedPrice)
            val priceText = formatter.format().toString()
            Text(
                text = priceText,
                style = priceStyle
            )
        }
    }
}

/**
 * Screen entry point. State is re-read on each emission of stateFlow; only the bottom bar and the
 * content use it, while the top bar takes just the component.
 */
@Composable
fun showOfferScreen(
    component: ConversationComponent,
    modifier: Modifier = Modifier
) {
    val state by component.stateFlow.collectAsState()
    // Starts the effect collector; it reads no state, so recompositions from new state do not
    // restart it.
    runOfferEffects(component)

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            OfferTopBar(component)
        },
        bottomBar = {
            OfferBottomBar(component, state)
        },
        content = { innerPadding ->
            OfferContent(state, innerPadding)
        }
    )
}

@Composable
fun runOfferEffects(component: ConversationComponent) {
    val context = LocalContext.current
    val resources = LocalResources.current
    // Keyed on Unit, the effect launches once when this enters composition and is cancelled when
    // it leaves. A different component passed on recomposition does not restart collection.
    LaunchedEffect(Unit) {
        collectOfferEffects(component, context, resources)
    }
}

/**
 * A row with a check icon, a small gap and the text in body style, indented 32dp on each side like
 * the subtitle.
 */
@Composable
private fun showTitle(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp)
    ) {
        n2_2.S(AppIcons.Check, null)
        SmallSpacer()
        val typography = LocalAppTypography.current
            ?: LocalAppTypographyFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
        Text(
            text = text,
            style = typography.body
        )
    }
}
