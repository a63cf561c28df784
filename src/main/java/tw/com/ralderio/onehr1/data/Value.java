/*
 * Serializable key string paired with an int, with both fields readable and writable.
 */
package tw.com.ralderio.onehr1.data;

import java.io.Serializable;

public class Value implements Serializable {
    private String Key;
    private int Value;

    /**
     * Leaves Key null and Value 0 until the setters run.
     */
    public Value(){

    }

    public Value(String key,int value){
        Key = key;
        Value = value;
    }

    public String getKey() {
        return Key;
    }

    public int getValue() {
        return Value;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setValue(int value) {
        Value = value;
    }
}
