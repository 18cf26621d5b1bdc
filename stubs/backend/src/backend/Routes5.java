package backend;

/*
 * stubs/backend: endpoints of the backend stand-in for reports, orders and ledger, PTL and adhoc planning.
 */
final class Routes5 {
    private Routes5() {
    }

    static void register() {
    }
}
