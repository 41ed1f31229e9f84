// Stand-in for the ezy router library (not served): what its generated route loaders implement.
package ezy.arch.router.loader

interface Loader {
    fun load()
}
