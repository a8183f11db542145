/*
 * After a successful submission, shows a short confirmation toast on the view model's context and
 * then runs its back action.
 */
package app.complaint

import android.widget.Toast
import com.welsalia.common.data.bean.VipServiceComplaintResp
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.submitSuccessCoroutine(viewModel: AhzyVipServiceComplaintViewModel, resp: VipServiceComplaintResp) {
    Toast.makeText(viewModel.context, "提交成功，将为您尽快处理", Toast.LENGTH_SHORT).show()
    viewModel.mBackAction.invoke()
}
