package authapi

/** The sign-in service's messages under the names the sign-in code imports (auth_mgmt.proto). */
typealias AuthProvider = auth_mgmt.AuthProvider
typealias AuthUrlResponse = auth_mgmt.GetAuthUrlResponse
typealias CreateSessionResponse = auth_mgmt.CreateSessionResponse
typealias Credentials = auth_mgmt.Credentials
typealias IdTokenCredential = auth_mgmt.IdTokenCredential
typealias OAuthTokenCredential = auth_mgmt.OAuthTokenCredential
