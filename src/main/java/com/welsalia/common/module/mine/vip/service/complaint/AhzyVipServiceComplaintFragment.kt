/*
 * Builds the membership complaint form in code and feeds it to the complaint view model.
 * onCreateView copies the type_one, type_two and description arguments into the view model and
 * sets mBackAction to finish the activity. It then lays out the type row, a five-star score, the
 * text box and 提交. Tapping the type row opens a popup built from selectedType and typeNames, and
 * onViewCreated rewrites the row whenever selectedType changes. 提交 passes the current rating and
 * text to submit.
 */
package com.welsalia.common.module.mine.vip.service.complaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.complaint.ComplaintPopupInitializer
import org.koin.androidx.viewmodel.ext.android.viewModel
import popup.popupDialog

/** 会员服务投诉: 投诉类型 (a popup of types), a score, the complaint text and 提交. */
class AhzyVipServiceComplaintFragment : Fragment() {

    private val complaintViewModel by viewModel<AhzyVipServiceComplaintViewModel>()

    var typeView: TextView? = null
    var contentView: EditText? = null
    var scoreView: RatingBar? = null

    fun getViewModel() = complaintViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        requireActivity().title = "会员服务投诉"
        // The arguments are copied in before any submit can run; a missing argument becomes null.
        complaintViewModel.typeOne.value = arguments?.getString("type_one")
        complaintViewModel.typeTwo.value = arguments?.getString("type_two")
        complaintViewModel.description.value = arguments?.getString("description")
        // The lambda captures this fragment and is replaced each time the view is created.
        complaintViewModel.mBackAction = { requireActivity().finish() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            typeView = TextView(context).apply {
                setOnClickListener {
                    popupDialog(ComplaintPopupInitializer(complaintViewModel.selectedType, this@AhzyVipServiceComplaintFragment, complaintViewModel.typeNames)).show(it)
                }
            }.also { addView(it) }
            // Starts at the full score, so a user who never touches it submits 5.0.
            scoreView = RatingBar(context).apply { numStars = 5; rating = 5f }.also { addView(it) }
            contentView = EditText(context).apply { hint = "请描述您遇到的问题"; minLines = 4 }.also { addView(it) }
            addView(Button(context).apply {
                text = "提交"
                // The !! holds because both views are assigned above, before any click can happen.
                setOnClickListener { complaintViewModel.submit(scoreView!!.rating, contentView!!.text.toString()) }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up the name by the selected key, e.g. 2 gives 投诉类型：服务态度; a key outside 0..3 prints
        // null.
        complaintViewModel.selectedType.observe(viewLifecycleOwner) { typeView?.text = "投诉类型：" + complaintViewModel.typeNames[it] }
    }
}
