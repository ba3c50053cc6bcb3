package defaultpackage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/** The library-level helpers of defaultpackage that keep and order things on their own. */
@RunWith(RobolectricTestRunner.class)
public class LibraryStructuresTest {

    @Test
    public void jsonParamsBuilderDropsEmptyNamesAndNullsAndKeepsTheLastValue() throws Exception {
        String json = JsonParamsBuilder.create().put("a", 1).put("", 2).put("b", null).put("a", "x").toJson();
        JSONObject o = new JSONObject(json);
        assertEquals(1, o.length());
        assertEquals("x", o.getString("a"));
    }

    @Test
    public void excludeSetFilterLetsThroughOnlyWhatIsNotExcluded() {
        ExcludeSetFilter filter = new ExcludeSetFilter(new HashSet<>(Arrays.asList("a", "b")), new HashMap<String, HashSet<String>>());
        assertFalse(filter.isAllowed("a"));
        assertTrue(filter.isAllowed("c"));
        assertFalse(filter.isAllowedIn(new HashSet<>(Collections.singleton("c")), "c"));
    }

    @Test
    public void callbackRegistryFollowsKeyOrderAndMatchesSupertypes() {
        CallbackRegistry registry = new CallbackRegistry();
        ab<Object, String> first = decoder();
        ab<Object, Integer> second = decoder();
        registry.register("a", first, Object.class, String.class);
        registry.register("b", second, Object.class, Integer.class);
        registry.moveKeysToFront(Collections.singletonList("b"));
        assertEquals(Arrays.asList("b", "a"), registry.orderedKeys);
        List<?> all = registry.getTranscoders(String.class, Object.class);
        assertEquals(Arrays.asList(second, first), all);
        assertEquals(Collections.singletonList(String.class), registry.findResourceClasses(String.class, CharSequence.class));
    }

    @Test
    public void requestTrackerParksRunningRequestsWhilePausedAndStartsThemOnResume() {
        RequestTracker tracker = new RequestTracker();
        FakeRequest request = new FakeRequest();
        tracker.runRequest(request);
        assertTrue(request.running);
        tracker.pauseRequests();
        assertFalse(request.running);
        assertEquals(1, tracker.pendingRequests.size());
        FakeRequest later = new FakeRequest();
        tracker.runRequest(later);
        assertFalse(later.running);
        tracker.resumeRequests();
        assertTrue(request.running && later.running);
        assertTrue(tracker.pendingRequests.isEmpty());
        assertTrue(tracker.removeRequest(request));
        assertTrue(request.recycled);
    }

    @Test
    public void objectKeyComparesByObjectAndDigestsItsText() throws Exception {
        ObjectKey key = new ObjectKey("abc");
        assertEquals(key, new ObjectKey(new String("abc")));
        assertEquals(key.hashCode(), new ObjectKey("abc").hashCode());
        assertFalse(key.equals(new ObjectKey("abd")));
        MessageDigest viaGlide = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(viaGlide);
        MessageDigest plain = MessageDigest.getInstance("SHA-256");
        plain.update("abc".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(plain.digest(), viaGlide.digest());
    }

    @Test
    public void bufferSegmentSplitsSharesAndCompactsIntoThePool() {
        BufferSegment head = new BufferSegment();
        head.next = head.prev = head;
        for (int i = 0; i < 3000; i++) head.data[i] = (byte) i;
        head.limit = 3000;
        BufferSegment big = head.split(2000);
        assertSame(head.data, big.data);
        assertTrue(big.shared && head.shared);
        assertEquals(2000, head.pos);
        assertSame(big, head.prev);
        BufferSegment tail = new BufferSegment();
        big.prev.push(tail);
        tail.data[0] = 7;
        tail.limit = 10;
        BufferSegment small = tail.split(5);
        assertNotSame(tail.data, small.data);
        assertEquals(7, small.data[0]);
        // Ring: head, small, tail, big. small (owner, unshared) takes tail's 5 bytes; tail goes to the pool.
        tail.compact();
        assertEquals(10, small.limit);
        assertSame(big, small.next);
        assertSame(tail, SegmentPool.take());
    }

    private static <T, R> ab<T, R> decoder() {
        return new ab<T, R>() {
            @Override
            public boolean handles(T source, Options options) {
                return true;
            }

            @Override
            public Resource<R> decode(T source, int width, int height, Options options) {
                return null;
            }
        };
    }

    static class FakeRequest implements Request2 {
        boolean running;
        boolean complete;
        boolean cleared;
        boolean recycled;

        @Override public void begin() { running = true; cleared = false; }
        @Override public void clear() { running = false; cleared = true; }
        @Override public boolean isRunning() { return running; }
        @Override public boolean isComplete() { return complete; }
        @Override public boolean isResourceSet() { return complete; }
        @Override public boolean isCleared() { return cleared; }
        @Override public boolean isFailed() { return false; }
        @Override public void recycle() { recycled = true; }
        @Override public boolean isEquivalentTo(Request other) { return other == this; }
    }
}
