/*
 * Fetches the member product's price info. The app's channel name, read from the dialog's context,
 * selects an id from the fragment's channelIconMap. That id goes as a Long to the AhzyApi that
 * Koin provides.
 */
package app.member.dialog

import org.koin.java.KoinJavaComponent
import app.pay.AhzyLib
import com.welsalia.common.data.bean.GoodInfo
import kotlinx.coroutines.CoroutineScope
import com.welsalia.common.net.AhzyApi
import com.rainy.dialog.CommonBindDialog
import com.norbetro.wnlcx.databinding.DialogMemberBinding
import com.norbetro.wnlcx.module.mine.member.MemberFragment

class LoadMemberPriceJob(
    private val fragment: MemberFragment,
    private val dialog: CommonBindDialog<DialogMemberBinding>
) : suspend (CoroutineScope) -> GoodInfo {
    override suspend fun invoke(scope: CoroutineScope): GoodInfo {
            // Throws when the channel has no entry in channelIconMap.
            return KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getGoodInfo(
                fragment.channelIconMap[AhzyLib.getChannelName(dialog.requireContext())]!!.toLong()
            )
    }
}
