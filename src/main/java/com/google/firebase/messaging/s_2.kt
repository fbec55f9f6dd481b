package com.google.firebase.messaging

/**
 * What the app's messaging service is given by the graph: the credential store, analytics, the
 * active conversation and the persistence module, each as its provider.
 */
class s_2(
    @JvmField val credentials: gg.a_2,
    @JvmField val analytics: gg.a_2,
    @JvmField val activeConversation: gg.a_2,
    @JvmField val persistence: gg.a_2,
)
