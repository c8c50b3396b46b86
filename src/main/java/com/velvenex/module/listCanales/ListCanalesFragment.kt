/*
 * Builds the channel list screen from the shared RestConstants.datosIniciales data. It puts a
 * single titled GridCardView into gridLinealLayout. Each cell is half the screen wide. Tapping a
 * channel navigates to the channel screen and passes that Canal as the argument. If the shared
 * data is absent, the screen goes back straight away.
 */
package com.velvenex.module.listCanales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.velvenex.R
import com.velvenex.databinding.FragmentListCanalesBinding
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.module.listCanales.recyclerview.adapter.ListCanalesAdapter
import com.velvenex.tvstyling.views.GridCardView

class ListCanalesFragment : Fragment() {

    private var _binding: FragmentListCanalesBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentListCanalesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun setUpView() {
        binding.apply {
            // Clears earlier children so that recreating the view does not stack a second grid.
            gridLinealLayout.removeAllViews()


            // datosIniciales is read from static state and not fetched here. Null means that no
            // data is loaded, so the screen backs out instead.
            val datosIniciales = RestConstants.datosIniciales
            if (datosIniciales != null) {

                // An empty channel list leaves the layout empty without navigating back.
                if (!datosIniciales.canales.isEmpty()) {
                    val gridCardView = GridCardView(binding.root.context, null)
                    gridCardView.setTitulo(getString(R.string.canales))

                    // Cell width is half the screen width in pixels, for example 1080 gives 540,
                    // and getHeightCanal derives the height from that width. The adapter gets a
                    // mutable copy of the channel list.
                    gridCardView.setAdapter(
                        ListCanalesAdapter(
                            context = binding.root.context,
                            listcanales = datosIniciales.canales.toMutableList(),
                            height = ConstantsHelper.getHeightCanal(
                                ConstantsHelper.getWidhtScreen(binding.root.context) / 2
                            ),
                            width = ConstantsHelper.getWidhtScreen(binding.root.context) / 2,
                            canalSelected = {
                                val extras = FragmentNavigatorExtras()

                                val action =
                                    ListCanalesFragmentDirections.listaCanalesToCanales(
                                        canal = it
                                    )
                                findNavController().navigate(action, extras)
                            }
                        )
                    )
                    gridCardView.setStyle(GridCardView.Style.CLEAR)
                    gridCardView.isShowTitle(true)
                    gridLinealLayout.addView(gridCardView)
                }
            } else {
                activity?.onBackPressed();
            }

        }
    }

}
