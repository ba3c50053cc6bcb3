package defaultpackage;

/** The signer that MetaSecHelper hands out for an initialised app id. */
public final class MetaSecManager {
    public final ms.bd.c.m1.a signer;

    public MetaSecManager(ms.bd.c.m1.a signer) {
        this.signer = signer;
    }
}
