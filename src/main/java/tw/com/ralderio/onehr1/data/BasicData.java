/*
 * Holds an id, name and description fixed at construction, plus a changeable selection flag that
 * starts false.
 */
package tw.com.ralderio.onehr1.data;

public class BasicData {

    private int id;
    private String name;
    private String des;
    /**
     * Boxed: setSelected(null) makes isSelected return null, and unboxing that null throws
     * NullPointerException.
     */
    private Boolean isSelected=false;

    public BasicData(int id, String name, String des) {
        this.id = id;
        this.name = name;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean isSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

}
