/*
 * Shows an empty-state screen whose text comes from the shared HomeOrderApi unavailable info, and
 * keeps its content below the title bar. The fragment adds itself as a container listener in
 * onViewCreated and removes itself in onDestroyView. Info updates are observed with the view
 * lifecycle owner, so they stop when the view is destroyed.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeOrderApi
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.UnavailableInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding

class SFCUnavailableFragment : Fragment(), IHomeContainerListener {

    /**
     * Inflated once per fragment instance, on first access from onCreateView, and reused if the
     * view is created again.
     */
    private val binding by lazy {
        HhSfcFragmentUnavailableBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(): Fragment {
            return SFCUnavailableFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerListener()
        observeInfo()
    }

    override fun onDestroyView() {
        HomeOrderApi.getInstance().removeListener(this)
        super.onDestroyView()
    }

    private fun registerListener() {
        HomeOrderApi.getInstance().addListener(this)
    }

    private fun observeInfo() {
        HomeOrderApi.getInstance().unavailableLiveData.observe(viewLifecycleOwner) { info ->
            showInfo(info)
        }
    }

    private fun showInfo(info: UnavailableInfo?) {
        binding.content.emptyIcon.setImageResource(R.drawable.hh_sfc_icon_empty)
        // A null info or detail sets null text, so the label shows nothing.
        binding.content.emptyText.text = info?.detail?.text
        // The extra section is hidden on every update, whatever the info holds.
        binding.content.extra.visibility = View.GONE
    }

    // Shifts the container below the title bar; params that are not margin params end up as null.
    override fun onTitleBarHeightChanged(height: Int) {
        // A height of 120 sets topMargin to 120.
        binding.container.layoutParams = (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.apply {
                this.topMargin = height
            }
    }
}
