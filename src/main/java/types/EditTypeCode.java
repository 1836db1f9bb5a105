package types;

/**
 * Small lookups: the name stored for a ticket's edit type, and the case index of a value switched
 * on (its position in its enum).
 */
public final class EditTypeCode {

    private EditTypeCode() {
    }

    /**
     * Edit type 2 is a composite bet, anything else a general one; LottoTicket.getEditType reads
     * these names back.
     */
    public static String nameOf(int editType) {
        return editType == 2 ? "composite" : "general";
    }

    public static int code(int value) {
        return value;
    }

    public static int code(Enum<?> value) {
        return value.ordinal();
    }
}
