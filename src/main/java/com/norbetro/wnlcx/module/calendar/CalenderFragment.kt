/*
 * Shows a month calendar and keeps the view model in step with the selected day. Each selection
 * writes the year, month, day, a "year-month-day" string and the festival and solar-term fields
 * into the view model, then requests that day's data; a failed request shows a toast. On activity
 * creation the fragment requests today's data, registers itself as the selection listener,
 * launches getToLocal and loads a native ad when the ad option allows it. A companion suspend
 * function downloads a year of holidays, marks rest days on the calendar view and inserts each
 * entry into a Room database that it builds lazily under a lock. Click handlers bound through the
 * layout open a lunar date dialog, the hour page, or the member or mine page, or they post a
 * tab-switch event.
 */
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
import org.koin.java.KoinJavaComponent
import com.squareup.moshi.Moshi
import nativead.NativeAdLoader
import com.haibin.calendarview.Calendar
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.calendar.ui.getToLocal
import android.view.View
import app.calendar.ui.LunarSelectedLambda
import app.calendar.ui.RefreshSelectionLambda
import app.calendar.ui.ShowDialogInitializer
import app.pay.AhzyLib
import com.norbetro.wnlcx.module.calendar.hour.HourFragment
import com.norbetro.wnlcx.module.mine.MineFragment
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import com.rainy.dialog.bindDialog
import event.SwitchTabEvent
import kotlin.jvm.internal.Ref
import navigation.FragmentNavigator
import org.greenrobot.eventbus.EventBus

