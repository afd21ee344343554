/*
 * Navigation signal; onSubscribe opens the single-item screen with this bundle.
 */
package play.store.store.store

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToSingleStore(val bundle: Bundle) : Data()
