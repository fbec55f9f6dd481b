package deflate;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.ws.RealWebSocket;
import text.TripUtils;

public final class SinkWriter extends Task {

    public final RealWebSocket direction;

    public final int mode;


    /**
     * Mode 1: running runOnce() only cancels the sink.
     */
    public SinkWriter(String name, RealWebSocket sink) {
        super(name, true);
        this.mode = 1;
        this.direction = sink;
    }

    /**
     * Mode 0 takes its name from the web socket's name ("OkHttp WebSocket " and the redacted URL)
     * followed by " writer".
     */
    public SinkWriter(RealWebSocket sink) {
        super(TripUtils.concat("OkHttp WebSocket " + sink.request().url().redact(), " writer", new StringBuilder()), true);
        this.mode = 0;
        this.direction = sink;
    }

    /**
     * Mode 0 returns 0 when writeOneFrame reports true and -1 otherwise; an IOException goes to
     * failWebSocket before -1 is returned.
     */
    @Override
    public final long runOnce() {
        switch (this.mode) {
            case 0: {
                RealWebSocket s = direction;

                try {
                    if (s.writeOneFrame$okhttp()) return 0L;
                } catch (IOException e) {
                    s.failWebSocket(e, null, true);
                }

                return -1L;
            }
            // Any mode other than 0 cancels the sink and returns -1.
            default: {

                this.direction.cancel();

                return -1L;
            }
        }
    }
}
