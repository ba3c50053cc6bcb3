package defaultpackage;

import com.bumptech.glide.request.Request;

/** A Glide request, as RequestTracker names it. */
public interface Request2 extends Request {
}
