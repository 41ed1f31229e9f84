package me.dradalin.framework.data

/**
 * 余额明细
 */
class Log
