/*
 * Holds the string keys used to put and read push-related values in Intent extras; the private
 * constructor prevents instances.
 */
package com.galvatro.odreporting.constants;

/**
 * Constants for Intent Extras
 */
public final class Extra {

    public static final String EXTRA_FROM_PUSH = "extra_from_push";
    public static final String EXTRA_PUSH_TYPE = "extra_push_type";
    public static final String EXTRA_PUSH_ORDER_NUMBER = "extra_push_order_number";

    private Extra() {

    }
}
