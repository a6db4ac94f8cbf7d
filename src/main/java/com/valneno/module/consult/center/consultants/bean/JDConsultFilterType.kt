/*
 * Declares five filter kinds as enum constants with fixed ordinal order.
 */
package com.valneno.module.consult.center.consultants.bean

enum class JDConsultFilterType {
    CITY,
    PLAGUE,
    PRICE,
    MORE,
    SOFT
}
