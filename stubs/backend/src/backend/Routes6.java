package backend;

/*
 * stubs/backend: endpoints of the backend stand-in for orders and ledger, PTL pickups and adhoc planning.
 */
final class Routes6 {
    private Routes6() {
    }

    static void register() {
    }
}
