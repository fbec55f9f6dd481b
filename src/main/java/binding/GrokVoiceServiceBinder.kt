package binding

import android.os.Binder

/** Binder handed to clients of the voice service; binding only keeps the service alive. */
class GrokVoiceServiceBinder : Binder()
