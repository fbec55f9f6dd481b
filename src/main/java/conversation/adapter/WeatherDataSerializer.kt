/*
 * Encodes and decodes WeatherData as a three-element structure whose elements are all required
 * nested objects, each handled by its own serializer. Decoding accepts the elements in any order
 * and sets one mask bit per element. After the structure ends it fails unless all three arrived.
 * Encoding always writes all three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object WeatherDataSerializer : GeneratedSerializer<WeatherData> {
    /**
     * Indices 0, 1 and 2 map to mask bits 0x1, 0x2 and 0x4 in deserialize and to the order used in
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.conversation.adapter.WeatherData", this, 3).apply {
            addElement("currentWeather", isOptional = false)
            addElement("forecastDaily", isOptional = false)
            addElement("forecastHourly", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CurrentWeatherSerializer, ForecastDailySerializer, ForecastHourlySerializer)

    override fun deserialize(decoder: Decoder): WeatherData {
        val d = decoder.beginStructure(descriptor)
        // bit mask of the required elements decoded so far
        var seen = 0
        var currentWeather: CurrentWeather? = null
        var forecastDaily: ForecastDaily? = null
        var forecastHourly: ForecastHourly? = null
        loop@ while (true) {
            // An index beyond 2 means the descriptor and this when disagree, and it raises
            // UnknownFieldException.
            when (val i = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    currentWeather = d.decodeSerializableElement(descriptor, 0, CurrentWeatherSerializer, currentWeather)
                    seen = seen or 0x1
                }
                1 -> {
                    forecastDaily = d.decodeSerializableElement(descriptor, 1, ForecastDailySerializer, forecastDaily)
                    seen = seen or 0x2
                }
                2 -> {
                    forecastHourly = d.decodeSerializableElement(descriptor, 2, ForecastHourlySerializer, forecastHourly)
                    seen = seen or 0x4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // 0x7 covers all three bits. Example: with no forecastHourly, seen = 0x3, and 0x3 and 0x7
        // is 0x3, so throwMissingFieldException reports the absent element.
        if ((seen and 0x7) != 0x7) throwMissingFieldException(seen, 0x7, descriptor)
        // The mask check above guarantees all three locals were assigned before these !!
        // assertions.
        return WeatherData(currentWeather!!, forecastDaily!!, forecastHourly!!)
    }

    /**
     * No element is optional, so every element is written without any condition.
     */
    override fun serialize(encoder: Encoder, value: WeatherData) {
        val e = encoder.beginStructure(descriptor)
        e.encodeSerializableElement(descriptor, 0, CurrentWeatherSerializer, value.currentWeather)
        e.encodeSerializableElement(descriptor, 1, ForecastDailySerializer, value.forecastDaily)
        e.encodeSerializableElement(descriptor, 2, ForecastHourlySerializer, value.forecastHourly)
        e.endStructure(descriptor)
    }
}
