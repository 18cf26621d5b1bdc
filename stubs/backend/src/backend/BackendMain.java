package backend;

/*
 * stubs/backend: runs the backend stand-in on its own (the start command): starts BackendServer and keeps
 * running until the process is stopped.
 */
public final class BackendMain {

    private BackendMain() {
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer.standalone = true;
        BackendServer.start();
        System.out.println("stubs/backend serving on 127.0.0.1:80 (http), :443 (https), :5055 (tracker) from "
                + BackendServer.backendDir());
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        Thread.currentThread().join();
    }
}