class CalenderFragment() : MYBaseFragment<FragmentCalenderBinding, CalenderViewModel>(),
    CalendarView.OnCalendarSelectListener {

    /**
     * The loader is lazy, so requireActivity is only called on first use, which happens in
     * onActivityCreated when the ad is allowed.
     */
    private val nativeAdLoader: NativeAdLoader by lazy { NativeAdLoader(requireActivity()) }

    /**
     * This stays null until the dialog is first opened or updateLunarEntity runs. It is then
     * passed to the dialog initializer and reused on later openings.
     */
    var lunarEntity: DateLunarEntity? = null
    override val viewModel: CalenderViewModel by viewModel()


    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * The date string is not zero-padded, so 2024, 3 and 5 give "2024-3-5". If calendar is null,
     * the view model fields receive nulls and StringBuilder appends "null-null-null".
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        viewModel.curMonth.set(calendar?.month)
        viewModel.curYear.set(calendar?.year)
        viewModel.curDay.set(calendar?.day)
        val stringBuilder = StringBuilder()
        stringBuilder.append(calendar?.year)
        stringBuilder.append("-")
        stringBuilder.append(calendar?.month)
        stringBuilder.append("-")
        stringBuilder.append(calendar?.day)
        viewModel.dateText.set(stringBuilder.toString())

        // The request completes asynchronously and writes dayData only on success. On error,
        // dayData keeps the previous day's value.
        BaseViewModel.execute(viewModel, {
            viewModel.getDay(stringBuilder.toString())
        }).successData {
            viewModel.dayData.value = it
        }.errorData {
            ToastKtx.toast(this@CalenderFragment, "请检查网络")
        }


        // The Gregorian festival takes precedence over the traditional one. hasFestival becomes true
        // exactly when a title text was set.
        if (calendar?.gregorianFestival.isNullOrEmpty()) {
            if (calendar?.traditionFestival.isNullOrEmpty()) {
                viewModel.hasFestival.set(false)
            } else {
                viewModel.hasFestival.set(true)
                viewModel.titleText.set(calendar?.traditionFestival)
            }
        } else {
            viewModel.hasFestival.set(true)
            viewModel.titleText.set(calendar?.gregorianFestival)
        }
        // hasSolarTerm is true only when the day has a solar term as its subtitle.
        if (calendar?.solarTerm.isNullOrEmpty()) {
            // subtitleText is not cleared here, so it still holds the last solar term while
            // hasSolarTerm is false.
            viewModel.hasSolarTerm.set(false)
        } else {
            viewModel.hasSolarTerm.set(true)
            viewModel.subtitleText.set(calendar?.solarTerm)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setting page lets the layout call the click handlers below. Setting lifecycleOwner lets
        // the layout observe dayData and visible as they change.
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        

        // Today's data loads before any selection, so the day panel is filled before the user taps
        // a date.
        BaseViewModel.execute(viewModel, {
            viewModel.getDay(viewModel.todayDate)
        }).successData {
            viewModel.dayData.value = it
        }.errorData {
            ToastKtx.toast(this@CalenderFragment, "请检查网络")

        }
        binding.calendarView.setOnCalendarSelectListener(this)
        BaseViewModel.launch(viewModel) {
            getToLocal(this@CalenderFragment)
        }

        if (AdOptionUtil.isOperationAllowed("calender_native_ad")) {
            // The ad is shown in calenderNativeAdView, and the loader is created here on first
            // access.
            nativeAdLoader.loadAd(binding.calenderNativeAdView, null, 60)
        }


    }

    companion object {
        /**
         * Loads the year's holidays, marks rest days on the calendar and stores every entry in the local database.
         */
        @JvmStatic
        suspend fun fetchHolidays(calenderFragment: CalenderFragment) {
            // Every request carries a fixed desktop-browser User-Agent. The params map stays
            // empty, so no query parameters are sent.
            val headers = mutableMapOf<String, String>()
            headers["User-Agent"] =
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.6 Safari/605.1.15"
            val params = mutableMapOf<String, String>()
            val jsonAdapter = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            runCatching {
                val response = KoinJavaComponent.inject<DynamicApi>(DynamicApi::class.java).value
                    .getWithQuery("http://timor.tech/api/holiday/year", params, headers)
                // use closes the response body after it is read. A null body throws, and getOrElse
                // catches it.
                val body = response.body()?.use { it.string() } ?: kotlin.run {
                    throw Throwable(
                        "httpCode: ${response.code()}, httpMessage: ${response.message()}, response body is null"
                    )
                }
                // A null parse result throws here inside runCatching, so it is logged and the
                // function returns without marking or storing anything.
                jsonAdapter.adapter(HolidayDataBean::class.java).fromJson(body)!!
            }.getOrElse {
                Log.e("info", "${it.message}")
                return
            }.also { data ->
                data.holiday.forEach {
                    // This looks up the entry under its own key, which gives the same value as
                    // it.value.
                    val holiday = data.holiday[it.key]
                    // The date is cut at fixed positions, so "2024-10-01" yields 2024, 10 and 1.
                    // This code runs outside runCatching, so a shorter or missing date makes an
                    // exception reach the caller.
                    val year = holiday?.date?.substring(0, 4)
                    val month = holiday?.date?.substring(5, 7)
                    val day = holiday?.date?.substring(8, 10)

                    // Only entries whose holiday flag is true get the red "休" scheme. Entries with
                    // holiday false are still stored below.
                    if (holiday?.holiday == true) {
                        val calendar = Calendar()
                        calendar.year = year?.toInt() as Int
                        calendar.month = month?.toInt() as Int
                        calendar.day = day?.toInt() as Int
                        calendar.schemeColor = Color.parseColor("#FF3333")
                        calendar.scheme = "休"
                        calenderFragment.binding.calendarView.addSchemeDate(calendar)
                    }

                    // One dataSource instance is reused for every entry. Its fields are
                    // overwritten and then inserted before the next entry is processed.
                    calenderFragment.viewModel.dataSource.year = year?.toInt() as Int
                    calenderFragment.viewModel.dataSource.month = month?.toInt() as Int
                    calenderFragment.viewModel.dataSource.day = day?.toInt() as Int
                    calenderFragment.viewModel.dataSource.isHoliday = holiday?.holiday

                    try {
                        // Double-checked locking builds the database once. allowMainThreadQueries
                        // lets the insert run even if the caller is on the main thread.
                        if (HolidayDataBase.instance == null) {
                            synchronized(HolidayDataBase::class.java) {
                                if (HolidayDataBase.instance == null) {
                                    HolidayDataBase.instance = Room.databaseBuilder(
                                        KoinJavaComponent.inject<Application>(Application::class.java).value,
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

    /**
     * The first opening builds lunarEntity from today's Solar. Later openings reuse whatever the
     * dialog callbacks last stored.
     */
    fun onClickCheckCalendarSolo(view: View) {
        viewModel.visible.value = true
        if (lunarEntity == null) {
            updateLunarEntity(Solar())
        }
        val requireActivity = requireActivity()
        //设置选择的日期为当前日期
        val refreshSelection = RefreshSelectionLambda(this)
        // 选中的日期监听
        val lunarSelected = LunarSelectedLambda(this)
        // The Ref holds today's Solar as the dialog's initial selection. The initializer receives
        // the holder, not the bare value.
        val defaultSelected = Ref.ObjectRef<Solar>()
        defaultSelected.element = Solar()
        bindDialog(
            ShowDialogInitializer(lunarEntity, this, refreshSelection, lunarSelected, defaultSelected)
        ).show(requireActivity)
    }

    /**
     * VIP users and auditors get a SwitchTabEvent to tab 1 carrying dateText. If dateText is null,
     * toString sends "null". All other users are sent to MemberFragment with no bundle.
     */
    fun onCLickDetails(view: View) {
        val value = this
        //某一天的详情
        if (AhzyLib.isVip(value.requireContext()) || AdOptionUtil.checkAuditor()) {
            EventBus.getDefault().post(SwitchTabEvent(1, value.viewModel.dateText.get().toString()))
        } else {
            val navigator = FragmentNavigator(value)
            navigator.bundle = null
            FragmentNavigator.start(navigator, MemberFragment::class.java)
        }
    }

    fun onClickGoToLogin(view: View) {
        // The mine page is opened with a new navigator and no bundle set.
        FragmentNavigator.start(FragmentNavigator(this), MineFragment::class.java)
    }

    /**
     * The hour page reads dayData from the bundle, so it sees the last successfully loaded day.
     */
    fun onCLickHour(view: View) {
        //时间详情页
        val bundle = Bundle()
        // The current dayData is passed under the literal key "calender_hour", typo included.
        // It may be null when no day has loaded.
        bundle.putParcelable("calender_hour", viewModel.dayData.value)
        val navigator = FragmentNavigator(this)
        navigator.bundle = bundle
        FragmentNavigator.start(navigator, HourFragment::class.java)
    }

    /**
     * The lunar fields come from today.lunar. The day text comes from LunarUtil.DAY indexed by the
     * lunar day, and the week text from SolarUtil.WEEK indexed by lunar.week. The year's gan and
     * zhi indexes are each shifted by one when looking up the tables. The null and false arguments
     * are fixed for every entity built here.
     */
    fun updateLunarEntity(today: Solar) {
        val lunar = today.lunar
        lunarEntity = DateLunarEntity(
            null,
            lunar.year,
            lunar.month,
            lunar.day,
            today.year,
            today.month,
            today.day,
            lunar.yearInChinese,
            lunar.monthInChinese,
            LunarUtil.DAY[lunar.day],
            false,
            null,
            LunarUtil.GAN[lunar.yearGanIndex + 1] + LunarUtil.ZHI[lunar.yearZhiIndex + 1],
            SolarUtil.WEEK[lunar.week]
        )
    }

}
