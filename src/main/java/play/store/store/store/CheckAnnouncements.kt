/*
 * Field-less signal; StoreVM then asks announcementMessages for its current status.
 */
package play.store.store.store

import com.renvifen.papercut.view_model.Data

object CheckAnnouncements : Data()
