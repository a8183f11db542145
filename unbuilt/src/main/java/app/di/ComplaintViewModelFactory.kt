package app.di

import android.app.Application
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.net.AhzyApi

/**
 * Same two scope.c calls as FeedbackViewModelFactory; params are never read here.
 */
object ComplaintViewModelFactory : (rd.c_2, od.a_2) -> Any {
    override fun invoke(scope: rd.c_2, params: od.a_2): Any {
        return AhzyVipServiceComplaintViewModel(
            scope.c(null, Application::class, null),
            scope.c(null, AhzyApi::class, null))
    }
}
