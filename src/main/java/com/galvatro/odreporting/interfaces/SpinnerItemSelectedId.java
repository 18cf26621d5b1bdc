/*
 * Callback passing which spinner changed, plus the chosen item's id and name.
 */
package com.galvatro.odreporting.interfaces;

public interface SpinnerItemSelectedId {
    void onSelected( int spinnerId,String id,String name);
}
