/*
 * Base for background tasks that work against a JsonSource and report completion to one optional
 * TaskListener. onPostExecute casts the background result to String and calls notifyListener,
 * which passes the task itself to onTaskFinished when a listener is set; executeOn runs the task
 * on a caller-supplied executor.
 */
package app.asynctask;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class CallbackTask extends AsyncTask {

    public interface TaskListener {
        void onTaskFinished(CallbackTask task);
    }

    public interface JsonSource {
        JSONObject load();
        void store(JSONObject json);
    }

    protected final JsonSource source;
    private TaskListener listener;

    public CallbackTask(CallbackTask.JsonSource source) {
        this.source = source;
    }

    protected void notifyListener(String result) {
        if (null != listener) {
            listener.onTaskFinished(this);
        }
    }

    public void executeOn(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }

    public void setListener(TaskListener l) {
        listener = l;
    }

    @Override
    protected void onPostExecute(Object o) {
        notifyListener((String) o);
    }
}
