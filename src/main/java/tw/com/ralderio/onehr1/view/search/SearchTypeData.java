/*
 * Pairs an int type with an untyped selection object; the no-argument constructor sets type 0 and
 * leaves selecteds null.
 */
package tw.com.ralderio.onehr1.view.search;

public class SearchTypeData
{
    private int type;
    /**
     * Declared as Object, so callers must cast it back to whatever type they stored.
     */
    private Object selecteds;

    public SearchTypeData()
    {
        this.type = 0;
    }

    public SearchTypeData(int type, Object selecteds)
    {
        this.type = type;
        this.selecteds = selecteds;
    }

    public Object getSelecteds()
    {
        return selecteds;
    }

    public int getType()
    {
        return type;
    }

    public void setSelecteds(Object selecteds) {
        this.selecteds = selecteds;
    }

    public void setType(int type) {
        this.type = type;
    }
}
