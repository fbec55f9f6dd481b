/*
 * Creates a ResultSerializer for UiDataResult whose data uses the given serializer.
 */
package app.data.result

import kotlinx.serialization.KSerializer

class ResultSerializerFactory {

    fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<UiDataResult<*>> {
        return ResultSerializer(typeSerial0)
    }
}
