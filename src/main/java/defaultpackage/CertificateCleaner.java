package defaultpackage;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * Cleans a peer's certificate chain with the help of the given trust manager.
 */
public abstract class CertificateCleaner {
  /**
   * Uses the current platform's cleaner for this trust manager.
   */
  public static CertificateCleaner create(X509TrustManager trustManager) {
    return Platform.get().buildCertificateChainCleaner(trustManager);
  }
  
  /**
   * Implementations report a chain they cannot verify by throwing SSLPeerUnverifiedException.
   */
  public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
