/*
 * Reads one FAQ entry from the host activity's intent extra and shows its question above its
 * answer. The entry's category becomes the activity title.
 */
package com.welsalia.common.module.mine.vip.service.qa

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import faq.AhzyVipServiceQa

/** One question of the membership FAQ (extra "ahzy_vip_service_qa") and its answer. */
class AhzyVipServiceQaFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val intent = requireActivity().intent
        // API 33 and above use the typed getParcelableExtra, and older versions use the deprecated
        // untyped one. A missing extra leaves qa null, which gives the 常见问题 title and empty texts.
        val qa = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("ahzy_vip_service_qa", AhzyVipServiceQa::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra("ahzy_vip_service_qa")
        requireActivity().title = qa?.category ?: "常见问题"
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = qa?.q; textSize = 16f })
            addView(TextView(context).apply { text = qa?.a })
        }
    }
}
