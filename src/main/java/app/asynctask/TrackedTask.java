package app.asynctask;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * A task that carries a JSON value with its time, and the tags of the subscribers it is meant for.
 */
public abstract class TrackedTask extends CallbackTask {
    protected final HashSet<String> tags;
    protected final JSONObject json;
    protected final long time;

    public TrackedTask(JsonSource source, HashSet<String> tags, JSONObject json, long time) {
        super(source);
        this.tags = tags;
        this.json = json;
        this.time = time;
    }
}
