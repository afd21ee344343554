/*
 * Requests the saved values for the match's form fields and copies each one into its field object
 * in place. It then re-emits the same FetchedFormData so later steps see the filled fields.
 */
package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.MatchForm
import io.reactivex.rxjava3.core.ObservableSource

/**
 * Fetches form values for the given EAV data and merges them into the data items.
 */
internal class FormValuesFetcher(private val vm: SingleMatchReportVM) :
    (FetchedFormData) -> ObservableSource<FetchedFormData> {
    override fun invoke(triple: FetchedFormData): ObservableSource<FetchedFormData> {
        // vm.data must be non-null here, or the !! throws.
        return vm.getFormValuesObservable(vm.data!!.matchId, vm.data!!.formId, triple.second)
            .map { list ->
                triple.second.forEach { data ->
                    val values = list.firstOrNull { it.eavValue?.formQuestion?.id == data.id }
                    // Values are matched to fields by form question id, and a field with no match
                    // gets empty text and null numbers. A BOOLEAN field stores its boolean as
                    // text, such as "true"; other types store the display value.
                    data.value =
                        if (data.eavAttribute.eavDatatype?.name == "BOOLEAN") values?.eavValue?.valueBoolean?.toString()
                            ?: ""
                        else values?.eavValue?.displayValue ?: ""
                    data.valueInt = values?.eavValue?.valueInteger
                    data.valueDouble = values?.eavValue?.valueDouble
                    // When no stored form exists, a MatchForm is built from the match id, so
                    // matchForm is never null afterwards.
                    data.matchForm = values?.eavValue?.matchForm ?: MatchForm(vm.data!!.matchId)
                    data.reportAttributeOccurrence = data.occurrence
                }
                triple
            }
    }
}
