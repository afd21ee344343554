/*
 * Turns a URL into a DataList that holds ToCorses first and then an IntentData for ACTION_VIEW on
 * the parsed URL, titled with R.string.choose.
 */
package play.store.checkout

import android.content.Intent
import android.net.Uri
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.IntentData
import play.store.store.R

class OnWebViewPublisherMapper: (String)-> Data {
    override fun invoke(url: String): Data {
        val dataList = DataList()
        dataList.add(ToCorses)
        dataList.add(IntentData(
            Intent.ACTION_VIEW,
            data = Uri.parse(url),
            titleId = R.string.choose
        ))
        return dataList
    }
}
