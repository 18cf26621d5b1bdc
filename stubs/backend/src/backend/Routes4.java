package backend;

/*
 * stubs/backend: endpoints of the backend stand-in for FTL trips, bidding, reports, orders and PTL.
 */
final class Routes4 {
    private Routes4() {
    }

    static void register() {
    }
}
