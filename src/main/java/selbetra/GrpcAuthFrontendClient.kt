/*
 * Builds a Wire GrpcCall for each auth front-end RPC. Every method passes the shared [client] a
 * GrpcMethod that pairs the RPC path with one adapter to encode the request and another to decode
 * the reply. The class holds no state besides [client], and no method sends anything: each returns
 * a new call for the caller to execute, blocking or suspending. A Wire GrpcCall runs only once, so
 * every request needs a fresh method call or a clone. Where one side of an RPC carries no message,
 * ProtoAdapter.EMPTY stands in for it and the Kotlin type is Unit.
 */
package selbetra

import anonuser.ChallengeResult
import anonuser.CreateAnonUserChallengeRequest
import anonuser.CreateAnonUserResponse
import auth_mgmt.CreateOauthConnectorRequest
import auth_mgmt.CreateSessionResponse
import auth_mgmt.CreateSessionV2Response
import auth_mgmt.CreateXIntegrationUserResponse
import auth_mgmt.DeleteOauthConnectorRequest
import auth_mgmt.DeleteSessionRequest
import auth_mgmt.EditUserRequest
import auth_mgmt.FinishMfaVerificationRequest
import auth_mgmt.GetAuthUrlRequest
import auth_mgmt.GetAuthUrlResponse
import auth_mgmt.LinkAccountRequest
import auth_mgmt.ListMfaDevicesResponse
import auth_mgmt.ListOauthConnectorsResponse
import auth_mgmt.ResendEmailValidationEmailRequest
import auth_mgmt.SetBirthDateRequest
import auth_mgmt.SetEmailAddressRequest
import auth_mgmt.SetTosAcceptedVersionRequest
import auth_mgmt.StartMfaVerificationRequest
import auth_mgmt.StartMfaVerificationResponse
import auth_mgmt.UpdateProfileImageRequest
import auth_mgmt.UpdateProfileImageResponse
import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import user.User

/**
 * [AuthFrontendClient] over Wire's gRPC client: each method is the RPC
 * `/selbetra.AuthFrontend/<name>` of the back end at the [client]'s base URL.
 * `GrpcClient.create(AuthFrontendClient::class)` finds this class by its name.
 */
