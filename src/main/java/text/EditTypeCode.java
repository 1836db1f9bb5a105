package text;

/**
 * Text building helper.
 */
public final class EditTypeCode {

    private EditTypeCode() {
    }

    /**
     * A builder that starts with text.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
