/*
 * Tests LiveDataBus against a hand-made LifecycleOwner held in the RESUMED state, so observers are
 * active as soon as they register and deliveries can be checked right after a post. Channels are
 * looked up by key. Each test builds its key with System.nanoTime, so no event posted under a key
 * elsewhere can reach it.
 */
package dhf.lib.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.ixnevo.earbuds.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The delivery rules the pages rely on: a page observing a key (e.g. "HeartRateData") gets only
 * events sent after it registered, a sticky observer also the last one; events sent from the
 * Bluetooth thread arrive one by one in order.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDataBusTest {
    private LifecycleRegistry lifecycle;
    private LifecycleOwner page;

    @Before
    public void resumedPage() {
        // The owner reads the field only when asked, so it can be created before the registry that
        // needs it as its provider.
        page = new LifecycleOwner() {
            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        lifecycle = new LifecycleRegistry(page);
        // RESUMED makes observers active on registration; in an earlier state LiveData would hold
        // deliveries back.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Test
    public void plainObserversGetOnlyLaterEventsStickyOnesAlsoTheLastAndRemovedOnesNothing() {
        String key = "bus-rule-" + System.nanoTime();
        // This is posted before any observer exists, so only the sticky observer should receive
        // it.
        LiveDataBus.get(key).post("before");

        List<Object> plain = new ArrayList<>();
        List<Object> sticky = new ArrayList<>();
        List<Object> removed = new ArrayList<>();
        Observer<Object> plainObserver = plain::add;
        Observer<Object> removedObserver = removed::add;
        LiveDataBus.get(key).observe(page, plainObserver);
        LiveDataBus.get(key, Object.class).observeSticky(page, sticky::add);
        LiveDataBus.get(key).observe(page, removedObserver);
        assertEquals(Collections.emptyList(), plain);
        assertEquals(Collections.singletonList("before"), sticky);

        LiveDataBus.get(key).removeObserver(removedObserver);
        // the typed and untyped channels of one key are the same channel
        LiveDataBus.get(key, String.class).post("after");
        assertEquals(Collections.singletonList("after"), plain);
        assertEquals(Arrays.asList("before", "after"), sticky);
        assertEquals(Collections.emptyList(), removed);

        // another key is another channel
        LiveDataBus.get(key + "-other").post("elsewhere");
        assertEquals(Collections.singletonList("after"), plain);
    }

    @Test
    public void eventsFromAnotherThreadArriveInOrderWithoutBeingMerged() throws InterruptedException {
        String key = "bus-thread-" + System.nanoTime();
        List<Integer> got = new ArrayList<>();
        LiveDataBus.get(key, Integer.class).observe(page, got::add);
        Thread bt = new Thread(() -> {
            for (int i = 1; i <= 5; i++) {
                LiveDataBus.get(key, Integer.class).post(i);
            }
        });
        bt.start();
        bt.join();
        // The list is checked only after waitFor, since delivery to the observer may still be
        // pending when the posting thread ends.
        assertTrue(AppTestSupport.waitFor(() -> got.size() == 5, 3000));
        // Getting all five values in order shows that each post arrives separately; plain LiveData
        // postValue would keep only the latest of several posts made before delivery.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), got);
    }
}
