package lunar

import com.nlf.calendar.LunarYear
import com.nlf.calendar.Solar

/**
 * The table-based solar -> lunar converter AuspiciousDayMoreViewModel walks (lunarInfo from 1900,
 * solarTermInfo from 1901, monthGanTable, gan/zhi/animals) plus the state it fills in. The tables
 * are filled from cn.6tail:lunar on first use of each entry.
 *
 * lunarInfo[y - 1900]: bits 20-23 the leap month (0: none); bit (20 - p) set when the p-th month of
 * the year (p = 1..13, the leap month counted in its place) has 30 days.
 * solarTermInfo[(y - 1901) * 12 + m - 1] shr 4: the day of month m on which its 节 (小寒, 立春, ...) falls.
 */
class Lunar {
    var lunarYear = 0
    var lunarMonth = 0
    var lunarDay = 0
    var leapMonth = 0
    var isLeap = false
    var leapFlag = 0
    var ganZhiIndex = 0
    val dateInfo = HashMap<String, Any?>()

    val gan: Array<String> get() = Companion.gan
    val zhi: Array<String> get() = Companion.zhi
    val lunarInfo: Table get() = Companion.lunarInfo
    val solarTermInfo: Table get() = Companion.solarTermInfo
    val monthGanTable: Table get() = Companion.monthGanTable

    /** The year whose gan-zhi the date carries: the year before until 立春. */
    fun solarYear(year: Int, month: Int, day: Int): Int =
        if (month < 2 || (month == 2 && day < (solarTermInfo[(year - 1901) * 12 + 1] shr 4))) year - 1 else year

    fun dayGanIndex(year: Int, month: Int, day: Int): Int = Solar.fromYmd(year, month, day).lunar.dayGanIndex

    fun dayZhiIndex(year: Int, month: Int, day: Int): Int = Solar.fromYmd(year, month, day).lunar.dayZhiIndex

    fun hourZhiIndex(hour: Int): Int = (hour + 1) / 2 % 12

    fun hourGanIndex(year: Int, month: Int, day: Int, hour: Int): Int =
        (dayGanIndex(year, month, day) % 5 * 2 + hourZhiIndex(hour)) % 10

    /** A read-only int table filled entry by entry. */
    class Table(size: Int, private val compute: (Int) -> Int) {
        private val values = IntArray(size) { -1 }

        operator fun get(index: Int): Int {
            if (values[index] == -1) values[index] = compute(index)
            return values[index]
        }
    }

    companion object {
        val gan = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
        val zhi = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")
        val animals = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")

        val lunarInfo = Table(200) { index ->
            val year = LunarYear.fromYear(1900 + index)
            var info = year.leapMonth shl 20
            year.monthsInYear.forEachIndexed { p, month ->
                if (month.dayCount == 30) info = info or (1 shl (19 - p))
            }
            info
        }

        val solarTermInfo = Table(199 * 12) { index ->
            val year = 1901 + index / 12
            val month = index % 12 + 1
            var day = 1
            while (Solar.fromYmd(year, month, day).lunar.jie.isEmpty()) day++
            day shl 4
        }

        /** 1-based gan of month k (1 = 寅月 .. 12 = 丑月) in a year of gan g: index g * 12 + k - 1. */
        val monthGanTable = Table(120) { index -> (index / 12 % 5 * 2 + 2 + index % 12) % 10 + 1 }

        @JvmStatic
        fun getInstance(): Lunar = Lunar()
    }
}
