/*
 * Holds the day passed in through the arguments Bundle and three fixed lists of almanac
 * activities. Each entry pairs a pinyin key with its Chinese label, grouped as the fragment
 * displays them.
 */
package com.norbetro.wnlcx.module.almanac.should

import android.app.Application
import android.os.Bundle
import com.norbetro.wnlcx.data.bean.ByDay
import com.norbetro.wnlcx.data.bean.ItemDay
import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.base.MYBaseViewModel

class ShouldViewModel(
    app: Application,
    val mainApi: MainApi,
    bundle: Bundle
) : MYBaseViewModel(app) {

    // 获取传递过来的 ByDay 数据
    val shouldDay: ByDay? = bundle.getParcelable("almanac_should")

    /**
     * 婚嫁出行类宜忌事项
     */
    val marriageItems: List<ItemDay> = listOf(
        ItemDay("jiehun", "结婚"),
        ItemDay("qifu", "祈福"),
        ItemDay("qiucai", "求财"),
        ItemDay("jisi","祭祀"),
        ItemDay("nacai","纳财"),
        ItemDay("muyu","沐浴"),
        ItemDay("kaishi","开市"),
        ItemDay("jiaoyi","交易"),
    )
    /**
     * 学习生活类宜忌事项
     */
    val schoolItems: List<ItemDay> = listOf(
        ItemDay("ruxue", "入学"),
        ItemDay("zaizhong", "栽种"),
        ItemDay("renyang", "认养"),
        ItemDay("nachu", "纳畜"),
        ItemDay("lingzheng", "领证"),
        ItemDay("jiaqu", "嫁娶"),
        ItemDay("dinghun", "订婚"),
        ItemDay("lvyou", "旅游"),
        ItemDay("renyang", "认养"),
    )
    /**
     * 动土作行类宜忌事项
     */
    val constructionItems: List<ItemDay> = listOf(
        ItemDay("zhuangxiu", "装修"),
        ItemDay("kaigong", "开工"),
        ItemDay("banjia", "搬家"),
        ItemDay("dongtu", "动土"),
        ItemDay("anmen", "安门"),
        ItemDay("anchuang", "安床"),
        ItemDay("xiuzao", "修造"),
        ItemDay("shangliang", "上梁"),
        ItemDay("gaiwu", "盖屋"),
        ItemDay("qiji", "起基"),
        ItemDay("juejing", "掘井"),
        ItemDay("shuzhu", "竖柱"),
        ItemDay("famu", "伐木"),
        ItemDay("libei", "立碑"),
    )

}
