package weather

/**
 * The fixed entries of the weather page's rvTest list (layout fragment_home_test_item); each row shows
 * its title.
 */
enum class TestItem(val title: String) {
    DRESS("今天穿什么"),
    UMBRELLA("要不要带伞"),
    OUTING("适合出门吗"),
}
