package app.member.dialog

import app.di.ServiceLocator
import app.pay.SdkHelper
import com.welsalia.common.net.AhzyApi
import com.rainy.dialog.CommonBindDialog
import com.norbetro.wnlcx.databinding.DialogMemberBinding
import com.norbetro.wnlcx.module.mine.member.MemberFragment

class LoadMemberPriceJob(
    private val fragment: MemberFragment,
    private val dialog: CommonBindDialog<DialogMemberBinding>
) : suspend () -> Any {
    override suspend fun invoke(): Any {
            // The !! throws when the current channel name has no channelIconMap entry, so the job
            // fails.
            return ServiceLocator.inject(AhzyApi::class.java).value.getGoodInfo(
                fragment.channelIconMap[SdkHelper.getChannelName(dialog.requireContext())]!!.toLong()
            )
    }
}
