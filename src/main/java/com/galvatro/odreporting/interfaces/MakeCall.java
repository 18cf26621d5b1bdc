/*
 * Single-method callback interface that takes no arguments and returns nothing.
 */
package com.galvatro.odreporting.interfaces;

public interface MakeCall {
    void makeCall();
}
