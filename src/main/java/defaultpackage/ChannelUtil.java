package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The app's channel: the one the server reports as media source once activated, else the
 * manifest's UMENG_CHANNEL meta-data, else "official". The campaign is kept beside it.
 */
public final class ChannelUtil {
    static final String DEFAULT_CHANNEL = "official";

    public static String getChannel() {
        Context context = AppContextHolder.getContext();
        if (context == null) return DEFAULT_CHANNEL;
        String media = prefs(context).getString("media_source", null);
        if (!TextUtils.isEmpty(media)) return media;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String channel = meta == null ? null : meta.getString("UMENG_CHANNEL");
            if (!TextUtils.isEmpty(channel)) return channel;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return DEFAULT_CHANNEL;
    }

    public static void setMediaSource(String mediaSource) {
        Context context = AppContextHolder.getContext();
        if (context != null) prefs(context).edit().putString("media_source", mediaSource).apply();
    }

    public static void setCampaign(String campaign) {
        Context context = AppContextHolder.getContext();
        if (context != null) prefs(context).edit().putString("campaign", campaign).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("channel", Context.MODE_PRIVATE);
    }
}
