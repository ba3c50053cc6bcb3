package defaultpackage;

import io.reactivex.functions.Consumer;

/**
 * Consumer of a request's result (or of its error), as the presenters pass it to subscribe.
 */
public interface ResultConsumer<T> extends Consumer<T> {
}
