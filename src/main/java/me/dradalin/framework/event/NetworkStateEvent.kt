/*
 * Event object carrying a network state as an integer type code.
 */
package me.dradalin.framework.event

class NetworkStateEvent(val type: Int)
