package app.billing

import android.content.Context
import android.content.res.Resources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Collects the subscription effects of [viewModel] and passes each one to an [EffectHandler].
 */
class EffectCollector(
    private val viewModel: ConversationComponent,
    private val context: Context,
    private val resources: Resources
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // receiveAsFlow hands each effect to one collector only, so every effect is consumed once.
        val effects = viewModel.effects().receiveAsFlow()
        val handler = EffectHandler(viewModel, context, resources)
        // collectLatest cancels a block when a newer effect arrives. The handler never suspends,
        // so each call still runs to the end.
        effects.collectLatest { effect -> handler(effect) }
    }
}
