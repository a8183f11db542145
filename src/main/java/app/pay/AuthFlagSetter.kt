package app.pay

import com.welsalia.common.data.bean.User
import kotlin.jvm.internal.Ref

class AuthFlagSetter(private val authFlag:Ref.BooleanRef) : suspend (Boolean, User?, String?) -> Unit {
    override suspend fun invoke(success:Boolean,data: User?, errorReason:String?){
        // The flag tells whether the login succeeded.
        authFlag.element = success
    }
}
