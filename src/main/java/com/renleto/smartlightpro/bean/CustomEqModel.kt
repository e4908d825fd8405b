/*
 * Named preset holding eight integer seek values, with data-class value equality.
 */
package com.renleto.smartlightpro.bean

data class CustomEqModel(
    val name: String,
    val seek1: Int,
    val seek2: Int,
    val seek3: Int,
    val seek4: Int,
    val seek5: Int,
    val seek6: Int,
    val seek7: Int,
    val seek8: Int
)
