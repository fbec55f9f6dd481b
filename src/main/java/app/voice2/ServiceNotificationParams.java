/*
 * Immutable value holding the inputs for a service notification: the muted and connected flags, a
 * started value, and whether the app is in the foreground. equals compares all four fields, and
 * hashCode mixes the same four in the same order. As a result, two instances built from equal
 * inputs are equal and hash alike, as hash-based collections require.
 */
package app.voice2;

import app.init.HashCombiner;
import app.voice2.strings.StringUtil;

public final class ServiceNotificationParams {
   public final boolean appInForeground;
   public final boolean connected;
   public final boolean muted;
   public final long started;

   public ServiceNotificationParams(boolean muted, boolean connected, long started, boolean appInForeground) {
      this.muted = muted;
      this.connected = connected;
      this.started = started;
      this.appInForeground = appInForeground;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ServiceNotificationParams)) {
         return false;
      } else {
         ServiceNotificationParams params = (ServiceNotificationParams)other;
         if(this.muted != params.muted) {
            return false;
         } else if(this.connected != params.connected) {
            return false;
         } else if(this.started != params.started) {
            return false;
         } else {
            return this.appInForeground == params.appInForeground;
         }
      }
   }

   public final boolean getAppInForeground() {
      return this.appInForeground;
   }

   public final boolean getConnected() {
      return this.connected;
   }

   public final boolean getMuted() {
      return this.muted;
   }

   public final long getStarted() {
      return this.started;
   }

   @Override
   public int hashCode() {
      // Starts from muted's hash times 31. The HashCombiner and StringUtil helpers then fold in
      // connected and started with factor 31, and appInForeground's hash is added last.
      return StringUtil.mixLong(HashCombiner.mixBoolean(Boolean.hashCode(this.muted) * 31, 31, this.connected), 31, this.started) + Boolean.hashCode(this.appInForeground);
   }

   @Override
   public String toString() {
      return "ServiceNotificationParams(muted=" + this.muted + ", connected=" + this.connected + ", started=" + this.started + ", appInForeground=" + this.appInForeground + ")";
   }
}
