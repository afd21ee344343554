package com.fennotix.eav_android

/**
 * Base class for custom view holders
 */
open class BaseEavHolder(
    var item: EAV
) {

}
