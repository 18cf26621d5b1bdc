/*
 * Callback with one method for confirming and one for cancelling.
 */
package com.galvatro.odreporting.interfaces;

public interface AddCancelListener {
    void ok();
    void cancel();
}
