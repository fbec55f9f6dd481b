package app.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A Box's scope with its align modifier callable from outside the Box (the decompiled form). */
object BoxScopeInstance {
    val INSTANCE: BoxScopeInstance get() = this

    private val scope: BoxScope get() = layout.BoxScopeInstance.instance

    fun align(modifier: Modifier, alignment: Alignment): Modifier = with(scope) { modifier.align(alignment) }
}
