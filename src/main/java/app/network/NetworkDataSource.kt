package app.network

/** The like sync's network data source under the name the graph gives it. */
typealias NetworkDataSource = app.data.ApiClient
