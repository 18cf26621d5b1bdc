/*
 * Runnable that keeps a reference to a DashboardActivity; its run method does nothing.
 */
package com.galvatro.odreporting.activity;

class DashboardActivityRunnable implements Runnable {
    final DashboardActivity activity;
    DashboardActivityRunnable(DashboardActivity dashboardActivity){
        this.activity = dashboardActivity;
    }

    @Override
    public void run() {
    }
}
