package app.content

import app.lifecycle.AttributeValue
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.InstanceKeeper

/*
 * Essenty's instance keeper (and a state flow's compareAndSet) under the minified names the
 * history screen's component calls: i() the component's keeper, b(key) the object kept under key,
 * c(key, object) keeps it.
 */

internal fun ComponentContext.i(): InstanceKeeper = instanceKeeper

/** The object kept under [key], or null. */
internal fun InstanceKeeper.b(key: Any): Any? = when (val kept = get(key)) {
    is Kept -> kept.value
    else -> kept
}

/** Keeps [value] under [key] until the keeper is destroyed, which destroys it too. */
internal fun InstanceKeeper.c(key: Any, value: Any?) {
    put(key, value as? InstanceKeeper.Instance ?: Kept(value))
}

/** An object kept by the instance keeper that is not an instance of its own. */
private class Kept(val value: Any?) : InstanceKeeper.Instance {
    override fun onDestroy() {
        (value as? AttributeValue)?.onDestroy()
    }
}

/** kotlinx.coroutines' MutableStateFlow.compareAndSet under its minified name: sets [update] only while the value is still [expect]. */
@Suppress("UNCHECKED_CAST")
internal fun kotlinx.coroutines.flow.MutableStateFlow<*>.d(expect: Any?, update: Any?): Boolean =
    (this as kotlinx.coroutines.flow.MutableStateFlow<Any?>).compareAndSet(expect, update)
