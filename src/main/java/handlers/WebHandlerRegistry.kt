package handlers

import androidx.appcompat.app.AppCompatActivity

/** Hooks run on each activity as it is created (e.g. full-screen with transparent bars). */
object WebHandlerRegistry {
    val handlers: MutableList<(AppCompatActivity) -> Unit> = mutableListOf()
}
