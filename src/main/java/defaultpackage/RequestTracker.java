/*
 * Tracks Request2 objects as a group so they can be paused, resumed, retried or cleared together.
 * runRequest adds a request to a weakly keyed set. It then either begins the request or, while
 * isPaused is set, clears it and queues it in pendingRequests. pauseRequests and resumeRequests
 * flip isPaused and stop or restart the affected requests. Every bulk operation loops over
 * CollectionUtils.snapshot of the set rather than the set itself, so removeRequest can change the
 * set during the loop.
 */
package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    /**
     * Backed by a WeakHashMap, so a request that nothing else references can drop out of this set
     * without removeRequest being called.
     */
    public final Set<Request2> requests = Collections.newSetFromMap(new WeakHashMap<Request2, Boolean>());
    /**
     * Holds strong references to requests that are held back while paused; each of them is also in
     * requests.
     */
    public final List<Request2> pendingRequests = new ArrayList<>();
    public boolean isPaused;

    public RequestTracker() {
    }

    /**
     * Only running requests are cleared and queued here; requests not yet begun or already
     * complete are left untouched.
     */
    public void pauseRequests() {
        this.isPaused = true;
        Iterator iterator = CollectionUtils.snapshot(this.requests).iterator();

        while(iterator.hasNext()) {
            Request2 request = (Request2)iterator.next();
            if (request.isRunning()) {
                request.clear();
                this.pendingRequests.add(request);
            }
        }

    }

    /**
     * Begins every tracked request that is neither complete nor running, then empties
     * pendingRequests because every queued request has now been begun.
     */
    public void resumeRequests() {
        this.isPaused = false;
        Iterator iterator = CollectionUtils.snapshot(this.requests).iterator();

        while(iterator.hasNext()) {
            Request2 request = (Request2)iterator.next();
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }

        this.pendingRequests.clear();
    }

    public void clearRequests() {
        // iterate over a snapshot so requests can be removed while looping
        Iterator iterator = CollectionUtils.snapshot(this.requests).iterator();

        while(iterator.hasNext()) {
            Request2 request = (Request2)iterator.next();
            this.removeRequest(request, false);
        }

        this.pendingRequests.clear();
    }

    // clears and restarts every request that is neither complete nor cleared
    public void retryRequests() {
        Iterator iterator = CollectionUtils.snapshot(this.requests).iterator();

        // The nested do-while loops skip complete and then cleared requests, and the method
        // returns once the snapshot is exhausted.
        while(true) {
            Request2 request;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    request = (Request2)iterator.next();
                } while(request.isComplete());
            } while(request.isCleared());

            request.clear();
            // While paused, the cleared request waits in pendingRequests for resumeRequests
            // instead of beginning now.
            if (this.isPaused) {
                this.pendingRequests.add(request);
            } else {
                request.begin();
            }
        }
    }

    /**
     * Public removal always recycles the request as well as clearing it.
     */
    public boolean removeRequest(@Nullable Request2 request) {
        return this.removeRequest(request, true);
    }

    /**
     * A null request counts as removed. The pending-list removal sits left of || so that both
     * removals run. A request found in either collection is cleared, and it is also recycled when
     * isClearedByUs is true; clearRequests passes false.
     */
    public final boolean removeRequest(@Nullable Request2 request, boolean isClearedByUs) {
        if (request == null) {
            return true;
        } else {
            boolean isRemoved = this.requests.remove(request);
            isRemoved = this.pendingRequests.remove(request) || isRemoved;
            if (isRemoved) {
                request.clear();
                if (isClearedByUs) {
                    request.recycle();
                }
            }

            return isRemoved;
        }
    }

    /**
     * While paused the request is cleared before queuing, so it waits in the same state as one
     * queued by pauseRequests.
     */
    public void runRequest(@NonNull Request2 request) {
        this.requests.add(request);
        if (!this.isPaused) {
            request.begin();
        } else {
            request.clear();
            // Level 2 is Log.VERBOSE, matching the Log.v call below.
            if (Log.isLoggable("RequestTracker", 2)) {
                Log.v("RequestTracker", "Paused, delaying request");
            }

            this.pendingRequests.add(request);
        }

    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.isPaused + "}";
    }
}
