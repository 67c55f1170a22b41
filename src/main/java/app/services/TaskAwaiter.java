package app.services;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Blocks a background thread until a Play services task completes.
 */
public abstract class TaskAwaiter {

    /**
     * Returns the task's result, or throws when the task fails or does not complete in time. Must
     * not be called on the main thread.
     */
    public static Object await(Task<?> task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return Tasks.await(task, timeout, unit);
    }
}
