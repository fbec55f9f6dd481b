package tracking

/** The string helpers under the name the gRPC stream's tracking imports. */
typealias ComposeErrors = strings.ComposeErrors
