/*
 * Produces, on demand, either a component built for a user id (kind 0) or a log message naming
 * that id (every other kind). Since the strings are built inside invoke, no message is formed
 * until something calls it.
 */
package app.config2;

import ai.x.grom.di.ComponentFactory;

import kotlin.jvm.functions.Function0;

public final class ConfigMessageSupplier implements Function0 {

    public final int kind;
    public final String userId;

    public ConfigMessageSupplier(String str, int i) {
        this.kind = i;
        this.userId = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComponentFactory.create(this.userId);
            case 1:
                StringBuilder sb = new StringBuilder("getStoredConfig is called but no stored config found for userId: ");
                sb.append(this.userId);
                sb.append(", returning empty config");
                return sb.toString();
            case 2:
                return "Failed to fetch feature config from network for " + this.userId;
            case 3:
                return "Failed to parse JSON: " + this.userId;
            case 4:
                return "Invalid JSON format: " + this.userId;
            case 5:
                return "Missing 'config' field in JSON: " + this.userId;
            // Any kind not matched above, including a negative one, gets this message.
            default:
                return "Invalid 'config' field in JSON: " + this.userId;
        }
    }
}
