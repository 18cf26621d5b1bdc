/*
 * Dialog-style callback: OK delivers a docket number string, cancel delivers nothing.
 */
package com.galvatro.odreporting.interfaces;

public interface OnDocketSelectionListener {
    void onOkClicked(String docketNo);
    void onCancelClicked();
}
