package app.dispatch2

import kotlinx.coroutines.DisposableHandle

/** One tracked registration; disposing its handle undoes the registration. */
class EntitySpan(@JvmField val disposable: DisposableHandle)
