@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package serialization

import kotlinx.serialization.internal.LinkedHashMapSerializer as Q_2
import kotlinx.serialization.internal.ArrayListSerializer as e_2
import kotlinx.serialization.internal.NullableSerializer as f0_2
import kotlinx.serialization.internal.StringSerializer as y0
import kotlin.jvm.internal.StringCompanionObject
import kotlinx.serialization.KSerializer

/**
 * Helper functions for Kotlinx Serialization.
 */

/**
 * Creates a list serializer for elements of type T.
 */
fun <T : Any> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> {
  // Returns whatever e_2 builds for the element serializer; the declared List<T> type is fixed
  // here.
  return e_2(elementSerializer)
}

/**
 * Creates a map serializer for keys of type K and values of type V.
 */
fun <K : Any, V : Any> mapSerializer(
  keySerializer: KSerializer<K>,
  valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> {
  return Q_2(keySerializer, valueSerializer)
}

/**
 * Creates a nullable serializer for type T.
 * If the descriptor is already nullable, returns the serializer as-is.
 */
fun <T : Any> nullableSerializer(serializer: KSerializer<T>): KSerializer<T?> {
  // A descriptor that is already nullable is reused by an unchecked cast, so f0_2 only ever wraps
  // non-nullable serializers.
  return if (serializer.descriptor.isNullable) {
    serializer as KSerializer<T?>
  } else {
    f0_2(serializer)
  }
}

/**
 * References the string serializer object.
 */
fun String.Companion.initStringSerializer() {
  // Reads y0 and discards the value; the call exists only for that read.
  y0
}
