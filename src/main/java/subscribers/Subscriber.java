package subscribers;

/**
 * A tagged receiver of the results that BroadcastTask and CachedTask send.
 */
public class Subscriber {

    public interface Callback {
        void onUpdate(String result, long time);

        void onChange(String result, long time);
    }

    private final String tag;
    private final Callback callback;

    public Subscriber(String tag, Callback callback) {
        this.tag = tag;
        this.callback = callback;
    }

    public String getTag() {
        return tag;
    }

    public Callback getCallback() {
        return callback;
    }
}
