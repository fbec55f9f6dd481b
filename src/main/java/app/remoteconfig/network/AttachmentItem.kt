package app.remoteconfig.network

import app.request.UserData

/**
 * The remote configuration's refresh: each user that [UserConfigLambda] hands on has their
 * configuration fetched through [gateway], which keeps it in the config store.
 */
class AttachmentItem(val gateway: ConfigGateway) {
    companion object {
        /** Fetches and stores the configuration of [userData]'s user; a failed fetch leaves the store as it was. */
        suspend fun onUserData(owner: AttachmentItem, userData: UserData) {
            owner.gateway.fetchForUser(userData)
        }
    }
}
