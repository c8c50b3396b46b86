/*
 * Shows one web page full screen: onViewCreated reads the "menuUrl" string argument and loads it
 * into the fragment's WebView. The binding exists only from onCreateView until onDestroy.
 */
package com.velvenex.module.fullwebview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velvenex.databinding.FragmentFullWebViewBinding

class FullWebViewFragment : Fragment() {

    private var _binding: FragmentFullWebViewBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFullWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView(arguments?.getString("menuUrl"))
    }

    private fun initWebView(url: String?) {
        // With no "menuUrl" argument the WebView stays blank.
        if (url != null) {
            binding.fullWebView.loadUrl(url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
