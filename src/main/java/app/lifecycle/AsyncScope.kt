package app.lifecycle

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A coroutine scope on [context] that is cancelled when [owner] is destroyed. */
fun createAsyncScope(owner: LifecycleOwner, context: CoroutineContext): CoroutineScope =
    owner.coroutineScope(context)
