/*
 * Returns the shared MicrophoneRationaleSerializer instance on every call, without building one.
 */
package app.voice2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessQ {
   public final KSerializer serializer() {
      return MicrophoneRationaleSerializer.INSTANCE;
   }
}
