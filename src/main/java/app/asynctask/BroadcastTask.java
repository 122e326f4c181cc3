/*
 * Delivers a task's JSON to tagged subscribers. doInBackground returns json.toString(), and
 * onPostExecute hands that to notifyListener, which calls onUpdate on every registered subscriber
 * whose tag is in tags, then runs the inherited notification.
 */
package app.asynctask;

import java.util.HashSet;

import org.json.JSONObject;

import registry.SubscriberRegistry;
import subscribers.Subscriber;

public class BroadcastTask extends TrackedTask {

    /**
     * Delivery is skipped entirely when the registry has no instance; each matching subscriber
     * gets the same result together with the task's time.
     */
    private void broadcastResult(String result) {
        SubscriberRegistry registry = SubscriberRegistry.getInstance();
        if (null == registry) {
            return;
        }

        for (Subscriber receiver : registry.getSubscribers()) {
            if (tags.contains(receiver.getTag())) {
                receiver.getCallback().onUpdate(result, time);
            }
        }
    }

    public BroadcastTask(JsonSource source, HashSet<String> tags, JSONObject json, long time) {
        super(source, tags, json, time);
    }

    @Override
    protected void notifyListener(String result) {
        broadcastResult(result);
        super.notifyListener(result);
    }

    protected String runTask(Object... params) {
        return json.toString();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return runTask(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        notifyListener((String) o);
    }
}
