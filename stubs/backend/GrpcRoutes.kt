// Stand-in for the back end's gRPC routing: the methods a back-end stand-in registers, by path, on a gRPC server.
package backend

import com.squareup.wire.ProtoAdapter

/** A gRPC status other than OK, sent back in the trailers (`grpc-status`, `grpc-message`). */
class GrpcStatusException(val code: Int, message: String) : Exception(message) {
    companion object {
        const val INVALID_ARGUMENT = 3
        const val NOT_FOUND = 5
        const val RESOURCE_EXHAUSTED = 8
        const val UNIMPLEMENTED = 12
    }
}

/** Where a back-end stand-in registers its methods; a server routes each call by its path. */
interface GrpcRoutes {
    /** Registers an RPC answering each request with one message. */
    fun <Req : Any, Res : Any> unary(path: String, request: ProtoAdapter<Req>, response: ProtoAdapter<Res>, handler: (Req) -> Res)

    /** Registers an RPC answering each request with the messages its handler emits. */
    fun <Req : Any, Res : Any> streaming(path: String, request: ProtoAdapter<Req>, response: ProtoAdapter<Res>, handler: (Req, (Res) -> Unit) -> Unit)
}
