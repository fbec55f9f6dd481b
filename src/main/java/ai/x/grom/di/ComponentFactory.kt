package ai.x.grom.di

/** Messages of the config component about the user it serves. */
object ComponentFactory {
    /** The line logged when a user's stored config is used. */
    @JvmStatic
    fun create(userId: String): String = "Using the stored config for userId: $userId"
}
