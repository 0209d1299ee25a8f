/*
 * Runs a value-returning Task and hands back its result; implementations decide how.
 */
package task;

public interface TaskRunner {
    <T> T execute(TaskRunner.Task<T> task);

    public interface Task<T> {
        T call();
    }
}
