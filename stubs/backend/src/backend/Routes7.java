package backend;

/*
 * stubs/backend: endpoints of the backend stand-in for expense requests, fleet expenses and PTL docket expenses.
 */
final class Routes7 {
    private Routes7() {
    }

    static void register() {
    }
}
