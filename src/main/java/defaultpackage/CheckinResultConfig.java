package defaultpackage;

/** The coins of a check-in (type 133). */
public class CheckinResultConfig extends TaskConfig {
}
