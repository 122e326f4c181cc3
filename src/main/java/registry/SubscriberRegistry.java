/*
 * Keeps one process-wide list of subscribers, created by the first register call; until then
 * getInstance returns null, so callers must check for it.
 */
package registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import subscribers.Subscriber;

/**
 * The subscribers that tasks send to. The registry exists from the first registration on.
 */
public final class SubscriberRegistry {
    private static SubscriberRegistry instance;
    /**
     * Copy-on-write, so a task iterating the list while another thread registers sees a fixed
     * snapshot; getSubscribers hands out this live list itself.
     */
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static synchronized SubscriberRegistry getInstance() {
        return instance;
    }

    public static synchronized void register(Subscriber subscriber) {
        if (instance == null) {
            instance = new SubscriberRegistry();
        }
        instance.subscribers.add(subscriber);
    }

    public List<Subscriber> getSubscribers() {
        return subscribers;
    }
}
