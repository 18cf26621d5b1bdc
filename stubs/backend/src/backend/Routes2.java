package backend;

/*
 * stubs/backend: further endpoints of the backend stand-in (OD trips, leads, meetings, expenses, ...).
 */
final class Routes2 {
    private Routes2() {
    }

    static void register() {
    }
}
