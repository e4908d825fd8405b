package com.renleto.smartlightpro.util

/**
 * A name the light can take: not blank, and only letters (any script, sent as UTF-8), digits,
 * spaces, '-' and '_'. The byte length is checked by the caller.
 */
fun String.isValid(): Boolean =
    isNotBlank() && all { it.isLetterOrDigit() || it == ' ' || it == '-' || it == '_' }
