package session;

public final class OcrSessionManager {
    private static final OcrSessionManager INSTANCE = new OcrSessionManager();

    public static Object pendingData;
    public static boolean sessionActive = false;

    // Fragment class the caller wants on the OCR screen (null: the default one).
    public Class contentFragmentClass;
    public Object uiConfig;

    public static OcrSessionManager getInstance() {
        return INSTANCE;
    }
}
