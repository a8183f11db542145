package com.norbetro.wnlcx.module.almanac.auspicious

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.norbetro.wnlcx.data.bean.ByDay
import com.norbetro.wnlcx.data.bean.ItemDay
import com.norbetro.wnlcx.data.bean.ListBean
import com.norbetro.wnlcx.module.base.MYBaseViewModel
import app.log2.LogRouter

/**
 * 吉时列表页
 */
class AuspiciousDayViewModel(
    app: Application,
    bundle: Bundle
) : MYBaseViewModel(app) {

    //吉时列表
    val byDay: ByDay? = bundle.getParcelable("should_auspicious_day")

    //日历item
    val itemDay: ItemDay? = bundle.getParcelable("should_auspicious_day_text")

    //12个时辰的时间段
    val timeRanges = listOf("23:00-1:00", "1:00-3:00", "3:00-5:00", "5:00-7:00", "7:00-9:00", "9:00-11:00",
        "11:00-13:00", "13:00-15:00", "15:00-17:00", "17:00-19:00", "19:00-21:00", "21:00-23:00")

    //true 显示空白布局
    val showEmpty = MutableLiveData<Boolean>(true)

    /**
     * A null byDay, yiji or yi gives an empty list. ganzhi is matched as a substring of each phrase.
     */
    fun getAuspiciousTimes(ganzhi: String, yi: String): ArrayList<ListBean> {

        //list bean对象集合
        val list = ArrayList<ListBean>()

        //phrase中包含ganzhi的宜
        val filteredYi = byDay?.yiji?.yi.orEmpty().filter { ganzhi in it.p.toString() }

        // Any number of matching yi entries adds the auspicious hours once. For example, two
        // matching phrases with jx "1" at indices 0 and 6 give two items: 23:00-1:00 and
        // 11:00-13:00. No match gives an empty list.
        if (filteredYi.isNotEmpty()) {

            // 进入
            LogRouter.verbose("进入")
            LogRouter.verbose("jx${byDay!!.shichen!!.jx!!.size}")
            // The index selects timeRanges, so jx must have at most 12 entries. shi, chong, sha,
            // xishen and caishen must be at least as long as jx.
            byDay.shichen!!.jx!!.forEachIndexed { index, item ->
                LogRouter.verbose("吉凶数组${byDay.shichen!!.jx!![index]}")

                if (byDay.shichen!!.jx!![index]== "1") {
                    list.add(
                        ListBean(
                        shi = byDay.shichen!!.shi!![index],
                        timeRanges[index],
                        chong = byDay.shichen!!.chong!![index],
                        sha = byDay.shichen!!.sha!![index],
                        xishen = byDay.shichen!!.xishen!![index],
                        caishen = byDay.shichen!!.caishen!![index])
                    )
                }
            }
        }

        LogRouter.verbose(list.size.toString())

        return list
    }
}
