package camera

/** Whether the app may read the device's photos: all of them, only those the user picked, or none. */
enum class PermissionStatus {
    GRANTED,
    LIMITED,
    DENIED;

    /** Some photos can be read: all of them or the user's selection. */
    fun isGranted(): Boolean = this != DENIED
}
