package com.vellavel.fresh;

import java.security.Permission;

/**
 * Test support: runs a step in which the app may end its process (System.exit), stops it there instead of
 * ending the test JVM, and tells whether it tried.
 */
public final class ProcessExit {

    /** A step of a test that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    private static final class Exited extends SecurityException {
    }

    private ProcessExit() {
    }

    @SuppressWarnings("removal")
    public static synchronized boolean exits(Step step) throws Exception {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exited();
            }
        });
        try {
            step.run();
            return false;
        } catch (RuntimeException e) {
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof Exited) return true;
            }
            throw e;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
