/*
 * Wraps the material predictive-back animation as a one-argument function from the first back
 * event to an animatable, shared through a single instance.
 */
package app.navigation

import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackAnimatable
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.materialPredictiveBackAnimatable
import com.arkivanov.essenty.backhandler.BackEvent

/**
 * Adapts [materialPredictiveBackAnimatable] to a one-argument factory, leaving its other
 * parameters at their defaults.
 */
internal class ChildPageLambda : (BackEvent) -> PredictiveBackAnimatable {

    override fun invoke(initialBackEvent: BackEvent): PredictiveBackAnimatable =
        materialPredictiveBackAnimatable(initialBackEvent)

    companion object {
        // Exposes the instance as a static field, so Java callers reach it without a Companion
        // accessor.
        @JvmField
        val INSTANCE = ChildPageLambda()
    }
}
