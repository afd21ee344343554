/*
 * Base activity that loads the common shared preferences and tracks whether any activity is in the
 * foreground. While started, it listens on the shared bus for forced-logout events and shows a
 * dialog whose callback clears the stored tokens and navigates to the subclass's sign-in action.
 * Subscriptions added through addDisposable last until onDestroy. The bus subscription is made in
 * onStart and disposed in onStop, so each start gets a fresh container.
 */
package com.renvifen.app_common.base

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import com.renvifen.app_common.R
import com.renvifen.app_common.bus.CommonBus
import com.renvifen.app_common.dialogs.ForceLogoutDialog
import com.renvifen.app_common.dialogs.ForceLogoutListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity(), ForceLogoutListener {
    companion object {
        /**
         * Shared by all instances: it is set true in onStart and false in onStop.
         */
        var isInForeground = false
        /**
         * This class only reads this flag, as a gate before showing the logout dialog.
         */
        var isBottomNavigationLoaded = false
    }
    
    lateinit var sharedPrefs: SharedPreferences
    abstract var singInActionId: Int
    
    val commonBus by inject<CommonBus>()
    
    
    private var longLiveDisposable = CompositeDisposable()
    var disposableObserver = CompositeDisposable()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefs = getSharedPreferences(SHARED_PREF_COMMON, Context.MODE_PRIVATE)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        longLiveDisposable.dispose()
    }
    
    override fun onStart() {
        super.onStart()
        isInForeground = true
        subscribe()
    }
    
    override fun onStop() {
        super.onStop()
        isInForeground = false
        disposableObserver.dispose()
    }
    
    fun addDisposable(disposable: Disposable) {
        if (longLiveDisposable.isDisposed) {
            longLiveDisposable = CompositeDisposable()
        }
        longLiveDisposable.add(disposable)
    }
    
    fun subscribe() {
        // A disposed CompositeDisposable disposes whatever is added to it at once, so a new one is
        // created first.
        if (disposableObserver.isDisposed) {
            disposableObserver = CompositeDisposable()
        }
        disposableObserver.add(commonBus.forceLogout.subscribe {
            // The emitted Boolean is ignored, and no second dialog is shown while one is already
            // up.
            if (isBottomNavigationLoaded && !ForceLogoutDialog.isShown) {
                ForceLogoutDialog
                        .newInstance()
                        .apply { listener = this@BaseActivity }
                        .show(supportFragmentManager, "ForceLogoutDialog")
            }
        })
    }
    
    override fun logout() {
        saveString(EXTRA_BEARER_TOKEN, "")
        saveString(EXTRA_REFRESH_TOKEN, "")
        
        // Pops the current destination before navigating to singInActionId.
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack()
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(singInActionId)
    }
    
    fun getString(key: String, initValue: String) = sharedPrefs.getString(key, initValue)
    
    fun saveString(key: String, value: String) = sharedPrefs.edit().putString(key, value).apply()
}
