package tw.com.ralderio.onehr1.data.search.search_category;

/**
 * Common part of the three category layers: the code-table number as id, its text and whether it is
 * selected.
 */
public class CategoryBaseModel {
    private String id;
    private String description;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
