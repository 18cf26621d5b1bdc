/*
 * Declares a single no-argument callback that implementers run when invoked.
 */
package com.galvatro.odreporting.taskManagement.interface_

interface FunctionInterface {
    fun passMethod()
}
