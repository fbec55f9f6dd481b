/*
 * Returns the shared GrokVoiceStateSerializer instance on every call, without building a new one.
 */
package app.voice2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessI {
   public final KSerializer serializer() {
      return GrokVoiceStateSerializer.INSTANCE;
   }
}
