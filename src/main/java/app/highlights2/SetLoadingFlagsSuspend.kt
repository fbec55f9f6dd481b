package app.highlights2

class SetLoadingFlagsSuspend(
    val refreshing: Boolean,
    val loading: z4.h0_2<Boolean>,
    val showEmpty: z4.h0_2<Boolean>,
) {
    suspend operator fun invoke() {
        // When not refreshing, both states keep their current values.
        if (refreshing) {
            loading.value = true
            showEmpty.value = false
        }
    }
}
