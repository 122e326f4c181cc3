/*
 * Runs BroadcastTask, CachedTask and SimpleTask against an in-memory JsonSource and records in
 * calls, in order, every subscriber callback and the task's own listener. Tests run in name order
 * so that a_ comes first, before any register call has created the registry. Each expected list
 * ends with "listener", which shows that the listener fires after the subscribers have been sent
 * to.
 */
package app.asynctask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import registry.SubscriberRegistry;
import subscribers.Subscriber;

/** The first test runs before any subscriber is registered, to see the tasks without a registry. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TasksTest {
    /**
     * One worker thread, so tasks run one at a time in the order they are started.
     */
    private final ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
    private final List<String> calls = new ArrayList<>();
    private final HashSet<String> tags = new HashSet<>(Arrays.asList("a", "b"));
    private JSONObject stored;
    private final CallbackTask.JsonSource source = new CallbackTask.JsonSource() {
        @Override
        public JSONObject load() {
            return stored;
        }

        @Override
        public void store(JSONObject json) {
            stored = json;
        }
    };

    /**
     * Polls until the task is FINISHED while idling the main looper; AsyncTask completes and calls
     * back on the main thread, so without the idle the loop would never end.
     */
    private void run(CallbackTask task) throws InterruptedException {
        task.setListener(t -> calls.add("listener"));
        task.executeOn(executor);
        while (task.getStatus() != AsyncTask.Status.FINISHED) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void subscribe(String... subscriberTags) {
        for (String tag : subscriberTags) {
            SubscriberRegistry.register(new Subscriber(tag, new Subscriber.Callback() {
                @Override
                public void onUpdate(String result, long time) {
                    calls.add(tag + " onUpdate " + result + " " + time);
                }

                @Override
                public void onChange(String result, long time) {
                    calls.add(tag + " onChange " + result + " " + time);
                }
            }));
        }
    }

    @Test
    public void a_broadcastTaskSendsToTaggedSubscribers() throws Exception {
        JSONObject json = new JSONObject("{\"x\":1}");
        run(new BroadcastTask(source, tags, json, 7));
        assertEquals(Arrays.asList("listener"), calls);

        calls.clear();
        subscribe("a", "b", "c");
        // Tags are {a, b}, so c gets nothing while a and b are called in registration order with
        // the json's text and time 7.
        run(new BroadcastTask(source, tags, json, 7));
        assertEquals(Arrays.asList("a onUpdate {\"x\":1} 7", "b onUpdate {\"x\":1} 7", "listener"), calls);
    }

    @Test
    public void b_cachedTaskSendsOnlyChanges() throws Exception {
        subscribe("a", "c");
        JSONObject first = new JSONObject("{\"x\":1,\"y\":[1,{\"z\":2,\"w\":null}]}");
        // Nothing is stored yet, so the first value counts as a change: it is stored as the same
        // object and only a, of a and c, is told.
        run(new CachedTask(source, tags, first, 8));
        assertSame(first, stored);
        assertEquals(Arrays.asList("a onChange " + first + " 8", "listener"), calls);

        calls.clear();
        // The same tree with its keys reordered is equal, so neither the store nor any subscriber
        // is touched.
        run(new CachedTask(source, tags, new JSONObject("{\"y\":[1,{\"w\":null,\"z\":2}],\"x\":1}"), 9));
        assertSame(first, stored);
        assertEquals(Arrays.asList("listener"), calls);

        run(new CachedTask(source, tags, new JSONObject("{\"x\":1,\"y\":[1,{\"z\":3,\"w\":null}]}"), 10));
        // The listener from the previous run, plus a's onChange for z changed to 3 and another
        // listener, make 3.
        assertEquals(3, calls.size());
    }

    @Test
    public void c_simpleTaskStoresNull() throws Exception {
        stored = new JSONObject();
        // SimpleTask replaces the empty stored object with null and sends to no subscriber.
        run(new SimpleTask(source));
        assertNull(stored);
        assertEquals(Arrays.asList("listener"), calls);
    }
}
