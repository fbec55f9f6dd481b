// kotlinx.coroutines' types under the app's minified names.
package wh

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias I_2 = kotlinx.coroutines.CoroutineStart
typealias K0_2 = kotlinx.coroutines.ThreadContextElement<*>
