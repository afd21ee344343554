package de.fennotix.matches.number_picker

/**
 * The number entered in NumberPickerBottomSheet, sent on the rx bus paired with the picker type.
 */
data class Number(val number: String)
