package logapi

/** A logger of the rainy log library (app.logimpl.AppLogger is the app's). */
interface Logger
