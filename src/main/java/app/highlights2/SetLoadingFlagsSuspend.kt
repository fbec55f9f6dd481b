/*
 * When refreshing is true, sets loading to true and clears showEmpty; otherwise changes nothing.
 */
package app.highlights2

import androidx.compose.runtime.MutableState

class SetLoadingFlagsSuspend(
    val refreshing: Boolean,
    val loading: MutableState<Boolean>,
    val showEmpty: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (refreshing) {
            loading.value = true
            showEmpty.value = false
        }
    }
}
