package connection;

/**
 * Abstract receiving-side base. Subclasses implement the three CertificatesApi calls.
 */
public abstract class CertificatesApiStub extends BaseStub implements CertificatesApi {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected CertificatesApiStub() {
        // call super which is base class of current class
        super(null, 0);
    }
}
