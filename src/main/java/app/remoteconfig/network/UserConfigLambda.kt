package app.remoteconfig.network

import app.request.UserData

/** Lambda that hands the user data it is invoked with to its owner. */
class UserConfigLambda(private val owner: AttachmentItem) : suspend (UserData) -> Unit {
    /**
     * Each call passes the owner captured at construction with the user data.
     */
    override suspend fun invoke(userData: UserData) { AttachmentItem.onUserData(owner, userData) }
}
