package service

import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean

/** The WeChat sign-in and pay plugin the Application registers (wechat.WechatApi). */
interface WechatService {
    fun pay(bean: WxPayBean, callback: (Boolean, Int?, Throwable?) -> Unit)

    fun login(callback: (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit)
}
