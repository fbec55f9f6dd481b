package app.data

/** The state of a load (loading, loaded or failed), under the name the imagine feed's collectors use. */
typealias LoadResult = app.data.result.DataResult<*>
