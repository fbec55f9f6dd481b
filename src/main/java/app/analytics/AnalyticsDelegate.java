/*
 * Wraps another AnalyticsApi and forwards every call to it unchanged. Arguments pass through as
 * given, and each result is whatever the wrapped object returns. Instances hold no state besides
 * that one reference, so behavior on null or bad input is whatever the wrapped implementation
 * does.
 */
package app.analytics;

import app.analytics.api.AnalyticsApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AnalyticsDelegate extends AnalyticsBase {
    /**
     * Target of all forwarding; public and final, so it is fixed once built but readable by other
     * code.
     */
    public final AnalyticsApi delegate;

    /**
     * No null check is made here; a null argument surfaces only later, as a NullPointerException
     * on the first forwarded call.
     */
    public AnalyticsDelegate(AnalyticsApi analyticsApi) {
        this.delegate = analyticsApi;
    }

    @Override
    public final void logEvent(Bundle bundle, String str, String str2) {
        this.delegate.logEvent(bundle, str, str2);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle, String str, String str2) {
        this.delegate.setConditionalUserProperty(bundle, str, str2);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        this.delegate.setDefaultEventParameters(bundle);
    }

    @Override
    public final void setScreenName(String str) {
        this.delegate.setScreenName(str);
    }

    @Override
    public final void setUserId(String str) {
        this.delegate.setUserId(str);
    }

    /**
     * Raw List and Map types are returned exactly as the delegate gives them, without copying or
     * wrapping.
     */
    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public final String getInstanceId() {
        return this.delegate.getInstanceId();
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }
}
