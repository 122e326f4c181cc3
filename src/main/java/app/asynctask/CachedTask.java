/*
 * Persists a JSON object only when it differs from what the source already holds, then announces
 * the change. runTask compares and stores off the main thread; onPostExecute hands the string or
 * null to notifyListener, which calls onChange on subscribers whose tag is in tags only for a
 * non-empty result, then always runs the inherited notification.
 */
package app.asynctask;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

import registry.SubscriberRegistry;
import subscribers.Subscriber;
import util.JsonUtils;

public class CachedTask extends TrackedTask {

    private void broadcastResult(String result) {
        SubscriberRegistry registry = SubscriberRegistry.getInstance();
        if (null == registry) {
            return;
        }
        for (Subscriber receiver : registry.getSubscribers()) {
            if (tags.contains(receiver.getTag())) {
                receiver.getCallback().onChange(result, time);
            }
        }
    }

    public CachedTask(JsonSource source, HashSet<String> tags, JSONObject json, long time) {
        super(source, tags, json, time);
    }

    @Override
    protected void notifyListener(String result) {
        // A null result from runTask means nothing changed, so subscribers hear nothing, but the
        // inherited notifyListener below still runs.
        if (!TextUtils.isEmpty(result)) {
            broadcastResult(result);
        }
        super.notifyListener(result);
    }

    protected String runTask(Object... params) {
        // Nothing to store or broadcast when the stored JSON is unchanged
        if (JsonUtils.isEqual(json, source.load())) {
            return null;
        } else {
            source.store(json);
            return json.toString();
        }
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
