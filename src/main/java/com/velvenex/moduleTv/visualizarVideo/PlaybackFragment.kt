/*
 * The view is a PlayerView bound to PlayerHelper's player in onCreateView. onViewCreated observes
 * datosVideoLiveData and requests datosVideo for the intent's Video id. On success the URL loads
 * into that same player, and onDestroyView releases the player as the view goes.
 */
package com.velvenex.moduleTv.visualizarVideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.exoplayer2.ui.PlayerView
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.DatosVideosResponse
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ExoPlayer.PlayerHelper

/**
 * Plays the Video of the host intent: datosVideo gives its stream URL, which the shared
 * PlayerHelper player loads; the player is released with the view.
 */
class PlaybackFragment : Fragment() {

    private val viewModel: PlaybackViewModel by lazy {
        ViewModelProvider(this).get(PlaybackViewModel::class.java)
    }

    /**
     * Only SUCCESS with a non-null urlVideo loads anything. LOADING and ERROR leave the player as
     * it is.
     */
    private val datosVideoObserver = Observer<Resource<DatosVideosResponse>> { resource ->
        if (resource.status == Resource.Status.SUCCESS)
            resource.data?.urlVideo?.let { url -> PlayerHelper.getInstance(requireContext()).loadUrl(url, requireContext(), null) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlayerView(inflater.context).apply { player = PlayerHelper.getInstance(context).getPlayer() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed. A Video with a null idVideo makes no request, so nothing plays.
        viewModel.datosVideoLiveData.observe(viewLifecycleOwner, datosVideoObserver)
        (requireActivity().intent.getSerializableExtra(PlaybackActivity().VIDEO) as Video).idVideo?.let { viewModel.datosVideo(it) }
    }

    override fun onDestroyView() {
        PlayerHelper.getInstance(requireContext()).release()
        super.onDestroyView()
    }
}
