package defaultpackage;

import android.content.Context;

/** What the device-id loaders read from: the app's context. */
public class ClientInfo {
    public Context context;
}
