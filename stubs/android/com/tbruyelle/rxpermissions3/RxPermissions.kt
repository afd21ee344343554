// Stand-in for RxPermissions 3 (served only outside the registries here): it asks Android for the
// permissions through a headless fragment of the caller's activity and reports Android's answer.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class RxPermissions(private val fragment: Fragment) {

    fun request(vararg permissions: String): Observable<Boolean> {
        val context = fragment.requireContext()
        // With no permissions this gives true, where RxPermissions throws
        // IllegalArgumentException; once one is missing, all are asked for again, where
        // RxPermissions asks only for those not yet granted.
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(true)
        }
        val manager = fragment.childFragmentManager
        val asker = manager.findFragmentByTag(TAG) as? PermissionsFragment
            ?: PermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        return asker.ask(permissions)
    }

    class PermissionsFragment : Fragment() {
        private val answers = PublishSubject.create<Boolean>()

        fun ask(permissions: Array<out String>): Observable<Boolean> =
            answers.take(1).doOnSubscribe { requestPermissions(permissions, REQUEST_CODE) }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode == REQUEST_CODE) {
                answers.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            }
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
