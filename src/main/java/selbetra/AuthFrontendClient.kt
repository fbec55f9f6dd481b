/*
 * Declares the authentication and user-account RPCs as a Wire service. Each method returns a
 * GrpcCall typed by its request and response messages, and the caller executes that call to
 * perform one remote call. Unit on either side means that side carries no message. Two request
 * types come from this package: CreateSessionRequest, used by both session-creation calls, and
 * CreateAnonUserRequest.
 */
package selbetra

import user.User
import com.squareup.wire.GrpcCall
import com.squareup.wire.Service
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

/**
 * None of the methods take arguments. The request message is supplied only when the returned call
 * is executed, so getting a call sends nothing by itself.
 */
interface AuthFrontendClient : Service {
  fun CreateSession(): GrpcCall<CreateSessionRequest, CreateSessionResponse>

  fun ListOauthConnectors(): GrpcCall<Unit, ListOauthConnectorsResponse>

  fun DeleteOauthConnector(): GrpcCall<DeleteOauthConnectorRequest, Unit>

  fun CreateOauthConnector(): GrpcCall<CreateOauthConnectorRequest, Unit>

  fun GetUser(): GrpcCall<Unit, User>

  fun SetBirthDate(): GrpcCall<SetBirthDateRequest, Unit>

  fun RestoreDeletedUser(): GrpcCall<Unit, Unit>

  fun DeleteSession(): GrpcCall<DeleteSessionRequest, Unit>

  fun GetAuthUrl(): GrpcCall<GetAuthUrlRequest, GetAuthUrlResponse>

  fun GetAuthStatus(): GrpcCall<Unit, Unit>

  fun LinkAccount(): GrpcCall<LinkAccountRequest, Unit>

  fun RefreshXSubscriptionStatus(): GrpcCall<Unit, Unit>

  fun SetEmailAddress(): GrpcCall<SetEmailAddressRequest, Unit>

  /**
   * The request carries only the user's public key bytes, and an empty key is sent as an absent
   * field.
   */
  fun CreateAnonUser(): GrpcCall<CreateAnonUserRequest, CreateAnonUserResponse>

  fun CreateAnonUserChallenge(): GrpcCall<CreateAnonUserChallengeRequest, ChallengeResult>

  fun CreateXIntegrationUser(): GrpcCall<Unit, CreateXIntegrationUserResponse>

  fun SetTosAcceptedVersion(): GrpcCall<SetTosAcceptedVersionRequest, Unit>

  fun ListMfaDevices(): GrpcCall<Unit, ListMfaDevicesResponse>

  fun StartMfaVerification(): GrpcCall<StartMfaVerificationRequest, StartMfaVerificationResponse>

  fun FinishMfaVerification(): GrpcCall<FinishMfaVerificationRequest, Unit>

  fun ResendEmailValidationEmail(): GrpcCall<ResendEmailValidationEmailRequest, Unit>

  fun SoftDeleteUser(): GrpcCall<Unit, Unit>

  fun UpdateProfileImage(): GrpcCall<UpdateProfileImageRequest, UpdateProfileImageResponse>

  /**
   * Takes the same CreateSessionRequest as CreateSession but answers with CreateSessionV2Response,
   * so one request value can drive either call.
   */
  fun CreateSessionV2(): GrpcCall<CreateSessionRequest, CreateSessionV2Response>

  /**
   * Answers with a full User, the same type GetUser returns, rather than Unit like the other
   * setters here.
   */
  fun EditUser(): GrpcCall<EditUserRequest, User>
}
