/*
 * Single-method logging sink; NoOpLogger is a shared instance whose log ignores every message.
 */
package app.collections;

public interface Logger {
    void log(String msg);

    public final static class NoOpLogger implements Logger {
        public static final NoOpLogger INSTANCE = new NoOpLogger();

        @Override
        public final void log(String msg) {}
    }
}
