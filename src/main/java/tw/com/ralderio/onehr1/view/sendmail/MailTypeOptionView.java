package tw.com.ralderio.onehr1.view.sendmail;

/**
 * One choosable option in a MailTypeOptionAdapter list: its shown name, its type id and whether
 * it is chosen. Used for the mail-type choice of a new template and for the weekday choice of a
 * VIP schedule.
 */
public class MailTypeOptionView {
    private final String typeName;
    private final int typeID;
    private boolean selected;

    public MailTypeOptionView(String typeName, int typeID) {
        this.typeName = typeName;
        this.typeID = typeID;
    }

    /** The server sends the mail type as a number in a string; anything else counts as 0. */
    public MailTypeOptionView(String typeName, String typeID) {
        this(typeName, parseId(typeID));
    }

    private static int parseId(String typeID) {
        try {
            return typeID == null ? 0 : Integer.parseInt(typeID.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getTypeName() {
        return typeName;
    }

    public int getTypeID() {
        return typeID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
