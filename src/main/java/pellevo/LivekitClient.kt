package pellevo

/** The voice mode's room service: a token for joining a voice room. */
interface LivekitClient : com.squareup.wire.Service {
    fun CreateToken(): com.squareup.wire.GrpcCall<CreateTokenRequest, CreateTokenResponse>
}
