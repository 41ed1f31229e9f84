/*
 * Empty marker event with no fields, so its type alone carries the signal.
 */
package com.ralmelor.sjstudy.modules.ppx.event

class GetMyLocation {

}
