package com.galvatro.odreporting.constants;

/**
 * Type constants
 */
public final class Type {

    /**
     * Push notification types
     */
    public final class Push {

        /**
         * Used when order is assigned as pickup point.
         */
        public static final int PICK_UP_ASSIGNED = 1;
        /**
         * Used when order is assigned as delivery point.
         */
        public static final int DELIVERY_ASSIGNED = 2;

        /**
         * These push types are plain text rather than int codes, so a comparison must match case
         * and punctuation exactly.
         */
        public static final String BID_FINALIZED = "Bid Finalized";
        public static final String CONGRATULATIONS = "Congratulations!!";
        public static final String BID_SUBMITTED = "Bid Submitted";
        public static final String BID_REQUIRED = "Bid Required";
        public static final String FTL_PENDING = "FTL Pending";
        public static final String FTL_RELEASED = "FTL Released";

        /**
         * Push is a non-static inner class. It may hold static fields only because each one is a
         * compile-time constant.
         */
        private Push() {

        }
    }

    private Type() {

    }
}
