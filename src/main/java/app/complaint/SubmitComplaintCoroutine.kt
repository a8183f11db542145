/*
 * Builds a complaint from the view model's two type values, its description and the selected
 * type's name, plus the given score and content. It then submits it through the repository and
 * returns the response.
 */
package app.complaint

import com.welsalia.common.data.bean.AhzyVipServiceComplaint
import com.welsalia.common.data.bean.VipServiceComplaintResp
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import java.util.UUID

suspend fun submitComplaintCoroutine(model: AhzyVipServiceComplaintViewModel, score: Float, content: String): VipServiceComplaintResp {
    // A UUID string has 32 hex digits once the hyphens are removed, and this keeps the first 18.
    val id = UUID.randomUUID().toString().replace("-", "").substring(0, 18)
    val complaint = AhzyVipServiceComplaint(
        id,
        model.typeOne.value.toString(),
        model.typeTwo.value.toString(),
        model.description.value ?: "",
        model.typeNames[model.selectedType.value] ?: "",
        score,
        content
    )

    return model.repository.submitComplaint(complaint)
}
