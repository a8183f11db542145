package framework

/** The maker's library under the name the Application registers its plugins with: one object, app.pay.AhzyLib. */
typealias AppLib = app.pay.AhzyLib
