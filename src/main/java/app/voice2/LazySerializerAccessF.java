/*
 * Returns the ActiveSpeaker serializer through its Lazy delegate, so it is created on the first
 * call and reused after that.
 */
package app.voice2;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class LazySerializerAccessF {
   public final KSerializer serializer() {
      return (KSerializer)((Lazy)ActiveSpeaker.serializerLazy$delegate).getValue();
   }
}
