/*
 * Marks the login as finished by setting the flag to true, whatever the outcome.
 */
package app.pay

import com.welsalia.common.data.bean.User
import kotlin.jvm.internal.Ref

class LoginFinishedFlagSetter(private val authFlag: Ref.BooleanRef) {
    suspend operator fun invoke(success: Boolean, data: User?, errorReason: String?){
        authFlag.element = true
    }
}
