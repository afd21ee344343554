/*
 * Shows the cart screen and connects it to CartVM. onCreate builds the CartController from the
 * view model and starts loading data, so both exist before the view does. onViewCreated then
 * attaches the controller to the Epoxy list and sends back and checkout taps to the view model. It
 * also observes two streams: item lists go into the controller, and view state sets the cart
 * panel's visibility and the price text.
 */
package play.store.cart.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.fragment.PapercutFragment

import play.store.cart.CartVM
import play.store.cart.controller.CartController
import play.store.store.R

class CartFragment : PapercutFragment<CartVM>(CartVM::class) {
    override val layoutRes: Int = R.layout.fragment_cart

    /**
     * Nullable because it is only created in onCreate, which runs before onViewCreated reads it.
     */
    private var controller: CartController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = CartController(viewModel)
        viewModel.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)
        // The !! relies on onCreate having already assigned the controller.
        recyclerView.setController(controller!!)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { viewModel._backPress.call() }

        requireView().findViewById<ConstraintLayout>(R.id.clCheckout).setOnClickListener {
            viewModel.onCheckoutClick(0)
        }

        // Observers are bound to the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment survives.
        viewModel.adapterMutableList.observe(viewLifecycleOwner, { state ->
            controller?.setData(state.list)
        })

        viewModel.viewState.observe(viewLifecycleOwner, { state ->
            val llCart = requireView().findViewById<LinearLayout>(R.id.llCart)
            // GONE also removes the panel's space from the layout.
            llCart.visibility = if  (state.isSingleMerchantVisible) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tvPrice).text = state.price
        })
    }
}