public class GrpcAuthFrontendClient(
  private val client: GrpcClient,
) : AuthFrontendClient {
  /**
   * CreateSessionRequest is also the request type of CreateSessionV2, so the same request can go
   * to either path; only the decoded reply differs.
   */
  override fun CreateSession(): GrpcCall<CreateSessionRequest, CreateSessionResponse> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/CreateSession",
    requestAdapter = CreateSessionRequest.ADAPTER,
    responseAdapter = CreateSessionResponse.ADAPTER,
  ))

  /**
   * There is no request message: the caller passes Unit, and ProtoAdapter.EMPTY encodes it as an
   * empty body.
   */
  override fun ListOauthConnectors(): GrpcCall<Unit, ListOauthConnectorsResponse> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/ListOauthConnectors",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = ListOauthConnectorsResponse.ADAPTER,
  ))

  /**
   * The reply is decoded as empty, so a returned Unit only means the server answered without an
   * error status; a failed status comes out of the call's own failure path, not as a value.
   */
  override fun DeleteOauthConnector(): GrpcCall<DeleteOauthConnectorRequest, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/DeleteOauthConnector",
    requestAdapter = DeleteOauthConnectorRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun CreateOauthConnector(): GrpcCall<CreateOauthConnectorRequest, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/CreateOauthConnector",
    requestAdapter = CreateOauthConnectorRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * Decodes the reply straight into user.User, the same message type that EditUser returns.
   */
  override fun GetUser(): GrpcCall<Unit, User> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/GetUser",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = User.ADAPTER,
  ))

  override fun SetBirthDate(): GrpcCall<SetBirthDateRequest, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/SetBirthDate",
    requestAdapter = SetBirthDateRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * Empty on both sides: the call carries no data, only its outcome.
   */
  override fun RestoreDeletedUser(): GrpcCall<Unit, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/RestoreDeletedUser",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun DeleteSession(): GrpcCall<DeleteSessionRequest, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/DeleteSession",
    requestAdapter = DeleteSessionRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * The path string must match the server's service and method name exactly; a typo still compiles
   * but fails only at run time, as gRPC answers an unknown method with UNIMPLEMENTED.
   */
  override fun GetAuthUrl(): GrpcCall<GetAuthUrlRequest, GetAuthUrlResponse> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/GetAuthUrl",
    requestAdapter = GetAuthUrlRequest.ADAPTER,
    responseAdapter = GetAuthUrlResponse.ADAPTER,
  ))

  /**
   * Like RestoreDeletedUser, it sends and receives nothing, so the only information is whether the
   * call succeeds or fails.
   */
  override fun GetAuthStatus(): GrpcCall<Unit, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/GetAuthStatus",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun LinkAccount(): GrpcCall<LinkAccountRequest, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/LinkAccount",
    requestAdapter = LinkAccountRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun RefreshXSubscriptionStatus(): GrpcCall<Unit, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/RefreshXSubscriptionStatus",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun SetEmailAddress(): GrpcCall<SetEmailAddressRequest, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/SetEmailAddress",
    requestAdapter = SetEmailAddressRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * The request and reply adapters must match the GrpcCall's type arguments; GrpcMethod is generic
   * over both, so a mismatched ADAPTER fails to compile.
   */
  override fun CreateAnonUser(): GrpcCall<CreateAnonUserRequest, CreateAnonUserResponse> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/CreateAnonUser",
    requestAdapter = CreateAnonUserRequest.ADAPTER,
    responseAdapter = CreateAnonUserResponse.ADAPTER,
  ))

  override fun CreateAnonUserChallenge(): GrpcCall<CreateAnonUserChallengeRequest, ChallengeResult> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/CreateAnonUserChallenge",
    requestAdapter = CreateAnonUserChallengeRequest.ADAPTER,
    responseAdapter = ChallengeResult.ADAPTER,
  ))

  override fun CreateXIntegrationUser(): GrpcCall<Unit, CreateXIntegrationUserResponse> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/CreateXIntegrationUser",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = CreateXIntegrationUserResponse.ADAPTER,
  ))

  override fun SetTosAcceptedVersion(): GrpcCall<SetTosAcceptedVersionRequest, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/SetTosAcceptedVersion",
    requestAdapter = SetTosAcceptedVersionRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun ListMfaDevices(): GrpcCall<Unit, ListMfaDevicesResponse> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/ListMfaDevices",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = ListMfaDevicesResponse.ADAPTER,
  ))

  /**
   * StartMfaVerification returns a StartMfaVerificationResponse, while FinishMfaVerification
   * returns nothing; this class does not link the two, so the caller must carry anything the
   * finish step needs in FinishMfaVerificationRequest.
   */
  override fun StartMfaVerification(): GrpcCall<StartMfaVerificationRequest, StartMfaVerificationResponse> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/StartMfaVerification",
    requestAdapter = StartMfaVerificationRequest.ADAPTER,
    responseAdapter = StartMfaVerificationResponse.ADAPTER,
  ))

  override fun FinishMfaVerification(): GrpcCall<FinishMfaVerificationRequest, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/FinishMfaVerification",
    requestAdapter = FinishMfaVerificationRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun ResendEmailValidationEmail(): GrpcCall<ResendEmailValidationEmailRequest, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/ResendEmailValidationEmail",
    requestAdapter = ResendEmailValidationEmailRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun SoftDeleteUser(): GrpcCall<Unit, Unit> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/SoftDeleteUser",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * GrpcCall is the unary call type, so the whole request goes as one encoded
   * UpdateProfileImageRequest message, with no streaming.
   */
  override fun UpdateProfileImage(): GrpcCall<UpdateProfileImageRequest, UpdateProfileImageResponse> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/UpdateProfileImage",
    requestAdapter = UpdateProfileImageRequest.ADAPTER,
    responseAdapter = UpdateProfileImageResponse.ADAPTER,
  ))

  /**
   * Shares the path prefix, request type and request adapter with CreateSession; only the path and
   * the reply adapter differ, so callers pick the version by which method they call.
   */
  override fun CreateSessionV2(): GrpcCall<CreateSessionRequest, CreateSessionV2Response> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/CreateSessionV2",
    requestAdapter = CreateSessionRequest.ADAPTER,
    responseAdapter = CreateSessionV2Response.ADAPTER,
  ))

  /**
   * Unlike SetBirthDate or SetEmailAddress, which return nothing, this call replies with a User
   * message decoded by User.ADAPTER.
   */
  override fun EditUser(): GrpcCall<EditUserRequest, User> = client.newCall(GrpcMethod(
    path = "/selbetra.AuthFrontend/EditUser",
    requestAdapter = EditUserRequest.ADAPTER,
    responseAdapter = User.ADAPTER,
  ))
}
