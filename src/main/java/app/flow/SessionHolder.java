package app.flow;

import network.ApiClient;

import deflate.Connection;

public final class SessionHolder implements ExecutionHandle {
    /**
     * Left null by the constructor and assigned later; host is fixed at construction.
     */
    public Connection connection;
    public final ApiClient host;

    public SessionHolder(ApiClient apiClient) {
        this.host = apiClient;
    }
}
