/*
 * Header view that inflates the header layout into itself, binds its child views and wires tap
 * handlers during construction. After construction, setupMutableLiveData ties it to a lifecycle
 * owner and fills the title, subtitle, photo, cart visibility and three badges from injected
 * LiveData sources. A tap on the header opens a menu bottom sheet through childFragmentManager.
 * Taps on the cart, message and pending icons navigate inside the bottom-nav host.
 * isPendingVisible decides whether pending counts reach the screen.
 */
package com.fennotix.common.app_header

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import com.fennotix.common.menu_bottom_sheet.ui.MenuBottomSheet
import com.renvifen.app_common.AppCache
import com.renvifen.app_common.R
import com.renvifen.app_common.di.AnnouncmentMessages
import com.renvifen.app_common.di.CartItems
import com.renvifen.app_common.extensions.loadCircleImage
import org.koin.core.KoinComponent
import org.koin.core.inject

const val EXTRA_USER_ID = "EXTRA_USER_ID"
const val EXTRA_MERCHANT_CODE = "EXTRA_MERCHANT_CODE"
const val EXTRA_CUSTOMER_KEY = "EXTRA_CUSTOMER_KEY"
const val TYPE_PENDINGS = 2

class AppHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) :
    FrameLayout(context, attrs, defStyleAttr), KoinComponent {
    /**
     * These are assigned by bindView inside init, so they are set once construction finishes.
     */
    lateinit var llContainer: LinearLayout
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var ivPhoto: ImageView
    lateinit var clCart: ConstraintLayout
    lateinit var tvCartBadge: TextView
    lateinit var clMessages: ConstraintLayout
    lateinit var tvMessageBadge: TextView
    lateinit var clPendingMatches: ConstraintLayout
    lateinit var tvPendingMatches: TextView
    lateinit var ivMessage: ImageView
    lateinit var ivCart: ImageView

    /**
     * When false, pendingCount updates are dropped and the pending badge and its container keep
     * their current state.
     */
    var isPendingVisible: Boolean = false

    /**
     * Holds the result of inflate with this as root, which is this FrameLayout itself, so a
     * listener on it covers the whole header.
     */
    var view: View

    private val appHeaderManager: AppHeaderManager by inject()
    private val cartItems: CartItems by inject()
    private val announcementMessages: AnnouncmentMessages by inject()
    private val appCache: AppCache by inject()

    /**
     * Must be assigned before the header is tapped, because showMenu reads it and an unset
     * lateinit throws.
     */
    lateinit var childFragmentManager: FragmentManager

    init {
        view = inflate(context, R.layout.layout_header, this)
        // bindView must run before setClickListeners, since the listeners use the lateinit child
        // views.
        bindView()
        setClickListeners()
    }

    private fun setClickListeners() {
        // Child views with their own listeners consume their taps, so only taps elsewhere open the
        // menu.
        view.setOnClickListener { showMenu() }
        ivMessage.setOnClickListener { onBadgeClick(it.id) }
        ivCart.setOnClickListener { onBadgeClick(it.id) }
        clPendingMatches.setOnClickListener { onBadgeClick(it.id) }

    }

    private fun showMenu() {
        MenuBottomSheet().show(childFragmentManager, "MenuBottomSheet")
    }

    private fun bindView() {
        llContainer = view.findViewById(R.id.llContainer)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvSubtitle = view.findViewById(R.id.tvSubtitle)
        ivPhoto = view.findViewById(R.id.ivPhoto)
        clCart = view.findViewById(R.id.clCart)
        tvCartBadge = view.findViewById(R.id.tvCartBadge)
        clMessages = view.findViewById(R.id.clMessages)
        tvMessageBadge = view.findViewById(R.id.tvMessageBadge)
        clPendingMatches = view.findViewById(R.id.clPendingMatches)
        tvPendingMatches = view.findViewById(R.id.tvPendingMatches)
        ivMessage = view.findViewById(R.id.ivMessage)
        ivCart = view.findViewById(R.id.ivCart)

    }


    /**
     * Each call adds new observers, so calling it twice for one owner duplicates updates. LiveData
     * stops delivering once the owner is destroyed.
     */
    fun setupMutableLiveData(owner: LifecycleOwner) {


        appHeaderManager.getLiveData().observe(owner) {
            tvTitle.text = it.userName
            tvSubtitle.text = it.subtitle
            ivPhoto.loadCircleImage(it.imageUrl, R.drawable.ic_player_holder)
            clCart.isVisible = it.isCartVisible

        }

        cartItems.liveData.observe(owner) {
            tvCartBadge.printBadge(it)
        }

        announcementMessages.liveData.observe(owner) {
            tvMessageBadge.printBadge(it)
        }


        appCache.pendingCount.observe(owner) {

            if (isPendingVisible) {
                // Passing clPendingMatches shows or hides the whole pending block together with
                // the badge: 5 shows "5", and 0 hides both.
                tvPendingMatches.printBadge(it, clPendingMatches)
            }
        }

    }

    // Negative quantities leave the badge unchanged.
    private fun TextView.printBadge(qty: Int, viewForHiding: View? = null) {

        // For example, qty 3 sets the text "3" and shows the badge, while 0 clears the text and
        // removes the badge from layout.
        if (qty > 0) {
            text = qty.toString()
            visibility = View.VISIBLE
            viewForHiding?.isVisible = true
        } else if (qty == 0) {
            text = ""
            visibility = View.GONE
            viewForHiding?.isVisible = false
        }

    }



    private fun onBadgeClick(id: Int) {
        // The id comes from the tapped view, so only the three views wired in setClickListeners
        // reach a branch.
        when(id){
            R.id.ivCart -> {
                val data = Bundle()
                // context must be an Activity that contains nav_host_bottom_nav_fragment,
                // otherwise the cast or the lookup throws.
                Navigation.findNavController(context as Activity, R.id.nav_host_bottom_nav_fragment)
                    .navigate(R.id.my_cart, data)
            }
            R.id.clPendingMatches ->{
                val data = Bundle()
                // The value 2 matches TYPE_PENDINGS.
                data.putInt("EXTRA_DATA", 2)
                Navigation.findNavController(context as Activity, R.id.nav_host_bottom_nav_fragment)
                    .navigate(R.id.matches_fragment, data)
            }
            R.id.ivMessage -> {
                Navigation.findNavController(context as Activity, R.id.nav_host_bottom_nav_fragment)
                    .navigate(R.id.my_mailbox_container_fragment)
            }

        }



    }


}
