// Stand-in for the ezy sdk3rd social library (not served): the result of a successful sign-in.
package ezy.sdk3rd.social.sdk

interface OnSucceed<T> {
    fun onSucceed(result: T)
}
