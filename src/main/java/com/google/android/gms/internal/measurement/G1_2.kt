@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.border.BorderHelper
import app.runtime.tasks.ActivityContextHelper
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import runtime.callComposable
import com.arkivanov.decompose.childContext

/**
 * One of the app's merged classes (its minified name; [id] tells the merged classes apart).
 * Written here: the button colour scheme its subclasses fill in (x container, z content, y
 * disabled container, D disabled content, each a packed colour) and s, the colour of the
 * current theme mode out of a light, a dark and a high-contrast one.
 */
abstract class G1_2(@JvmField val id: Int) {
    abstract fun x(composer: Composer): Long

    abstract fun z(composer: Composer): Long

    /** Disabled container: the container colour at 12% alpha. */
    open fun y(composer: Composer): Long = BorderHelper.withAlpha(x(composer), 0.12f)

    /** Disabled content: the content colour at 38% alpha. */
    open fun D(composer: Composer): Long = BorderHelper.withAlpha(z(composer), 0.38f)

    companion object {
        /** The theme mode provided, else the one the system's dark setting gives. */
        private fun mode(composer: Composer): LocalContextKey =
            composer.consume(ContextKeyHolder.localKey) ?: ActivityContextHelper.resolveContext(composer)

        @JvmStatic
        fun s(light: Long, dark: Long, highContrast: Long, composer: Composer): Long = when (mode(composer)) {
            LocalContextKey.STANDARD -> light
            LocalContextKey.LIGHTS_OUT -> dark
            LocalContextKey.DIM -> highContrast
        }

        @Composable
        @JvmStatic
        fun s(light: Color, dark: Color, highContrast: Color): Color =
            Color(s(light.value.toLong(), dark.value.toLong(), highContrast.value.toLong(), androidx.compose.runtime.currentComposer).toULong())

        /** Decompose's childContext(key): a child component context of [context] under [key], with no lifecycle of its own. */
        @JvmStatic
        fun m(context: com.arkivanov.decompose.ComponentContext, key: String): com.arkivanov.decompose.ComponentContext =
            context.childContext(key, null)

        /**
         * k, the await of a Play services task (its minified name): the task's result, or its
         * exception thrown; a cancelled task throws CancellationException. The stand-in tasks
         * are complete when handed out. [cancellationTokenSource] is not used.
         */
        @JvmStatic
        suspend fun <T> k(task: com.google.android.gms.tasks.Task<T>, cancellationTokenSource: Any?): T {
            task.exception?.let { throw it }
            if (task.isCanceled) throw kotlinx.coroutines.CancellationException("Task $task was cancelled normally.")
            return task.result
        }
    }
}
