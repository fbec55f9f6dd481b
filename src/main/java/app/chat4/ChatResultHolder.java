package app.chat4;

import app.grok.router.RouteResult;

public final class ChatResultHolder {
    /**
     * Final, so it keeps the RouteResult given at construction.
     */
    public final RouteResult result;

    public ChatResultHolder(RouteResult routeResult) {
        this.result = routeResult;
    }
}
