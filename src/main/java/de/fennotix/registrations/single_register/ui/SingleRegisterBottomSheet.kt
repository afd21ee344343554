/*
 * Shows one registration as a bottom sheet whose rows are rebuilt from the view model's
 * adapterData list. Before onCreate runs, the caller has to put the arguments in place and call
 * setListener. onCreate hands the listener to the view model, then posts initData with the title,
 * id, position and data read from the arguments. The observer in onViewCreated inflates one row
 * per list entry, choosing the layout by the entry's type string. Clicks go back to the view model
 * through onActionClick, onAddToCartClick or onDismiss.
 */
package de.fennotix.registrations.single_register.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import de.fennotix.registrations.R
import de.fennotix.registrations.single_register.SingleRegisterVM

class SingleRegisterBottomSheet : PapercutBottomSheet<SingleRegisterVM>(SingleRegisterVM::class) {
    override val layoutRes = R.layout.fragment_single_register


    companion object {
        private const val TAG = "SingleRegisterBottomSheet"
        fun getTAG(): String {
            return TAG
        }
    }

    /**
     * Kept here and copied to the view model only once, in onCreate, so setListener has no effect
     * on the view model once onCreate has run.
     */
    private var listener: SingleRegisterListener? = null

    fun getListener(): SingleRegisterListener? {
        return listener
    }

    fun setListener(listener: SingleRegisterListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // This runs before initData is posted, so the view model already holds the listener when
        // it receives its data.
        viewModel.listener = listener
        // Load the sheet data from the fragment arguments
        Handler().post {
            // The post delays this call until the main looper handles the next message. A missing
            // title gives an empty string, a missing id gives -1 and a missing position gives 0. A
            // missing EXTRA_DATA makes the !! throw, and missing arguments make requireArguments
            // throw.
            viewModel.initData(
                requireArguments()
                    .getString("EXTRA_TITLE", ""),
                requireArguments().getLong("EXTRA_ID", -1),
                requireArguments().getInt("EXTRA_POSITION"),
                requireArguments().getParcelable("EXTRA_DATA")!!
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon does not dismiss the sheet directly. It goes through the view model's
        // onDismiss.
        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener { viewModel.onDismiss() }
        viewModel.headerState.observe(
            viewLifecycleOwner
        ) { }
        viewModel.adapterData.observe(
            viewLifecycleOwner
        ) { data ->
            requireView().findViewById<LinearLayout>(R.id.llContainer).removeAllViews()
            // The container is cleared just before this loop, so every emission replaces the rows
            // instead of adding to them. An entry whose type matches none of the four strings adds
            // no row.
            data.forEachIndexed { index, it ->
                when (it.type) {
                    "TYPE_ACTION_COMPLETE_ORDER" -> {
                        // Passing the container with attachToRoot false gives the row layout
                        // params from the LinearLayout without attaching it. The addView call
                        // below attaches it.
                        val view = LayoutInflater.from(requireContext()).inflate(
                            R.layout.holder_registration_actions,
                            requireView().findViewById(R.id.llContainer),
                            false
                        )
                        val tvOrder = view.findViewById<TextView>(R.id.tvOrder)
                        val ivOrder = view.findViewById<ImageView>(R.id.ivOrder)
                        val rlOrder = view.findViewById<ConstraintLayout>(R.id.rlOrder)

                        tvOrder.text = resources.getString(R.string.complete_order)
                        ivOrder.setImageResource(R.drawable.ic_help_fill)

                        rlOrder.setBackgroundResource(R.drawable.yellow_rounded)

                        rlOrder.setOnClickListener {
                            viewModel.onActionClick("TYPE_ACTION_COMPLETE_ORDER")
                        }
                        requireView().findViewById<LinearLayout>(R.id.llContainer).addView(view)
                    }
                    "TYPE_ACTION_BUTTON" -> {
                        val view = LayoutInflater.from(requireContext()).inflate(
                            R.layout.holder_single_registrations_item,
                            requireView().findViewById(R.id.llContainer),
                            false
                        )
                        view.findViewById<TextView>(R.id.tvTitle).text = it.key
                        view.findViewById<TextView>(R.id.tvValue).text = it.value
                        // The indicator is shown only for entries that have a color. The color
                        // string has to be in a form Color.parseColor accepts, such as "#FF0000",
                        // or the call below throws.
                        view.findViewById<ImageView>(R.id.ivValue).visibility = if(it.color != null) View.VISIBLE else View.GONE
                        if(it.color != null) {
                            view.findViewById<ImageView>(R.id.ivValue)
                                .setColorFilter(Color.parseColor(it.color), PorterDuff.Mode.SRC_ATOP)
                        }
                        requireView().findViewById<LinearLayout>(R.id.llContainer).addView(view)
                    }
                    "TYPE_ACTION_VIEW_ORDER" -> {
                        val view = LayoutInflater.from(requireContext()).inflate(
                            R.layout.holder_registration_actions,
                            requireView().findViewById(R.id.llContainer),
                            false
                        )
                        val tvOrder = view.findViewById<TextView>(R.id.tvOrder)
                        val ivOrder = view.findViewById<ImageView>(R.id.ivOrder)
                        val rlOrder = view.findViewById<ConstraintLayout>(R.id.rlOrder)

                        tvOrder.text = resources.getString(R.string.view_order)
                        // Unlike the complete-order row, this row hides its icon instead of
                        // setting one.
                        ivOrder.visibility = View.GONE

                        rlOrder.setBackgroundResource(R.drawable.rounded_blue_rectangle)

                        rlOrder.setOnClickListener {
                            viewModel.onActionClick("TYPE_ACTION_VIEW_ORDER")
                        }
                        requireView().findViewById<LinearLayout>(R.id.llContainer).addView(view)
                    }
                    "TYPE_ACTION_ADD_TO_CART" -> {
                        val view = LayoutInflater.from(requireContext()).inflate(
                            R.layout.holder_registration_actions,
                            requireView().findViewById(R.id.llContainer),
                            false
                        )
                        val tvOrder = view.findViewById<TextView>(R.id.tvOrder)
                        val ivOrder = view.findViewById<ImageView>(R.id.ivOrder)
                        val rlOrder = view.findViewById<ConstraintLayout>(R.id.rlOrder)

                        // isDelete chooses between two states, remove-item text with the
                        // cart-remove icon and red background, or add-to-cart text with the
                        // cart-add icon and blue background.
                        tvOrder.text = if(it.isDelete)resources.getString(R.string.remove_item) else resources.getString(R.string.add_to_cart)
                        ivOrder.setImageResource(if(it.isDelete)R.drawable.ic_cart_remove else R.drawable.ic_cart_add)

                        rlOrder.setBackgroundResource(if(it.isDelete)R.drawable.rounded_red_rectangle else R.drawable.rounded_blue_rectangle)
                        requireView().findViewById<LinearLayout>(R.id.llContainer).addView(view)
                        rlOrder.setOnClickListener {
                            // Only this row reports its list index, so for an entry at position 2
                            // the view model gets onAddToCartClick(2). The other action rows
                            // report just their type string.
                            viewModel.onAddToCartClick(index)
                        }
                    }
                }
            }
        }
    }
}
