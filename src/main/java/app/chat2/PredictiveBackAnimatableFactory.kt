/*
 * Creates Decompose's Android predictive back animatable for a given back event, passing null for
 * its other two arguments.
 */
package app.chat2

import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.androidPredictiveBackAnimatable as DefaultPredictiveBackAnimatable
import com.arkivanov.essenty.backhandler.BackEvent
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackAnimatable

/**
 * Factory function to create an instance of [PredictiveBackAnimatable].
 */
internal class PredictiveBackAnimatableFactory : (BackEvent) -> PredictiveBackAnimatable {

    override fun invoke(backEvent: BackEvent): PredictiveBackAnimatable {
        return DefaultPredictiveBackAnimatable(
            backEvent,
            null,
            null
        )
    }

    companion object {
        /**
         * Shared instance; the factory holds no state, so one object can serve every call.
         */
        val FACTORY = PredictiveBackAnimatableFactory()
    }
}
