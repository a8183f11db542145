package com.welsalia.common.module.mine.vip.service.complaint

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.complaint.submitComplaintCoroutine
import app.complaint.submitSuccessCoroutine
import com.welsalia.common.data.bean.AhzyVipServiceComplaint
import com.welsalia.common.data.bean.VipServiceComplaintResp
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

/**
 * 会员服务投诉: what the complaint is about (typeOne/typeTwo/description, from the page's arguments),
 * the chosen type ([selectedType] among [typeNames]); submit sends it (SubmitComplaintCoroutine).
 */
class AhzyVipServiceComplaintViewModel(app: Application, val api: AhzyApi) : AhzyViewModel(app) {
    val context: Context = app
    val typeOne = MutableLiveData<String?>()
    val typeTwo = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val typeNames: Map<Int, String> = linkedMapOf(0 to "扣费问题", 1 to "功能问题", 2 to "服务态度", 3 to "其他")
    val selectedType = MutableLiveData(0)
    /** What leaves the page once the complaint is in. */
    var mBackAction: () -> Unit = {}

    /** Where complaints go. */
    val repository = ComplaintRepository(api)

    class ComplaintRepository(private val api: AhzyApi) {
        suspend fun submitComplaint(complaint: AhzyVipServiceComplaint): VipServiceComplaintResp = api.submitComplaint(complaint)
    }

    fun submit(score: Float, content: String) {
        execute { submitComplaintCoroutine(this@AhzyVipServiceComplaintViewModel, score, content) }
            .onSuccess { submitSuccessCoroutine(this@AhzyVipServiceComplaintViewModel, it) }
    }
}
