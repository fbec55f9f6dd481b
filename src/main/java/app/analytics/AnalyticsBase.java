/*
 * Abstract base that implements AnalyticsApi and adds no members of its own.
 */
package app.analytics;

import app.analytics.api.AnalyticsApi;

public abstract class AnalyticsBase implements AnalyticsApi {}
