package app.analytics.api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The analytics measurement interface: events, user properties, conditional user properties and
 * the ids of the app instance and current screen.
 */
public interface AnalyticsApi {
    void logEvent(Bundle bundle, String origin, String name);

    void setConditionalUserProperty(Bundle bundle, String origin, String name);

    void setDefaultEventParameters(Bundle bundle);

    void setScreenName(String screenName);

    void setUserId(String userId);

    List getConditionalUserProperties(String origin, String namePrefix);

    int getMaxUserProperties(String origin);

    Map getUserProperties(String origin, String namePrefix, boolean includeInternal);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getAppId();

    String getInstanceId();

    long generateEventId();
}
