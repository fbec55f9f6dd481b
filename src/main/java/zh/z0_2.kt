// kotlinx.coroutines.flow's read-only view of a shared flow (asSharedFlow) under a minified name.
package zh

import kotlinx.coroutines.flow.SharedFlow

class z0_2<T>(@JvmField val x: SharedFlow<T>) : SharedFlow<T> by x
