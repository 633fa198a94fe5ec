package com.raltalio.lytong;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.net.Socket;

/**
 * Starts the backend stand-in in its own JVM for the whole test run (surefire's listener), and
 * waits until it listens.
 */
public class BackendListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "backend.BackendStub").inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("backend stub did not start");
    }
}
