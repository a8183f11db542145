package com.welsalia.common.module.mine.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import feedback.submitFeedback

/** 意见反馈: the text written ([content]) and the earlier one ([historyContent]); submit sends it (FeedbackSubmitCoroutine). */
class FeedbackViewModel(val app: Application, val api: AhzyApi) : AhzyViewModel(app) {
    val content = MutableLiveData<String>()
    val historyContent = MutableLiveData<String?>()
    /** The outcome of the last submit: true sent, false failed. */
    val submitted = MutableLiveData<Boolean?>()

    fun submit() {
        execute { submitFeedback() }
            .onSuccess {
                historyContent.value = content.value
                submitted.value = true
            }
            .onError { submitted.value = false }
    }
}
