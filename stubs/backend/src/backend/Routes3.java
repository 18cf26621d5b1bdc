package backend;

/*
 * stubs/backend: endpoints of the backend stand-in for meetings, reminders, daily reports and expenses.
 */
final class Routes3 {
    private Routes3() {
    }

    static void register() {
    }
}
