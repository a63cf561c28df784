/*
 * Mutable key/value pair of a String Key and an int Value, each with a getter and a setter. Value
 * reads 0 until it is set.
 */
package com.lorderel.api.data.TalentData;

public class TypeCategory {
    private int Value;
    private String Key;

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        this.Value = value;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }
}
