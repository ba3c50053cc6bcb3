package defaultpackage;

/** The coins of a video bubble (type 124). */
public class VideoBubbleConfig extends TaskConfig {
}
