@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package serialization

import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlin.jvm.internal.StringCompanionObject
import kotlinx.serialization.KSerializer

/**
 * Helper functions for Kotlinx Serialization.
 */

/**
 * Creates a list serializer for elements of type T.
 */
fun <T : Any> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> {
  // Returns whatever ArrayListSerializer builds for the element serializer; the declared List<T>
  // type is fixed here.
  return ArrayListSerializer(elementSerializer)
}

/**
 * Creates a map serializer for keys of type K and values of type V.
 */
fun <K : Any, V : Any> mapSerializer(
  keySerializer: KSerializer<K>,
  valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> {
  return LinkedHashMapSerializer(keySerializer, valueSerializer)
}

/**
 * Creates a nullable serializer for type T.
 * If the descriptor is already nullable, returns the serializer as-is.
 */
fun <T : Any> nullableSerializer(serializer: KSerializer<T>): KSerializer<T?> {
  // A descriptor that is already nullable is reused by an unchecked cast, so NullableSerializer
  // only ever wraps non-nullable serializers.
  return if (serializer.descriptor.isNullable) {
    serializer as KSerializer<T?>
  } else {
    NullableSerializer(serializer)
  }
}

/**
 * References the string serializer object.
 */
fun String.Companion.initStringSerializer() {
  // Reads StringSerializer and discards the value; the call exists only for that read.
  StringSerializer
}
