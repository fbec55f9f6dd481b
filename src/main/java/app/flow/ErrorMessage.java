/*
 * Builds a message only when invoked: kind 0 gives a WebSocket failure status and any other kind a
 * retry attempt, both with code appended.
 */
package app.flow;

import kotlin.jvm.functions.Function0;

public final class ErrorMessage implements Function0 {
    public final int kind;
    public final Integer code;

    public ErrorMessage(int kind, Integer code) {
        this.kind = kind;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "WebSocket failed with status: " + this.code;
            default:
                return "Connection error. Retry attempt: " + this.code + ".";
        }
    }
}
