package mfa

/** The second-factor messages under the package the MFA calls import (auth_mgmt.proto). */
typealias StartMfaVerificationRequest = auth_mgmt.StartMfaVerificationRequest
