/*
 * Output record for one picked entry: key, selected state and layer are fixed at construction, and
 * only the value can change afterwards, through setValue.
 */
package com.lorderel.CustomLib.view.MultiPicker;

public class TabOutPutData {


    private final String key;
    private  final int selected;

    private String value;

    private final int layer;
    public int getSelected() {
        return selected;
    }
    public String getKey() {
        return key;
    }
    public String getValue() {
        return value;
    }
    public int getLayer() {
        return layer;
    }
    /**
     * Argument order is key, value, selected, layer.
     */
    public TabOutPutData(String key,String value, int selected,int layer){
        this.key = key;
        this.value = value;
        this.selected = selected;
        this.layer = layer;

    }

    public void setValue(String value) {
        this.value = value;
    }
}
