/*
 * Clears the source by storing null in the background and finishes with a null result.
 */
package app.asynctask;

public class SimpleTask extends CallbackTask {

    public SimpleTask(JsonSource source) {
        super(source);
    }

    protected String runTask(Object... params) {
        source.store(null);
        return null;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return runTask(objects);
    }
}
