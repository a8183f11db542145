/*
 * Stand-in for the calendar data the app fetches: the maker's day almanac (MainApi.getByday) and the
 * public holiday list of timor.tech. Both are computed from cn.6tail:lunar for the asked date/year.
 */
package standin

import com.google.gson.Gson
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.nlf.calendar.util.HolidayUtil
import com.nlf.calendar.util.SolarUtil
import com.norbetro.wnlcx.data.bean.ByDay
import com.norbetro.wnlcx.data.bean.DiMu
import com.norbetro.wnlcx.data.bean.Jian
import com.norbetro.wnlcx.data.bean.KongWang
import com.norbetro.wnlcx.data.bean.ShiChen
import com.norbetro.wnlcx.data.bean.XingQi
import com.norbetro.wnlcx.data.bean.XingXiu_Jx
import com.norbetro.wnlcx.data.bean.Yi
import com.norbetro.wnlcx.data.bean.YiJi
import com.norbetro.wnlcx.data.bean.YinLi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object CalendarEndpoints : Endpoints {

    /**
     * The year "/api/holiday/year" (no year in the path) answers for: the current year unless a test
     * sets one (cn.6tail:lunar 1.6.3 carries the official holiday data up to 2023 only).
     */
    @Volatile
    var holidayYear: Int? = null

    /**
     * The app's activity keys (ShouldViewModel's ItemDay.p) and the traditional yi terms of
     * cn.6tail:lunar each stands for. A day's yi entry carries, as its phrase, the keys its term serves.
     */
    val ACTIVITY_TERMS: Map<String, List<String>> = linkedMapOf(
        "jiehun" to listOf("嫁娶"), "qifu" to listOf("祈福"), "qiucai" to listOf("求财", "纳财"),
        "jisi" to listOf("祭祀"), "nacai" to listOf("纳财"), "muyu" to listOf("沐浴"),
        "kaishi" to listOf("开市"), "jiaoyi" to listOf("交易", "立券交易"), "ruxue" to listOf("入学"),
        "zaizhong" to listOf("栽种"), "renyang" to listOf("进人口"), "nachu" to listOf("纳畜"),
        "lingzheng" to listOf("嫁娶", "订盟"), "jiaqu" to listOf("嫁娶"), "dinghun" to listOf("订盟", "纳采"),
        "lvyou" to listOf("出行"), "zhuangxiu" to listOf("修造"), "kaigong" to listOf("开市", "动土"),
        "banjia" to listOf("移徙", "入宅"), "dongtu" to listOf("动土"), "anmen" to listOf("安门"),
        "anchuang" to listOf("安床"), "xiuzao" to listOf("修造"), "shangliang" to listOf("上梁"),
        "gaiwu" to listOf("盖屋", "造屋"), "qiji" to listOf("起基"), "juejing" to listOf("掘井"),
        "shuzhu" to listOf("竖柱"), "famu" to listOf("伐木"), "libei" to listOf("立碑")
    )

    private val gson = Gson()

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        return when {
            url.encodedPath.endsWith("/perpetual-calendar/get-byday") -> {
                val day = url.queryParameter("day") ?: return MockResponse().setResponseCode(400)
                val (y, m, d) = day.split("-").map { it.trim().toInt() }
                StandInServer.json(gson.toJson(mapOf(day to byDay(y, m, d))))
            }
            url.encodedPath.startsWith("/api/holiday/year") -> {
                val year = url.pathSegments.getOrNull(3)?.toIntOrNull() ?: holidayYear
                    ?: java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
                StandInServer.json(gson.toJson(holidays(year)))
            }
            else -> null
        }
    }

    /** ByDay of one solar date, every field the calendar, almanac, hour and auspicious pages read. */
    fun byDay(y: Int, m: Int, d: Int): ByDay {
        val solar = Solar.fromYmd(y, m, d)
        val lunar: Lunar = solar.lunar
        val yi = lunar.dayYi
        val times = lunar.times.take(12)
        return ByDay(
            chong = "冲" + lunar.dayChongShengXiao,
            dimu = DiMu(bu = lunar.pengZuZhi, shi = lunar.pengZuGan),
            ganzhi = "${lunar.yearInGanZhi}年 ${lunar.monthInGanZhi}月 ${lunar.dayInGanZhi}日",
            ji = lunar.dayJi,
            jian = Jian(lunar.zhiXing, null),
            kongwang = KongWang(nian = lunar.yearXunKong, ri = lunar.dayXunKong, yue = lunar.monthXunKong),
            luoshu = listOf("吉神宜趋：", lunar.dayJiShen.joinToString(" "), "凶神宜忌：", lunar.dayXiongSha.joinToString(" ")),
            qisha = null,
            riqi = solar.toYmd(),
            sansha = null,
            shichen = ShiChen(
                caishen = times.map { it.positionCaiDesc },
                chong = times.map { it.chongDesc },
                ji = times.map { it.tianShenLuck },
                jx = times.map { if (it.tianShenLuck == "吉") "1" else "0" },
                sha = times.map { it.sha },
                shi = times.map { it.ganZhi },
                xishen = times.map { it.positionXiDesc }
            ),
            suisha = lunar.daySha,
            xingqi = XingQi(c = SolarUtil.WEEK[solar.week], n = solar.week.toString()),
            xingxiu_jx = XingXiu_Jx(fangwei = lunar.gong, intro = lunar.xiuSong, jx = lunar.xiuLuck, xingxiu = lunar.xiu + lunar.zheng + lunar.animal),
            yi = yi,
            yiji = YiJi(yi.map { term ->
                Yi(e = term, p = ACTIVITY_TERMS.filterValues { term in it }.keys.joinToString(","), t = term)
            }),
            yinli = YinLi(cda = lunar.yearShengXiao, cnian = lunar.yearInChinese, cri = lunar.dayInChinese, cyue = lunar.monthInChinese)
        )
    }

    /** timor.tech's answer {code, holiday: {"MM-DD": {holiday, name, wage, date, after?, target?}}}. */
    fun holidays(year: Int): Map<String, Any> {
        val days = linkedMapOf<String, Map<String, Any?>>()
        for (h in HolidayUtil.getHolidays(year)) {
            val entry = linkedMapOf<String, Any?>("holiday" to !h.isWork, "name" to h.name, "wage" to if (h.isWork) 1 else 2, "date" to h.day)
            if (h.isWork) {
                entry["after"] = h.day > h.target
                entry["target"] = h.name
            }
            days[h.day.substring(5)] = entry
        }
        return mapOf("code" to 0, "holiday" to days)
    }
}
