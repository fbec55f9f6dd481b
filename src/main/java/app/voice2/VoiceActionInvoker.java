/*
 * Callback bound to the owning voice controller, where index picks the action. Index 0 turns audio
 * off. Index 1 turns audio off and then navigates with the Navigation focus event. Index 2
 * navigates with Notification. Index 3 logs a notification mute and turns the speaker on. Any
 * other index logs an unmute and turns the speaker off. Every branch returns Unit.
 */
package app.voice2;

import app.feedback.AnalyticsEvent;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceActionInvoker implements Function0 {
   public final int index;
   public final DefaultGrokVoiceController owner;

   public VoiceActionInvoker(DefaultGrokVoiceController owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      Object result;
      switch(this.index) {
      case 0:
         this.owner.setAudioActive(false);
         result = Unit.INSTANCE;
         break;
      case 1:
         DefaultGrokVoiceController controller = this.owner;
         // Audio is set inactive before navigation, so the navigate call runs with audio already
         // off.
         controller.setAudioActive(false);
         controller.navigate(AudioFocusEvent.Navigation);
         result = Unit.INSTANCE;
         break;
      case 2:
         this.owner.navigate(AudioFocusEvent.Notification);
         result = Unit.INSTANCE;
         break;
      case 3:
         AnalyticsEvent muteEvent = AnalyticsEvent.VOICE_MODE_NOTIFICATION_MUTE;
         // Logged with an empty parameter array, so the event carries no extra key-value pairs.
         Pair[] muteParams = new Pair[0];
         DefaultGrokVoiceController muteController = this.owner;
         muteController.trackEvent(muteEvent, muteParams);
         muteController.setSpeakerOn(true);
         result = Unit.INSTANCE;
         break;
      default:
         AnalyticsEvent unmuteEvent = AnalyticsEvent.VOICE_MODE_NOTIFICATION_UN_MUTE;
         Pair[] unmuteParams = new Pair[0];
         DefaultGrokVoiceController unmuteController = this.owner;
         unmuteController.trackEvent(unmuteEvent, unmuteParams);
         unmuteController.setSpeakerOn(false);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
