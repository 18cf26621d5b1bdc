/*
 * Callback that is told, as a boolean, whether the network is enabled.
 */
package com.galvatro.odreporting.interfaces;

public interface OnNetworkBroadcastListener {
    void onNetworkBroadcast(boolean isEnable);
}
