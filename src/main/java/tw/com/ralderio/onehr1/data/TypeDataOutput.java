/*
 * Serializable pair of a Value list and a version string, exposed only through getters.
 */
package tw.com.ralderio.onehr1.data;

import java.io.Serializable;
import java.util.ArrayList;

public class TypeDataOutput implements Serializable {
    private ArrayList<Value> Category;
    private String Version;

    public ArrayList<Value> getCategory() {
        return Category;
    }

    public String getVersion() {
        return Version;
    }

}
