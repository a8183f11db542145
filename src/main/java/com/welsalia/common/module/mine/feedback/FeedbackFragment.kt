/*
 * Builds the feedback form in code. Every edit of the text box is copied into the view model's
 * content, and 提交 calls submit. onViewCreated watches submitted: true shows a thank-you toast and
 * finishes the host activity, false shows a failure toast, and null means nothing has been
 * submitted yet, so it does nothing.
 */
package com.welsalia.common.module.mine.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.welsalia.base.ktx.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 意见反馈: a text box and 提交. */
class FeedbackFragment : Fragment() {

    private val feedbackViewModel by viewModel<FeedbackViewModel>()

    var contentView: EditText? = null
    var submitButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        requireActivity().title = "意见反馈"
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            contentView = EditText(context).apply {
                hint = "请输入您的意见或建议"
                minLines = 5
                // Keeps content in step with the box on every keystroke, so submit always sees the
                // latest text.
                doAfterTextChanged { feedbackViewModel.content.value = it?.toString() }
            }.also { addView(it) }
            submitButton = Button(context).apply { text = "提交"; setOnClickListener { feedbackViewModel.submit() } }.also { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is tied to viewLifecycleOwner, so a rebuilt view gets a fresh observer. That
        // observer is handed the last value at once, so a stored true toasts and finishes again.
        feedbackViewModel.submitted.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    toast("提交成功，感谢您的反馈")
                    requireActivity().finish()
                }
                false -> toast("提交失败，请稍后再试")
                null -> Unit
            }
        }
    }
}
