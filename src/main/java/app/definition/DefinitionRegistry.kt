package app.definition

/** Named lists of values the app is built with (BUY_DURATION: the membership durations on sale). */
object DefinitionRegistry {
    private val definitions = mapOf(
        "BUY_DURATION" to listOf("MONTH", "QUARTER", "YEAR"),
    )

    fun definitionsOf(name: String): List<String> = definitions[name].orEmpty()
}
