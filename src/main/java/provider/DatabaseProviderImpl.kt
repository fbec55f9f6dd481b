package provider

import androidx.work.WorkManager
import java.util.function.Supplier

/** The [DatabaseProvider] of the graph: [provider] gives the WorkManager the app started. */
class DatabaseProviderImpl(val provider: Supplier<WorkManager>) : DatabaseProvider
