/*
 * Matches a store advertising event op when both its type and opValue equal the configured values.
 */
package app.advertising


class EventOpMatcher(private val eventType: String, private val expectedValue: Any?) : Function1<StoreAdvertisingEventOp, Boolean> {
    override fun invoke(event: StoreAdvertisingEventOp): Boolean {
        return event.type == eventType && event.opValue == expectedValue
    }
}
