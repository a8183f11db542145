package com.welsalia.common.module.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import navigation.FragmentNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Shows a web page (agreements, audit materials) in the app; the activity title is the page title. */
class WebPageFragment : Fragment() {

    private val webViewModel by viewModel<WebPageViewModel>()

    var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).also {
            it.settings.javaScriptEnabled = true
            it.webViewClient = WebViewClient()
            webView = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webViewModel.url.value = arguments?.getString(URL)
        webViewModel.title.value = arguments?.getString(TITLE)
        webViewModel.title.value?.let { requireActivity().title = it }
        webViewModel.url.value?.let { webView?.loadUrl(it) }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val URL = "url"
        const val TITLE = "title"

        /** Opens [url] from a page, titled [title]. */
        fun open(fragment: Fragment, url: String?, title: String?) =
            FragmentNavigator(fragment).putArgs(URL, url).putArgs(TITLE, title).start(WebPageFragment::class.java)

        /** Opens [url] from any context (a new task when it is not an activity). */
        fun start(context: Context, url: String?) =
            FragmentNavigator(context).putArgs(URL, url).start(WebPageFragment::class.java)
    }
}
