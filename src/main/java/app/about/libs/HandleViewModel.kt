/*
 * ViewModel that only exposes the SavedStateHandle passed to its constructor.
 */
package app.about.libs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class HandleViewModel(@JvmField val savedStateHandle: SavedStateHandle) : ViewModel()
