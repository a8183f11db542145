package app.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.time.LocalDate

/** The weather envelope {code, msg, data{iv, content}}: only AesDecryptor, with the shared key, opens it. */
@RunWith(RobolectricTestRunner::class)
class AesDecryptorTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()


    private fun get(base: String, path: String): JSONObject =
        OkHttpClient().newCall(Request.Builder().url(base + path).build()).execute().use { JSONObject(it.body!!.string()) }

    @Test
    fun envelopeDecryptsToTheAskedCitysDays() {
        val base = StandInServer.start()
        val envelope = get(base, "/app-centre/app/weather/day/fifteen?adCode=320102")
        assertEquals(200, envelope.getInt("code"))
        val data = envelope.getJSONObject("data")
        assertFalse(data.getString("content").contains("fxDate"))

        val days = JSONArray(AesDecryptor.decrypt(data.getString("content"), data.getString("iv")))
        assertEquals(16, days.length())
        // the list starts yesterday, so index 1 is today
        assertEquals(LocalDate.now().toString(), days.getJSONObject(1).getString("fxDate"))
        assertFalse(AesDecryptor.decrypt(data.getString("content"), data.getString("iv")).contains("\\"))

        // a fresh iv each time, the same values for the same city and day
        val again = get(base, "/app-centre/app/weather/day/fifteen?adCode=320102").getJSONObject("data")
        assertTrue(again.getString("iv") != data.getString("iv"))
        assertEquals(days.toString(), AesDecryptor.decrypt(again.getString("content"), again.getString("iv")))
    }
}
