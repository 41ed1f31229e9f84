/*
 * Event holding a location as three strings: province, city and district.
 */
package com.ralmelor.sjstudy.modules.ppx.event

class MyLocation(
    val province: String,
    val city: String,
    val district: String
)
