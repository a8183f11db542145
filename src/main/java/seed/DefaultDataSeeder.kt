package seed

/**
 * MINIMAL DECLARATION, to be replaced by the COMPASS helper's real seeder (branch `compass`):
 * the 12 default rows and their dao are theirs. Until then nothing is inserted (insert answers 0,
 * so "misinit" stays false and seeding is retried next launch).
 */
object DefaultDataSeeder {
    class Dao {
        fun insert(entry: Any?): Int = 0
    }

    private val dao = Dao()
    val rotateEntry: Any? = null
    val hotNumberEntry: Any? = null
    val councilEntry: Any? = null
    val backgroundEntry: Any? = null
    val mantraEntry: Any? = null
    val storyEntry: Any? = null
    val seventhEntry: Any? = null
    val eighthEntry: Any? = null
    val ninthEntry: Any? = null
    val tenthEntry: Any? = null
    val eleventhEntry: Any? = null
    val twelfthEntry: Any? = null

    fun dao(): Dao = dao

    fun load() {}
}
