package app.billing

import ai.x.grom.R
import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.internal.measurement.O1
import kotlinx.coroutines.coroutineScope

/** The offer screen's top bar: its title. */
@Composable
fun OfferTopBar(component: ConversationComponent) {
    Text(
        stringResource(R.string.settings_upgrade),
        modifier = Modifier.padding(16.dp),
        color = O1.c0().textPrimary,
        fontSize = 22.sp,
    )
}

/**
 * The offer screen's bottom bar: buys the first offer on sale, while no purchase is under way and
 * the user has no subscription.
 */
@Composable
fun OfferBottomBar(component: ConversationComponent, state: SubscriptionState) {
    val offer = state.offerIds.firstOrNull()
    Button(
        onClick = { if (offer != null) component.purchase(offer) },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = offer != null && state.pendingPurchase == null && !state.isSubscribed,
    ) {
        Text(stringResource(R.string.subscription_subscribe))
    }
}

/** The offer screen's content: the offer's heading, then the offers on sale (or that none is). */
@Composable
fun OfferContent(state: SubscriptionState, padding: PaddingValues) {
    Column(Modifier.padding(padding).fillMaxWidth()) {
        showSubtitle(stringResource(R.string.settings_upgrade))
        if (state.isSubscribed) {
            Text(stringResource(R.string.subscription_current_plan), Modifier.padding(horizontal = 32.dp), color = O1.c0().textPrimary)
        } else if (state.offerIds.isEmpty()) {
            Text(stringResource(R.string.subscription_no_offers), Modifier.padding(horizontal = 32.dp), color = O1.c0().textSecondary)
        } else {
            for (offer in state.offerIds) {
                Text(offer, Modifier.padding(horizontal = 32.dp, vertical = 4.dp), color = O1.c0().textPrimary)
            }
        }
    }
}

/** Runs the screen's effects (toasts, purchase flows) while the screen is shown. */
suspend fun collectOfferEffects(component: ConversationComponent, context: Context, resources: Resources) {
    coroutineScope { EffectCollector(component, context, resources)(this) }
}
