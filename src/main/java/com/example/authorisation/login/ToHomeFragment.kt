/*
 * Navigation result holding the bundle passed to the home screen after login.
 */
package com.example.authorisation.login

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToHomeFragment(val bundle: Bundle) : Data()
