// Stand-in for the ezy initiator library (not served): the process an initializer runs in.
package ezy.arch.initiator.annotation

enum class InitProcess {
    /** The process whose name equals the package name. */
    MAIN
}
