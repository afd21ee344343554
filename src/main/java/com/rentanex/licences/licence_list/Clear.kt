/*
 * Stateless singleton Data value, so every use shares one instance.
 */
package com.rentanex.licences.licence_list

import com.renvifen.papercut.view_model.Data

object Clear : Data()
