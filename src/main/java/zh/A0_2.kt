// kotlinx.coroutines.flow's read-only view of a state flow (asStateFlow) under a minified name.
package zh

import kotlinx.coroutines.flow.StateFlow

class A0_2<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
