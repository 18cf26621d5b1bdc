/*
 * Callback with one argument-free method, for a caller to signal its implementer.
 */
package com.galvatro.odreporting.interfaces;

public interface NotifyList {
    void notifyList();
}
