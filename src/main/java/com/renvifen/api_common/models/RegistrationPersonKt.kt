/*
 * Converts a RegistrationPerson into a RegistrationItem by positional arguments, passing null
 * where the person has no matching value; @file:JvmName fixes the Java class name as
 * RegistrationPersonKt.
 */
@file:JvmName("RegistrationPersonKt")

package com.renvifen.api_common.models

fun RegistrationPerson.toRegistrationItem(): RegistrationItem {
    // A null id becomes -1L. The status fields go into a RegStatus, with statusLabel filling three
    // of its slots, and every argument's position must track the RegistrationItem constructor.
    return RegistrationItem(
        id?.toLong() ?: -1L,
        organizationLabel,
        typeLabel,
        dateFromLd,
        null,
        null,
        dateToLd,
        disciplineLabel,
        null,
        inStatusSinceUTC,
        null,
        null,
        null,
        null,
        level,
        null,
        null,
        null,
        null,
        null,
        organizationFifaId,
        organization,
        organizationLogoPath,
        null,
        null,
        parentOrganizationName,
        typeParentLabel,
        null,
        null,
        null,
        person,
        null,
        null,
        RegStatus(
            null,
            statusColor,
            statusLabel,
            status,
            statusLabel,
            statusLabel
        )
    )
}
