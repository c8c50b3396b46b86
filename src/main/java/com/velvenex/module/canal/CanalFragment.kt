/*
 * Shows one channel received as a navigation argument. It logs a Firebase select_content event for
 * the channel, renders its HTML description with an expand/collapse toggle when the description is
 * long, and loads its slider image. When the channel has subchannels, it also adds a grid of
 * section cards, and tapping a card navigates to the section screen. setUpView runs from
 * onViewCreated, after onCreateView has set the binding that onDestroyView clears.
 */
package com.velvenex.module.canal

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvenex.R
import com.velvenex.databinding.FragmentCanalBinding
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.module.canal.recyclerview.adapter.SeccionAdapter
import com.velvenex.tvstyling.views.GridCardView

class CanalFragment : Fragment() {

    private var _binding: FragmentCanalBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * navArgs parses the fragment's arguments on first access and throws if the fragment was
     * created without arguments.
     */
    private val args: CanalFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentCanalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    // The view goes with the binding; the fragment may live on in the back stack without it.
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setUpView() {
        val canal = args.canal

        val firebaseAnalytics = FirebaseAnalytics.getInstance(binding.root.context)
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, canal.idCanal)
            putString(FirebaseAnalytics.Param.ITEM_NAME, canal.nombreCanal)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "canal")
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)

        // Clears the grid container first, so the section grid added at the end is its only child.
        binding.gridLinealLayout.removeAllViews()

        canal.descripcionCanal?.let {
            // The threshold counts raw characters, HTML tags included. Under 200, the toggle is
            // hidden and the text wraps. Otherwise the text starts at 5% of the screen height, for
            // example 100 px on a 2000 px screen, and minHeight gets the same value so the text
            // never shrinks below it.
            if (it.length < 200) {
                binding.masConstraintLayout.visibility = View.GONE
                val layoutParams = binding.descripcionCanalTextView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.descripcionCanalTextView.layoutParams = layoutParams
            } else {
                binding.masConstraintLayout.visibility = View.VISIBLE
                val layoutParams = binding.descripcionCanalTextView.layoutParams
                layoutParams.height =
                        (ConstantsHelper.getHeightScreen(binding.root.context) * 5) / 100
                binding.descripcionCanalTextView.minHeight =
                        (ConstantsHelper.getHeightScreen(binding.root.context) * 5) / 100
                // Each tap switches between wrapped height and 10% of the screen height. The text
                // starts at 5%, not WRAP_CONTENT, so the first tap expands it to wrap and shows
                // R.string.menos with the arrow turned 180 degrees. The next tap collapses it to
                // 10%, for example 200 px on a 2000 px screen, and shows R.string.mas.
                binding.masConstraintLayout.setOnClickListener {
                    val layoutParams = binding.descripcionCanalTextView.layoutParams
                    if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        layoutParams.height =
                                (ConstantsHelper.getHeightScreen(binding.root.context) * 10) / 100
                        binding.masTextView.text = resources.getString(R.string.mas)
                        binding.masImageView.rotation = 0f
                    } else {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.masTextView.text = resources.getString(R.string.menos)
                        binding.masImageView.rotation = 180f
                    }
                    binding.descripcionCanalTextView.layoutParams = layoutParams
                }
            }
        }
        // The text is set whatever its length, empty for no description. The two-argument
        // Html.fromHtml needs API level 24.
        binding.descripcionCanalTextView.text =
                Html.fromHtml(canal.descripcionCanal ?: "", Html.FROM_HTML_MODE_LEGACY)

        // Imagen canal
        Glide.with(binding.root.context)
                .load(canal.urlSliderCanal)
                .centerCrop()
                .into(binding.canalImageView)
        // The image height comes from the full screen width passed through
        // ConstantsHelper.getHeightCanal.
        val layoutParams = binding.canalImageView.layoutParams
        layoutParams.height =
                ConstantsHelper.getHeightCanal(ConstantsHelper.getWidhtScreen(binding.root.context))

        // RecycleView subcanal
        if (canal.subcanales.isNotEmpty()) {
            val gridCardView = GridCardView(binding.root.context, null)
            gridCardView.setTitulo(getString(R.string.secciones))
            // Each section card gets half the screen width and the height getHeightCanal gives for
            // that half width. The adapter receives a copy of canal.subcanales from toMutableList,
            // so changes the adapter makes do not touch the channel.
            val adapter = SeccionAdapter(binding.root.context,
                    canal.subcanales.toMutableList(),
                    ConstantsHelper.getHeightCanal(ConstantsHelper.getWidhtScreen(binding.root.context) / 2),
                    (ConstantsHelper.getWidhtScreen(binding.root.context) / 2),
                    { seccion ->
                        val extras = FragmentNavigatorExtras()
                        // A tap navigates to the section screen with the tapped seccion as its
                        // argument and no shared-element extras.
                        val action = CanalFragmentDirections.canalToSeccion(seccion)
                        findNavController().navigate(action, extras)
                    })
            gridCardView.setAdapter(adapter)
            gridCardView.setStyle(GridCardView.Style.CLEAR)
            gridCardView.isShowTitle(true)
            binding.gridLinealLayout.addView(gridCardView)
        }
    }

}
