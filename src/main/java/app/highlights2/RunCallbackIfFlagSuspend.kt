package app.highlights2

// Runs the stored callback while the flag state is true.
class RunCallbackIfFlagSuspend(
    val callback: z4.h0_2<() -> Unit>,
    val flag: z4.s1_2<Boolean>,
) {
    suspend operator fun invoke() {
        // The flag is read once per call; changing it later does not run the callback.
        if (flag.value) {
            callback.value()
        }
    }
}
