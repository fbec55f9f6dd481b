/*
 * Returns the shared VoiceSerializer instance on every call, so no new serializer is built.
 */
package app.voice2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessO {
   public final KSerializer serializer() {
      return VoiceSerializer.INSTANCE;
   }
}
