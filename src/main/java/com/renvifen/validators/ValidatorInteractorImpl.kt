/*
 * Turns the text-change streams of fields into streams of ValidateResult for three checks:
 * non-empty, numeric range and maximum length. Each public method builds per-field streams, or one
 * combined stream, collects them in a list and merges them, so results from all fields arrive
 * interleaved and are told apart by viewId and type. Per-field streams skip the value present at
 * subscription and emit only after an edit.
 */
package com.renvifen.validators

import android.content.res.Resources
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import io.reactivex.rxjava3.core.Observable

class ValidatorInteractorImpl(val resources: Resources) : ValidatorInteractor {

    /**
     * A type other than the three constants leaves the list empty, and merging an empty list gives
     * a stream that completes without emitting.
     */
    override fun nonEmptyValidator(
        type: Int,
        vararg observers: InitialValueObservable<TextViewTextChangeEvent>
    ): Observable<ValidateResult> {
        val mergedObservableList = mutableListOf<Observable<ValidateResult>>()
        when (type) {
            TYPE_SINGLE -> {
                observers.forEach { textValueObservable ->
                    mergedObservableList.add(nonEmptySingleValidator(type, textValueObservable))
                }
            }
            TYPE_GROUP -> {
                mergedObservableList.add(nonEmptyGlobalValidator(type, observers.toMutableList()))
            }
            TYPE_SINGLE_AND_GROUP -> {
                // Results are tagged TYPE_SINGLE and TYPE_GROUP rather than the passed type, so a
                // subscriber can tell field results from the group result.
                observers.forEach { textValueObservable ->
                    mergedObservableList.add(
                        nonEmptySingleValidator(
                            TYPE_SINGLE,
                            textValueObservable
                        )
                    )
                }
                mergedObservableList.add(nonEmptyGlobalValidator(TYPE_GROUP, observers.toMutableList()))
            }
        }
        return Observable.merge(mergedObservableList)
    }


    /**
     * An empty field gives an error carrying the resource id R.string.isEmpty (an Int, not
     * resolved text); otherwise a clean result. Both carry the text and view id.
     */
    private fun nonEmptySingleValidator(
        type: Int,
        observer: InitialValueObservable<TextViewTextChangeEvent>
    ): Observable<ValidateResult> {
        return observer.skipInitialValue()
            .map { value ->
                if (value.text.isEmpty()) {
                    return@map ValidateResult(
                        type = type,
                        value = value.text.toString(),
                        viewId = value.view.id,
                        hasError = true,
                        errorMessage = R.string.isEmpty
                    )
                } else {
                    return@map ValidateResult(
                        type = type,
                        value = value.text.toString(),
                        viewId = value.view.id,
                        hasError = false
                    )
                }
            }
    }

    /**
     * combineLatest does not skip initial values, so this emits once every field has its current
     * value, before any edit, then again on each edit. Only type and hasError are set; value and
     * viewId keep their defaults.
     */
    private fun nonEmptyGlobalValidator(
        type: Int,
        observers: List<InitialValueObservable<TextViewTextChangeEvent>>
    ): Observable<ValidateResult> {
        return Observable.combineLatest(observers) { array ->
            var validResult = true
            // Stops at the first empty field: for texts "a", "", "b" the loop ends at the second
            // with validResult false, giving hasError true.
            for (i in array) {
                validResult = (i as TextViewTextChangeEvent).text.isNotEmpty()
                if (!validResult) break
            }
            ValidateResult(type = type, hasError = !validResult)
        }
    }

    private fun minMaxSingleValdiator(
        type: Int,
        minValue: Double?, maxValue: Double?,
        observer: InitialValueObservable<TextViewTextChangeEvent>
    ): Observable<ValidateResult> {
        return observer
            .skipInitialValue().map { value ->
                try {
                    val amount = value.text.toString().toDouble()
                    // the maximum check takes precedence when both limits are violated
                    return@map when {
                        // A null limit makes let return null, which is not true, so that check is
                        // skipped. With min 1.0 and max 10.0, "15" fails max, "0.5" fails min and
                        // "5" passes; the limit appears as Double text such as "10.0".
                        maxValue?.let { amount > maxValue } == true -> ValidateResult(
                            type = type,
                            value = value.text.toString(),
                            viewId = value.view.id,
                            hasError = true,
                            errorMessage = resources.getString(R.string.max_value_error, maxValue.toString())
                        )
                        minValue?.let { amount < minValue } == true -> ValidateResult(
                            type = type,
                            value = value.text.toString(),
                            viewId = value.view.id,
                            hasError = true,
                            errorMessage = resources.getString(R.string.min_value_error, minValue.toString())
                        )
                        else -> ValidateResult(
                            type = type,
                            value = value.text.toString(),
                            viewId = value.view.id,
                            hasError = false
                        )
                    }
                } catch (e: Exception) {
                    // Empty text counts as valid; only non-empty unparsable text such as "abc"
                    // gets an error, carrying the non_numeric_error resource id unresolved.
                    return@map if(value.text.isNotEmpty()) {
                        ValidateResult(
                                type = type,
                                value = value.text.toString(),
                                viewId = value.view.id,
                                hasError = true,
                                errorMessage = R.string.non_numeric_error
                        )
                    } else {
                        ValidateResult(
                                type = type,
                                value = value.text.toString(),
                                viewId = value.view.id,
                                hasError = false
                        )
                    }

                }
            }
    }

    override fun minMaxValue(
        min: Double?,
        max: Double?,
        vararg observers: InitialValueObservable<TextViewTextChangeEvent>
    ): Observable<ValidateResult> {
        val mergedObservableList = mutableListOf<Observable<ValidateResult>>()
        // Every field gets the same limits and is tagged TYPE_SINGLE.
        observers.forEach { textValueObservable ->
            mergedObservableList.add(minMaxSingleValdiator(TYPE_SINGLE, min, max, textValueObservable))
        }
        return Observable.merge(mergedObservableList)
    }

    override fun lengthValidator(vararg observers: InitialValueObservable<TextViewTextChangeEvent>, length: Int): Observable<ValidateResult> {
        val mergedObservableList = mutableListOf<Observable<ValidateResult>>()
        observers.forEach {
            // The message is resolved for every result, valid ones included. The check is strictly
            // greater: with length 5, "hello" passes and "hello!" fails.
            mergedObservableList.add(it.skipInitialValue().flatMap { value ->
                val validResult = ValidateResult(
                        type = TYPE_SINGLE,
                        value = value.text.toString(),
                        viewId = value.view.id,
                        hasError = value.text.toString().length > length,
                        errorMessage = resources.getString(R.string.max_string_length, length)
                )
                Observable.just(validResult)
            })
        }
        return Observable.merge(mergedObservableList)
    }
}
