// kotlinx.coroutines' types under the app's minified names.
package wh

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias K0_2 = kotlinx.coroutines.ThreadContextElement<*>
