package defaultpackage;

/** The process-wide switch of full-screen ad loading (off while the app must not load ads). */
public class AdSwitch2 {
    public static volatile boolean enabled = true;
}
