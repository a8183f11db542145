package app.advertising

/** One store-advertising event rule: report [type] once the count reaches [opValue]. */
class StoreAdvertisingEventOp(val type: String, val opValue: Int)
