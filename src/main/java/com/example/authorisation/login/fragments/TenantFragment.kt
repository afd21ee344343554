/*
 * Shows one tenant as a page: onCreate reads the TenantFragmentData stored under EXTRA_PAYLOAD in
 * the arguments, and onViewCreated fills the name and image from it. A click on the container
 * publishes the tenant's position as an Int on the injected RxBus. The arguments must carry that
 * payload before onCreate runs, because onViewCreated and the click listener both read data.
 */
package com.example.authorisation.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.renvifen.app_common.extensions.loadImageUrl
import com.renvifen.papercut.rx_bus.RxBus
import com.example.authorisation.R

import org.koin.core.KoinComponent
import org.koin.core.inject

class TenantFragment : Fragment(), KoinComponent {

    companion object {
        const val EXTRA_PAYLOAD = "EXTRA_PAYLOAD"
    }

    /**
     * Set only in onCreate, so it must not be read before then.
     */
    lateinit var data: TenantFragmentData

    val rxBus: RxBus by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the arguments lack a TenantFragmentData under EXTRA_PAYLOAD.
        data = requireArguments().getParcelable(EXTRA_PAYLOAD)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_tenant, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The published value is the page's position, not its name, so whatever listens on the bus
        // must map it back to an item.
        requireView().findViewById<FrameLayout>(R.id.flContainer).setOnClickListener { rxBus.publishInt(data.position) }

        requireView().findViewById<TextView>(R.id.tvName).text = data.tenantName

        requireView().findViewById<ImageView>(R.id.imageView).loadImageUrl(data.imageUrl, R.drawable.ic_placholder)
    }
}
