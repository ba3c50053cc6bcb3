/*
 * Static synchronized helpers: initMetaSec passes the context, a value taken from the config and a
 * fixed library name to m1.a and returns its result, and createSignature wraps the non-null result
 * of m1.a(str) in a MetaSecManager.
 */
package defaultpackage;

import android.content.Context;

import com.bytedance.mobsec.metasec.ml.MSConfig;

public final class MetaSecHelper {
    public static synchronized boolean initMetaSec(Context context, MSConfig msConfig) {
        boolean initMlSdk;
        initMlSdk = ms.bd.c.m1.a(context, msConfig.b(), "metasec_ml");
        return initMlSdk;
    }

    public static synchronized MetaSecManager createSignature(String str) {
        ms.bd.c.m1.a createMLSdkSignature;
        createMLSdkSignature = ms.bd.c.m1.a(str);
        // A null result gives the caller null instead of a wrapper.
        return createMLSdkSignature != null ? new MetaSecManager(createMLSdkSignature) : null;
    }
}
