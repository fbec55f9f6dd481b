package app.dispatch

import app.models.ContentItem

/** Display data for a comparison chart: the entity and its data points */
data class ComparisonChartData(val entity: ContentItem, val points: List<*>)
