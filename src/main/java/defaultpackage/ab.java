package defaultpackage;

import com.bumptech.glide.load.ResourceDecoder;

/** Glide's ResourceDecoder under its short name. */
public interface ab<T, R> extends ResourceDecoder<T, R> {
}
