package app.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Deferred

/** The launcher's launch, the deferred's await and the preferences' set, as the permission code calls them. */
internal fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)

internal suspend fun <T> Deferred<T>.x(): T = await()

internal fun <T> MutablePreferences.f(key: Preferences.Key<T>, value: T) = set(key, value)
