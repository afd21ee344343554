package com.renvifen.validators

import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import io.reactivex.rxjava3.core.Observable

/**
 * Each method emits ValidateResult values for user edits of the given text fields.
 */
interface ValidatorInteractor {

    /**
     *
     * Proverava da li su poslata polja prazna ili ne
     *
     * Type: TYPE_SINGLE,
     * TYPE_GROUP,
     * TYPE_SINGLE_AND_GROUP
     *
     *  */
    fun nonEmptyValidator(
        type: Int,
        vararg observers: InitialValueObservable<TextViewTextChangeEvent>
    ): Observable<ValidateResult>

    /**
     * Proverava da li je uneta vrednost u zadatim minimum i maksimumom u zarez broju
     * */

    fun minMaxValue(
        min: Double?,
        max: Double?,
        vararg observers: InitialValueObservable<TextViewTextChangeEvent>
    ): Observable<ValidateResult>


    /**
     * Proverava da li je uneta dužina stringa manja od najduze
     * dužine
     * */

    fun lengthValidator(
            vararg observers: InitialValueObservable<TextViewTextChangeEvent>,
            length: Int
    ): Observable<ValidateResult>

}
