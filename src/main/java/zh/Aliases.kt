// kotlinx.coroutines.flow's types under the app's minified names.
package zh

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias d_2<T> = kotlinx.coroutines.flow.Flow<T>
typealias S0_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
