package defaultpackage;

/** A popup (gift) dialog whose content is its ad; it has no coins of its own. */
public class PopupAdConfig extends TaskConfig {
}
