package app.flow;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class SessionHolder implements ExecutionHandle {
    /**
     * Left null by the constructor and assigned later; client is fixed at construction.
     */
    public WebSocket webSocket;
    public final OkHttpClient client;

    public SessionHolder(OkHttpClient apiClient) {
        this.client = apiClient;
    }
}
