package app.chat4;

import app.grok.chat.GrokChatUiUtils;

public abstract class Expectation extends GrokChatUiUtils {
    /**
     * Each subclass supplies its own string key through this method.
     */
    public abstract String getKey();
}
