package com.norbetro.wnlcx.module.calendar

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.room.Room
import app.network.DynamicApi
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.ktx.ToastKtx
import com.haibin.calendarview.CalendarView
import com.norbetro.wnlcx.data.bean.DateLunarEntity
import com.norbetro.wnlcx.data.bean.HolidayDataBean
import com.norbetro.wnlcx.data.db.HolidayDataBase
import com.norbetro.wnlcx.databinding.FragmentCalenderBinding
import com.norbetro.wnlcx.module.base.MYBaseFragment
import ad.manager.AdOptionUtil
import di.ServiceLocator
import json.types.ApiService
import nativead.NativeAdLoader
import o6.d_2
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalenderFragment() : MYBaseFragment<FragmentCalenderBinding, CalenderViewModel>(),
    CalendarView.e_2 {

    /**
     * lazy defers requireActivity until first use, which happens after the fragment is attached.
     */
    private val nativeAdLoader: NativeAdLoader by lazy { NativeAdLoader(requireActivity()) }

    var lunarEntity: DateLunarEntity? = null
    override val viewModel: CalenderViewModel by viewModel()


    override fun h() {
    }

    override fun b(calendar: c5.a_2?) {
        viewModel.curMonth.set(calendar?.o)
        viewModel.curYear.set(calendar?.n)
        viewModel.curDay.set(calendar?.p)
        // The parts are joined without zero padding, as in "2024-3-5". A null calendar yields
        // "null-null-null".
        val stringBuilder = StringBuilder()
        stringBuilder.append(calendar?.n)
        stringBuilder.append("-")
        stringBuilder.append(calendar?.o)
        stringBuilder.append("-")
        stringBuilder.append(calendar?.p)
        viewModel.dateText.set(stringBuilder.toString())

        BaseViewModel.execute(viewModel, {
            viewModel.getDay(stringBuilder.toString())
        }).successData {
            viewModel.dayData.value = it
        }.errorData {
            ToastKtx.toast(this@CalenderFragment, "请检查网络")
        }


        // u takes precedence over v. loading becomes true exactly when a title text was set.
        if (calendar?.u.isNullOrEmpty()) {
            if (calendar?.v.isNullOrEmpty()) {
                viewModel.loading.set(false)
            } else {
                viewModel.loading.set(true)
                viewModel.titleText.set(calendar?.v)
            }
        } else {
            viewModel.loading.set(true)
            viewModel.titleText.set(calendar?.u)
        }
        // empty is true only when t supplies a subtitle.
        if (calendar?.t.isNullOrEmpty()) {
            viewModel.empty.set(false)
        } else {
            viewModel.empty.set(true)
            viewModel.subtitleText.set(calendar?.t)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        topBar?.m("")

        BaseViewModel.execute(viewModel, {
            viewModel.getDay(viewModel.todayDate)
        }).successData {
            viewModel.dayData.value = it
        }.errorData {
            ToastKtx.toast(this@CalenderFragment, "请检查网络")

        }
        // The listener is registered after today's data request has been started.
        binding.calendarView.setOnCalendarSelectListener(this)
        BaseViewModel.launch(viewModel) {
            fetchHolidays(this@CalenderFragment)
        }

        if (AdOptionUtil.isOperationAllowed("calender_native_ad")) {
            NativeAdLoader.loadAd(nativeAdLoader, binding.calenderNativeAdView, null, 60)
        }


    }

    companion object {
        /**
         * Loads the year's holidays, marks rest days on the calendar and stores every entry in the local database.
         */
        @JvmStatic
        suspend fun fetchHolidays(calenderFragment: CalenderFragment) {
            val headers = mutableMapOf<String, String>()
            headers["User-Agent"] =
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.6 Safari/605.1.15"
            val params = mutableMapOf<String, String>()
            val jsonAdapter = ServiceLocator.get(ApiService::class.java).value
            runCatching {
                val response = ServiceLocator.get(DynamicApi::class.java).value
                    .getWithQuery("http://timor.tech/api/holiday/year", params, headers)
                // use closes the body after reading. A null body is turned into a throwable so
                // that runCatching handles it.
                val body = response.body()?.use { it.string() } ?: kotlin.run {
                    throw Throwable(
                        "httpCode: ${response.code()}, httpMessage: ${response.message()}, response body is null"
                    )
                }
                jsonAdapter.jsonAdapter(HolidayDataBean::class.java).fromJson(body)!!
            }.getOrElse {
                Log.e("info", "${it.message}")
                // This return leaves fetchHolidays entirely. A failed request, a null body or a
                // null parse result marks no days and stores nothing.
                return
            }.also { data ->
                data.holiday.forEach {
                    val holiday = data.holiday[it.key]
                    // The date must be a string in yyyy-MM-dd form. For example, "2024-10-01"
                    // gives year 2024, month 10 and day 1 after toInt.
                    val year = holiday?.date?.substring(0, 4)
                    val month = holiday?.date?.substring(5, 7)
                    val day = holiday?.date?.substring(8, 10)

                    // Only entries whose holiday flag is true are drawn on the calendar, but every
                    // entry is still stored below.
                    if (holiday?.holiday == true) {
                        val calendar = c5.a_2()
                        calendar.n = year?.toInt() as Int
                        calendar.o = month?.toInt() as Int
                        calendar.p = day?.toInt() as Int
                        calendar.x = Color.parseColor("#FF3333")
                        calendar.w = "休"
                        calenderFragment.binding.calendarView.a(calendar)
                    }

                    // A single shared dataSource object is overwritten for every entry, so each
                    // entry's values must be inserted before the loop moves on to the next one.
                    calenderFragment.viewModel.dataSource.year = year?.toInt() as Int
                    calenderFragment.viewModel.dataSource.month = month?.toInt() as Int
                    calenderFragment.viewModel.dataSource.day = day?.toInt() as Int
                    calenderFragment.viewModel.dataSource.holiday = holiday?.holiday

                    try {
                        // The database is built lazily with a double check, so concurrent calls
                        // build only one instance. allowMainThreadQueries lets the insert run even
                        // on the main thread.
                        if (HolidayDataBase.instance == null) {
                            synchronized(HolidayDataBase::class.java) {
                                if (HolidayDataBase.instance == null) {
                                    HolidayDataBase.instance = Room.databaseBuilder(
                                        ServiceLocator.get(Application::class.java).value,
                                        HolidayDataBase::class.java, "database_holiday"
                                    ).allowMainThreadQueries().build()
                                }
                            }
                        }
                        HolidayDataBase.instance!!.holidayDao.insert(calenderFragment.viewModel.dataSource)
                    } catch (e: Exception) {
                        Log.d("HomeFragment", "${e.message}")
                    }
                }

            }

        }
    }

    fun updateLunarEntity(today: d_2) {
        val lunar = o6.a_2(today)
        lunarEntity = DateLunarEntity(
            null,
            lunar.a,
            lunar.b,
            lunar.c,
            today.a,
            today.b,
            today.c,
            lunar.c(),
            lunar.b(),
            p6.a_2.e[lunar.c],
            false,
            null,
            p6.a_2.a[lunar.f + 1] + p6.a_2.b[lunar.g + 1],
            p6.c_2.a[lunar.j]
        )
    }

}
