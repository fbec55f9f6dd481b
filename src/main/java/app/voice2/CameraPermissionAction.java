/*
 * Callback bound to a RoomVoiceController, where index picks one of two actions. Index 0 logs a
 * camera tap and passes null to setMuted. Any other index logs a camera denial and sets muted to
 * false. Both return Unit.
 */
package app.voice2;

import app.feedback.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionAction implements Function0 {
   public final int index;
   public final RoomVoiceController owner;

   public CameraPermissionAction(RoomVoiceController owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      Object result;
      switch(this.index) {
      case 0:
         this.owner.trackEvent(AnalyticsEvent.VOICE_MODE_CAMERA_TAPPED);
         this.owner.setMuted(null);
         result = Unit.INSTANCE;
         break;
      default:
         this.owner.trackEvent(AnalyticsEvent.VOICE_MODE_CAMERA_DENIED);
         this.owner.setMuted(Boolean.FALSE);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
