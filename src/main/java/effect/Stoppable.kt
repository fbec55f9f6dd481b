package effect

/** What an effect leaves running: stopped when the effect's keys change or it leaves the composition. */
interface Stoppable {
    fun stopPlayback()
}
