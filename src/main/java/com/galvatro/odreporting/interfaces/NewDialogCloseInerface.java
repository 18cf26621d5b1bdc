/*
 * Marker interface with no methods, so implementing it adds no behaviour.
 */
package com.galvatro.odreporting.interfaces;

public interface NewDialogCloseInerface {
}
