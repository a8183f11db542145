/*
 * Builds the view model's VIP good list: goods are fetched for each BUY_DURATION definition,
 * Alipay renewal goods fall back to type "0" when Alipay can't be used, and every good is wrapped
 * into goodInfoWrapList. Alipay renewal goods then keep their discount only if a logged-in check
 * returns their ID; when logged out, pendingRenewalCheck is set instead. The returned wrap is the
 * one whose select flag was set.
 */
package vip

import ad.manager.AdOptionUtil
import app.definition.DefinitionRegistry
import app.pay.AhzyLib
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import org.json.JSONObject

/**
 * 加载商品列表：按购买时长逐组加载商品 → 处理支付宝续费商品 →
 * 已登录时按返回的续费商品 ID 修正折扣价 → 返回默认选中商品（未配置时选中第一个）。
 */
suspend fun AhzyVipViewModel.loadGoodList(): GoodInfoWrap? {
    // Any exception from the lookup or JSON parsing, such as a missing advertiser key, becomes
    // null, so goods are then fetched with a null group key.
    val goodGroupJsonKey: String? = runCatching {
        AdOptionUtil.getAdUrlBySource("gravity_ad_plan_good_group_json")
            ?.let { goodGroupJson ->
                // 广告主用户信息在此处始终为空
                val adUserInfo: JSONObject? = null
                val advertiserId =
                    adUserInfo?.getJSONObject("user_info")
                        ?.getString("advertiser_id")
                if (advertiserId != null)
                    JSONObject(goodGroupJson).getString(advertiserId)
                else
                    null
            }
    }.getOrNull()
    val buyTimes = DefinitionRegistry.definitionsOf("BUY_DURATION")
    var defaultSelectGood: GoodInfoWrap? = null
    // flatMap keeps duration order, so all goods of the first duration come before those of the
    // next.
    val goodInfos = buyTimes.flatMap { buyTime ->
        val goodInfoList = AhzyLib.getGoodList(goodGroupJsonKey, buyTime)
        goodInfoList.forEach {
            // 支付宝渠道不可用或未开启支付宝协议时，续费类型置为 "0"
            if (it.isAlipayRenewal && (!availableChannels.contains(PayChannel.ALIPAY) || !isAliPayProtocolEnable))
                it.renewalType = "0"
        }
        goodInfoList
    }
    goodInfoWrapList = ArrayList<GoodInfoWrap>(goodInfos.size).apply {
        goodInfos.forEach { goodInfo ->
            GoodInfoWrap(goodInfo).let { wrap ->
                if (defaultSelectGood == null && goodInfo.selectedSwitch == true) {
                    wrap.select.set(true)
                    defaultSelectGood = wrap
                }
                add(wrap)
            }
        }
    }
    val goodInfoList = goodInfoWrapList!!
    // 支付宝续费商品的 ID
    val requireUsageGoodIds = mutableListOf<Long>().apply {
        goodInfoList.forEach {
            if (it.goodInfo.isAlipayRenewal) {
                add(it.goodInfo.id)
            }
        }
    }
    if (requireUsageGoodIds.isNotEmpty()) {
        if (AhzyLib.isLogin(context)) {
            // Example: for renewal IDs [11, 12] where only 12 comes back, good 12 keeps its
            // discount and good 11's discountPrice becomes its realPrice.
            val vipRenewalGoodIds = AhzyLib.reportParams(requireUsageGoodIds)
            goodInfoList.forEach {
                if (it.goodInfo.isAlipayRenewal && !vipRenewalGoodIds.contains(it.goodInfo.id)) {
                    it.goodInfo.discountPrice = it.goodInfo.realPrice
                }
            }
        } else {
            // 未登录，标记存在待确认的续费商品
            pendingRenewalCheck = true
        }
    }
    // This falls back to the first wrap; if no goods were loaded, index 0 throws.
    if (defaultSelectGood == null) {
        defaultSelectGood = goodInfoList[0]
        goodInfoList[0].select.set(true)
    }
    return defaultSelectGood
}
