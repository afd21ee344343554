/*
 * Turns a list of AdapterItem rows into Epoxy models, picking one model kind per item from its
 * type string and sending clicks to SingleCourseListener. Epoxy calls buildModels after setData,
 * and the models are rebuilt from the whole list each time. Each click callback passes the adapter
 * position rather than the item, so the listener has to find its data by that position.
 */
package de.fennotix.courses.single_courses.controller

import com.airbnb.epoxy.TypedEpoxyController

import de.fennotix.courses.view_models.additionalInfo
import de.fennotix.courses.view_models.application
import de.fennotix.courses.view_models.assessmentItem
import de.fennotix.courses.view_models.coursesOrderItem
import de.fennotix.courses.view_models.largeTitle
import de.fennotix.courses.view_models.storeCourseItem

class SingleCourseController(val listener: SingleCourseListener) :
    TypedEpoxyController<List<AdapterItem>>() {


    /**
     * A null list adds no models, and an empty list leaves the screen with no rows.
     */
    override fun buildModels(data: List<AdapterItem>?) {
        // The when has no else branch, so an item whose type matches none of these constants adds
        // no row.
        data?.forEach { item ->
            when (item.type) {
                TYPE_APPLICATION -> {
                    application {
                        // The id joins the item id and its type, so id 5 gives
                        // "5TYPE_APPLICATION". Ids must stay unique within one build, so two
                        // application items with the same id would clash.
                        id(item.id.toString() + item.type)
                        status(item.status)
                        buttonLabel(item.buttonLabel)
                        seats(item.seats)
                        period(item.period)
                        mode(item.mode)
                        info(item.info)
                        visibleSurvey(item.visibleSurvey)
                        visibleButton(item.visibleButton)
                        // The position counts every row above this one. If a label is row 0 and
                        // this is row 1, the listener receives 1.
                        onSurveyClick { model, parentView, clickedView, position ->
                            this@SingleCourseController.listener.onSurveyClick(position)
                        }
                        onButtonClick { model, parentView, clickedView, position ->
                            this@SingleCourseController.listener.onButtonClick(position)
                        }
                    }
                }
                TYPE_ASSESSMENT -> {
                    assessmentItem {
                        id(item.id.toString() + item.type)
                        title(item.title)
                        subtitle(item.subtitle)
                    }
                }
                TYPE_ORDER_ITEM -> {
                    coursesOrderItem {
                        // Order ids put the type first and add the name, so order items that share
                        // an id but have different names still get different ids.
                        id(item.type + item.id + item.name)
                        name(item.name)
                        itemName(item.itemName)
                        customerName(item.customerName)
                        price(item.price)
                        status(item.status)
                        color(item.color)
                        time(item.time)
                        memberName(item.memberName)
                        workspaceName(item.workspaceName)
                        showHeader(item.showHeader)
                        backgroundId(item.backgroundId)
                        onItemClick { model, parentView, clickedView, position ->
                            this@SingleCourseController.listener.onOrderClick(position)
                        }
                    }
                }
                TYPE_LABEL -> {
                    largeTitle {
                        // The title is added to the id so that labels with the same id but
                        // different titles stay separate.
                        id(item.id.toString() + item.type + item.title)
                        title(item.title)
                    }
                }
                TYPE_STORE_ITEM -> {
                    storeCourseItem {
                        id(item.id.toString() + item.type)
                        productUrl(item.productUrl)
                        cartRes(item.cartRes)
                        backgroundSrc(item.backgroundSrc)
                        assignedToYou(item.assignedToYou)
                        itemType(item.itemType)
                        title(item.title)
                        price(item.price)
                        merchant(item.merchant)
                        onAddDeleteClick { model, parentView, clickedView, position ->
                            this@SingleCourseController.listener.onAddDeleteClick(position)
                        }
                    }
                }
                TYPE_INFO -> {
                    additionalInfo {
                        id(item.id.toString() + item.type)
                        // item.type picks which row kind is built, while typeString is the text
                        // shown inside the info row.
                        type(item.typeString)
                        organisation(item.organisation)
                        status(item.status)
                        duration(item.duration)
                        managers(item.managers)
                        notes(item.note)
                        // The date field reuses item.period, the same value the application row
                        // shows as its period.
                        date(item.period)
                        location(item.location)
                        onClick { model, parentView, clickedView, position ->
                            this@SingleCourseController.listener.onReadMoreClick(position)
                        }
                    }
                }
            }
        }
    }
}
