/*
 * Serializable microphone permission value that records only whether the permission is permanently
 * denied. Equality, hashing and the text form all depend on that one flag, so two instances with
 * the same flag are interchangeable. Besides the plain constructor there is one for
 * deserialization, which checks a presence mask before assigning the flag.
 */
package app.voice2;

import app.serial.Serializable2;
import app.voice2.serial.PluginGeneratedHelper;

@Serializable2
public final class MicrophonePermission implements Permission {
   public static final SerializerAccessQ Companion = new SerializerAccessQ();
   public final boolean isPermanentlyDenied;

   public MicrophonePermission(boolean isPermanentlyDenied) {
      this.isPermanentlyDenied = isPermanentlyDenied;
   }

   // Deserialization constructor; the single field is required.
   public MicrophonePermission(int seen, boolean isPermanentlyDenied) {
      // Bit 1 of seen shows that isPermanentlyDenied was read. For example, seen 0 leads to a
      // missing-field error built from the MicrophoneRationaleSerializer descriptor.
      if(1 != (seen & 1)) {
         PluginGeneratedHelper.throwMissingFieldException(seen, 1, MicrophoneRationaleSerializer.INSTANCE.getDescriptor());
         // If the helper ever returned, throw null would raise a NullPointerException, so
         // construction cannot finish without the field.
         throw null;
      } else {
         this.isPermanentlyDenied = isPermanentlyDenied;
      }
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MicrophonePermission)) {
         return false;
      } else {
         MicrophonePermission permission = (MicrophonePermission)other;
         return this.isPermanentlyDenied == permission.isPermanentlyDenied;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.isPermanentlyDenied);
   }

   @Override
   public String toString() {
      return "Microphone(isPermanentlyDenied=" + this.isPermanentlyDenied + ")";
   }
}
