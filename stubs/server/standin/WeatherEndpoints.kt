/*
 * Stand-in for the maker's weather backend (app-api.example / app-api.weather-backend.example,
 * /app-centre/app/weather/...). Every answer is the envelope {code, msg, data{iv, content}} whose content
 * is the JSON payload encrypted the way app.utils.AesDecryptor decrypts it (AES/CBC/PKCS5Padding,
 * Base64, a fresh 16-character iv, the key of the shared setting "wnlcx.weather.key", which this group
 * sets to a random key when it is empty). The values are worked out from the asked adCode and today's
 * date, so two cities or two days differ.
 */
package standin

import app.utils.AesDecryptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Each path under the weather base goes to a builder that turns the adCode and a date into JSON,
 * and encrypt then wraps the result inside StandInServer.ok. A request without adCode gets a
 * code-400 envelope, and an unknown sub-path returns null so the next group can try it. All
 * builders draw from seed, so the same city and day give the same numbers across endpoints, while
 * each answer gets a fresh random iv. The key setting is filled during object initialisation, so
 * it is set before encrypt first runs.
 */
object WeatherEndpoints : Endpoints {
    private const val BASE = "/app-centre/app/weather/"

    /** icon code (QWeather style) to text */
    private val weathers = listOf("100" to "晴", "101" to "多云", "104" to "阴", "305" to "小雨", "306" to "中雨", "400" to "小雪")
    private val lives = listOf("穿衣指数", "运动指数", "感冒指数", "防晒指数", "旅游指数", "钓鱼指数", "过敏指数", "观星指数")
    private val liveLevels = listOf("适宜", "较适宜", "较不宜", "不宜")
    private val winds = listOf("东风", "南风", "西风", "北风", "东南风", "西北风")

    init {
        if (System.getProperty(AesDecryptor.KEY_SETTING).isNullOrEmpty()) {
            System.setProperty(AesDecryptor.KEY_SETTING, randomText(16))
        }
    }

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath
        if (!path.startsWith(BASE)) return null
        val adCode = url.queryParameter("adCode")
            ?: return StandInServer.json(JSONObject().put("code", 400).put("msg", "adCode missing").put("data", JSONObject()))
        val today = LocalDate.now()
        val payload: Any = when (path.removePrefix(BASE)) {
            "hour" -> hours(adCode)
            "day/fifteen" -> days(adCode, today.minusDays(1), 16)
            "day/thirty" -> days(adCode, today, 30)
            "day/history" -> days(adCode, today.minusDays(10).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)), null)
            "air" -> air(adCode, today)
            "indices/weather" -> index(adCode, today)
            "indices/life" -> life(adCode, today)
            else -> return null
        }
        return StandInServer.ok(encrypt(payload.toString()))
    }

    /** encrypts [plain] into {iv, content} with the shared key */
    fun encrypt(plain: String): JSONObject {
        val iv = randomText(16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(System.getProperty(AesDecryptor.KEY_SETTING).toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
        )
        val content = Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
        return JSONObject().put("iv", iv).put("content", content)
    }

    /** a number fixed by the city and the day, so every endpoint tells the same story */
    private fun seed(adCode: String, date: LocalDate, salt: Int = 0): Int =
        (adCode.hashCode() * 31 + date.toEpochDay().toInt()) * 17 + salt and 0x7fffffff

    /** northern provinces (codes 11..23, 61..65) are colder */
    private fun baseTemp(adCode: String, date: LocalDate): Int {
        val north = adCode.take(2).toIntOrNull()?.let { it in 11..23 || it in 61..65 } ?: false
        return (if (north) 4 else 16) + seed(adCode, date) % 8
    }

    private fun weather(adCode: String, date: LocalDate, salt: Int = 0) = weathers[seed(adCode, date, salt) % weathers.size]

    private fun days(adCode: String, first: LocalDate, count: Int?): JSONArray {
        val last = if (count != null) first.plusDays(count - 1L) else LocalDate.now().minusDays(1)
        val array = JSONArray()
        var date = first
        while (!date.isAfter(last)) {
            val (icon, text) = weather(adCode, date)
            val (iconNight, textNight) = weather(adCode, date, 1)
            val min = baseTemp(adCode, date) - 4
            array.put(
                JSONObject()
                    .put("fxDate", date.format(DateTimeFormatter.ISO_LOCAL_DATE))
                    .put("iconDay", icon).put("textDay", text)
                    .put("iconNight", iconNight).put("textNight", textNight)
                    .put("tempMin", min.toString())
                    .put("tempMax", (min + 5 + seed(adCode, date, 2) % 6).toString())
                    .put("precip", if (icon.startsWith("3") || icon.startsWith("4")) String.format(Locale.ROOT, "%.1f", 1 + seed(adCode, date, 3) % 90 / 10.0) else "0.0")
            )
            date = date.plusDays(1)
        }
        return array
    }

    private fun hours(adCode: String): JSONArray {
        val start = OffsetDateTime.now().truncatedTo(ChronoUnit.HOURS)
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmXXX")
        val array = JSONArray()
        for (i in 0 until 24) {
            val time = start.plusHours(i.toLong())
            val date = time.toLocalDate()
            val (icon, text) = weather(adCode, date, if (time.hour < 12) 0 else 1)
            // warmest in the early afternoon
            val temp = baseTemp(adCode, date) + 4 - Math.abs(time.hour - 14) / 3
            array.put(JSONObject().put("fxTime", time.format(format)).put("icon", icon).put("text", text).put("temp", temp.toString()))
        }
        return array
    }

    private fun air(adCode: String, date: LocalDate): JSONObject {
        val aqi = 20 + seed(adCode, date, 4) % 180
        val (level, category) = when {
            aqi <= 50 -> "1" to "优"
            aqi <= 100 -> "2" to "良"
            aqi <= 150 -> "3" to "轻度污染"
            else -> "4" to "中度污染"
        }
        return JSONObject().put("aqi", aqi.toString()).put("level", level).put("category", category)
            .put("primary", if (aqi <= 50) "NA" else listOf("PM2.5", "PM10", "O3")[seed(adCode, date, 5) % 3])
    }

    private fun index(adCode: String, date: LocalDate): JSONObject = JSONObject()
        .put("humidity", (30 + seed(adCode, date, 6) % 60).toString())
        .put("cloud", (seed(adCode, date, 7) % 100).toString())
        .put("uvIndex", (1 + seed(adCode, date, 8) % 10).toString())
        .put("windScale", "${1 + seed(adCode, date, 9) % 5}级")
        .put("windDir", winds[seed(adCode, date, 10) % winds.size])
        .put("category", air(adCode, date).getString("category"))
        .put("sunset", String.format(Locale.ROOT, "%02d:%02d", 17 + seed(adCode, date, 11) % 3, seed(adCode, date, 12) % 60))

    private fun life(adCode: String, date: LocalDate): JSONArray {
        val array = JSONArray()
        lives.forEachIndexed { i, name ->
            array.put(JSONObject().put("name", name).put("category", liveLevels[seed(adCode, date, 20 + i) % liveLevels.size]))
        }
        return array
    }

    private fun randomText(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = java.security.SecureRandom()
        return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }
}
