/*
 * Lists the calls a voice room controller exposes: reading room state, the session and a mutable
 * state flow; connecting and dismissing; and reacting to connects and disconnects. It also covers
 * changing mute, camera, speaker, device and text, navigating on audio focus events, and logging
 * analytics events.
 */
package app.voice2;

import app.chat.ConversationChannel;
import app.feedback.AnalyticsEvent;
import app.overlay.SessionCoordinator;
import voice.config.HistoryState;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface RoomVoiceController {
   SessionCoordinator getRoomState();

   ConversationChannel getSession();

   MutableStateFlow getState();

   void navigate(AudioFocusEvent event);

   void onConnected();

   void onDisconnected();

   void setCameraOn(boolean on);

   void setDevice(HistoryState device);

   void setListener(Personality personality);

   /**
    * Takes a nullable Boolean; CameraPermissionAction passes either null or false.
    */
   void setMuted(Boolean muted);

   void setPermission(Voice voice);

   void setRoomName(String name);

   void setSpeakerOn(boolean on);

   void setStatusText(String text);

   void trackEvent(AnalyticsEvent event);

   void dismiss();

   void connect();
}
