package event

/** Posted (EventBus) when a server answer carries an error message; the test channel shows it in a dialog. */
class ResponseExceptionEvent(val message: String?)
