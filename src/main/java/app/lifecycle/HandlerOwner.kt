package app.lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle

/** Owns a [scope] whose work is held while [lifecycle] is paused and goes on when it resumes. */
class HandlerOwner(lifecycle: Lifecycle, @JvmField val scope: SequenceScope) {
    init {
        lifecycle.subscribe(LifecycleHandler(lifecycle, this, 0))
        lifecycle.subscribe(LifecycleHandler(lifecycle, this, 1))
    }
}
