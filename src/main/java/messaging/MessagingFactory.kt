package messaging

import com.google.firebase.messaging.s_2

/** The graph's members of the app's messaging service, given to it when the service starts. */
class MessagingFactory(@JvmField val dependencies: s_2)
