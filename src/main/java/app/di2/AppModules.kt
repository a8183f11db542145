/*
 * Builds two Koin modules from function objects instead of lambdas. viewModelModule registers a
 * factory for each listed ViewModel, each passed through markAsViewModel, plus a Database single.
 * networkModule registers a MainApi single. A factory builds a new instance on every resolution,
 * while a single is built on first request and then reused within its container. The definitions
 * also resolve Application and Context, which neither module declares, so those must be in the
 * same container for resolution to succeed.
 */
package app.di2

import com.welsalia.base.ktx.markAsViewModel
import com.norbetro.wnlcx.data.db.Database
import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.almanac.AlmanacViewModel
import com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayViewModel
import com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreViewModel
import com.norbetro.wnlcx.module.almanac.should.ShouldViewModel
import com.norbetro.wnlcx.module.calendar.CalenderViewModel
import com.norbetro.wnlcx.module.calendar.hour.HourViewModel
import com.norbetro.wnlcx.module.compass.CompassViewModel
import com.norbetro.wnlcx.module.compass.explain.ExplainViewModel
import com.norbetro.wnlcx.module.main.MainViewModel
import com.norbetro.wnlcx.module.mine.MineViewModel
import com.norbetro.wnlcx.module.mine.member.MemberViewModel
import com.norbetro.wnlcx.module.splash.SplashViewModel
import com.norbetro.wnlcx.module.weather.WeatherViewModel
import com.norbetro.wnlcx.module.weather.citylist.CityListViewModel
import com.norbetro.wnlcx.module.weather.citylist.city.CityViewModel
import com.norbetro.wnlcx.module.weather.day40.Day40ViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * 依赖注入模块：ViewModel 工厂、数据库与网络接口。
 */
object AppModules {

    /**
     * module() creates the Module and runs ViewModelModule.invoke on it right away, so the
     * declarations exist as soon as this field is initialized. JvmField exposes it to Java as a
     * static field.
     */
    @JvmField
    val viewModelModule = module(moduleDeclaration = ViewModelModule)

    /**
     * Built the same way from NetworkModule, and holds only the MainApi definition.
     */
    @JvmField
    val networkModule = module(moduleDeclaration = NetworkModule)

    /** 声明各 ViewModel 工厂与数据库单例 */
    object ViewModelModule : Function1<Module, Unit> {
        // Definitions are only recorded here; no ViewModel is built until it is resolved. Each
        // type is registered once, so a lookup by type finds a single definition.
        override fun invoke(module: Module) {
            module.run {
                factory<AuspiciousDayMoreViewModel>(
                    definition = AuspiciousDayMoreViewModelFactory
                ).also { it.markAsViewModel() }
                factory<AuspiciousDayViewModel>(
                    definition = AuspiciousDayViewModelFactory
                ).also { it.markAsViewModel() }
                factory<HourViewModel>(
                    definition = HourViewModelFactory
                ).also { it.markAsViewModel() }
                factory<ShouldViewModel>(
                    definition = ShouldViewModelFactory
                ).also { it.markAsViewModel() }
                factory<WeatherViewModel>(
                    definition = WeatherViewModelFactory
                ).also { it.markAsViewModel() }
                factory<CityListViewModel>(
                    definition = CityListViewModelFactory
                ).also { it.markAsViewModel() }
                factory<Day40ViewModel>(
                    definition = Day40ViewModelFactory
                ).also { it.markAsViewModel() }
                factory<CityViewModel>(
                    definition = CityViewModelFactory
                ).also { it.markAsViewModel() }
                factory<AlmanacViewModel>(
                    definition = AlmanacViewModelFactory
                ).also { it.markAsViewModel() }
                // Unlike most definitions in this file, this one also resolves MainApi, so
                // networkModule must be loaded in the same container or resolving
                // CalenderViewModel throws.
                factory<CalenderViewModel>(
                    definition = CalendarViewModelDef
                ).also { it.markAsViewModel() }
                factory<MineViewModel>(
                    definition = MineViewModelDef
                ).also { it.markAsViewModel() }
                factory<SplashViewModel>(
                    definition = SplashViewModelDef
                ).also { it.markAsViewModel() }
                factory<MainViewModel>(
                    definition = MainViewModelDef
                ).also { it.markAsViewModel() }
                // A Bundle passed when resolving MemberViewModel becomes its arguments; without one
                // it gets an empty Bundle.
                factory<MemberViewModel>(
                    definition = MemberViewModelDef
                ).also { it.markAsViewModel() }
                factory<CompassViewModel>(
                    definition = CompassViewModelDef
                ).also { it.markAsViewModel() }
                factory<ExplainViewModel>(
                    definition = ExplainViewModelDef
                ).also { it.markAsViewModel() }


                // Built on first request from the container's Context and then shared by every
                // later request.
                single<Database>(
                    definition = DatabaseDef
                )
            }
        }
    }

    /** 声明网络接口单例 */
    object NetworkModule : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            module.run {
                // One RetrofitServiceProvider is created per container, and its mainApi is reused
                // by every request.
                single<MainApi>(
                    definition = MainApiProvider
                )
            }
        }
    }


}
