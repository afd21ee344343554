/*
 * Screen backed by StoreSingleVM: it passes its launch arguments to the view model, forwards back
 * and cart taps to it, and renders two observed streams. viewState fills the title, price and cart
 * texts and makes clCart visible, while adapterData hands its list to an Epoxy controller attached
 * to the recycler view.
 */
package play.store.store_single.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.fragment.PapercutFragment

import play.store.store.R
import play.store.store_single.StoreSingleVM
import play.store.store_single.controller.StoreSingleController

class StoreSingleFragment : PapercutFragment<StoreSingleVM>(StoreSingleVM::class) {
    override val layoutRes: Int = R.layout.fragment_store_single
    var controller: StoreSingleController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is created here rather than in onViewCreated, so it outlives view
        // recreation and is re-attached to each new recycler view.
        controller = StoreSingleController()
        // EXTRA_DATA must be in the arguments, or requireArguments or the !! throws; a missing
        // EXTRA_POSITION reads as -1.
        viewModel.initData(requireArguments().getString("EXTRA_DATA")!!,requireArguments().getInt("EXTRA_POSITION",-1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvCartTitle).setOnClickListener {
            viewModel.onCartButtonClick()
        }
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel._backPress.call()
        }
        controller?.let {
            requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(it)
        }

        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tvTitle).text = it.title
            requireView().findViewById<TextView>(R.id.tvPrice).text = it.price
            requireView().findViewById<TextView>(R.id.tvCartTitle).text = it.cartTitle
            requireView().findViewById<ConstraintLayout>(R.id.clCart).visibility = View.VISIBLE
        })
        viewModel.adapterData.observe(viewLifecycleOwner, Observer {
            controller?.setData(it.list)
        })
    }
}
