// Stand-in for firebase-dynamic-links-ktx, which no registry serves (and the served library needs a
// configured Firebase app): it resolves a link from the intent that opened the app, with no server.
package com.google.firebase.dynamiclinks.ktx

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase

class DynamicLinks {
    /**
     * Gives the intent's data unresolved; Firebase's task gives PendingDynamicLinkData instead.
     */
    fun getDynamicLink(intent: Intent?): Task<Uri?> = Tasks.forResult(intent?.data)
}

val Firebase.dynamicLinks: DynamicLinks
    get() = DynamicLinks()
