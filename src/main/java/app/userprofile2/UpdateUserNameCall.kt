/*
 * Builds an EditUserRequest whose UserProfile carries only the trimmed first and family names,
 * with every other field empty or default. It adds a field mask naming the non-null names, then
 * executes the client's EditUser gRPC call and returns the resulting profile.
 */
package app.userprofile2

import auth_mgmt.EditUserRequest
import app.maskproto.Wrapper
import app.userproto.UserProfile

import selbetra.AuthFrontendClient

import com.squareup.wire.GrpcCall

import okio.ByteString

/**
 * Sends the user's first and family name to the server.
 */
class UpdateUserNameCall(
    val firstName: String?,
    val familyName: String?,
) : suspend (AuthFrontendClient) -> Any? {

    override suspend fun invoke(client: AuthFrontendClient): Any? {
        // Only the given names are listed in the field mask.
        val fieldMask = buildList {
            // For example, firstName " Ann " with a null familyName sends "Ann" and the mask
            // [given_name]. A null name becomes an empty string but is left out of the mask.
            if (firstName != null) add("given_name")
            if (familyName != null) add("family_name")
        }
        val user = UserProfile(
            "", null, "", "",
            firstName?.trim()?.toString() ?: "",
            familyName?.trim()?.toString() ?: "",
            "", "", "", "", false, 0, null, emptyList(), "", null, null, "",
            null, null, null, null, null, null, false, null, false, false, null, null, null,
            ByteString.EMPTY,
        )
        val mask = Wrapper(fieldMask, ByteString.EMPTY)
        val request = EditUserRequest(user, mask, ByteString.EMPTY)
        val call: GrpcCall<EditUserRequest, UserProfile> = client.EditUser()
        // execute suspends until the server replies.
        return call.execute(request)
    }
}
