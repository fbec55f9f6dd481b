/*
 * Returns the WeatherCardSerializer singleton as the KSerializer for WeatherCard values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class ResponseCompanion {
    public final KSerializer<WeatherCard> serializer() {
        return WeatherCardSerializer.INSTANCE;
    }
}
