/*
 * Describes one entry of a keyed, layered list: a key, a display value, a type, a selected state
 * and the keys of follow-on entries, plus a layer and several display flags. The constructors and
 * setlistData set only the five core fields and leave the rest at their defaults. clone copies
 * more fields than the copy constructor but still not all of them.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import java.util.ArrayList;

public class MultiListData {
	private  String Key;
	private  String Value;
	private  int Type;
	private  int Selected;
	private  int Layer = 0;
	private boolean mNotMatterPosition = false;
	private boolean gotoNextTabinfo = true;
	private int mode = 0;
	private int needSelect = 0;
	private String neesSelectMessage = "";
	/**
	 * Stays null after the no-argument constructor until setNextKeys or setlistData is called.
	 */
	private  ArrayList<String> NextKeys;
	
	public MultiListData(){}
	public MultiListData(String Key,String Value,int Selected,ArrayList<String> nextKeys,int Type){
		this.Key = Key;
		this.Value = Value;
		this.Selected = Selected;
		this.NextKeys = nextKeys;
		this.Type = Type;
	}
	/**
	 * Copies only Key, Value, Selected, NextKeys and Type; Layer, mode, needSelect, the message
	 * and both flags keep their defaults. NextKeys is the same list object as in data, so editing
	 * one changes the other.
	 */
	public MultiListData(MultiListData data){
		this.Key = data.getKey();
		this.Value = data.getValue();
		this.Selected = data.getSelected();
		this.NextKeys = data.getNextKeys();
		this.Type = data.getType();
	}
	/**
	 * Overwrites the same five fields as the full constructor and leaves Layer, mode and the flags
	 * as they were.
	 */
	public void setlistData(String Key,String Value,int Selected,ArrayList<String> nextKeys,int Type){
		this.Key = Key;
		this.Value = Value;
		this.Selected = Selected;
		this.NextKeys = nextKeys;
		this.Type = Type;
	}
	/**
	 * Overwrites this entry from data2, adding Layer, mNotMatterPosition and mode to the core
	 * fields; gotoNextTabinfo, needSelect and neesSelectMessage are not copied, and NextKeys stays
	 * shared with data2.
	 */
	public void clone(MultiListData data2){
		this.Key = data2.getKey();
		this.Value = data2.getValue();
		this.Type = data2.getType();
		this.Selected = data2.getSelected();
		this.NextKeys = data2.getNextKeys();
		this.Layer = data2.getLayer();
		this.mNotMatterPosition = data2.mNotMatterPosition;
		this.NextKeys = data2.getNextKeys();
		this.mode = data2.getMode();
		
	}
	public int getLayer() {
		return Layer;
	}
	public boolean isGotoNextTabinfo() {
		return gotoNextTabinfo;
	}
	public void setGotoNextTabinfo(boolean gotoNextTabinfo) {
		this.gotoNextTabinfo = gotoNextTabinfo;
	}
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public int getNeedSelect() {
		return needSelect;
	}
	public void setNeedSelect(int needSelect) {
		this.needSelect = needSelect;
	}

	public String getNeesSelectMessage() {
		return neesSelectMessage;
	}

	public void setNeesSelectMessage(String neesSelectMessage) {
		this.neesSelectMessage = neesSelectMessage;
	}

	public boolean ismNotMatterPosition() {
		return mNotMatterPosition;
	}
	public void setmNotMatterPosition(boolean mNotMatterPosition) {
		this.mNotMatterPosition = mNotMatterPosition;
	}
	public void setLayer(int layer) {
		Layer = layer;
	}
	public String getKey() {
		return Key;
	}
	public void setNextKeys(ArrayList<String> nextKeys) {
		NextKeys = nextKeys;
	}
	public void setSelected(int selected) {
		Selected = selected;
	}
	public ArrayList<String> getNextKeys() {
		return NextKeys;
	}
	public int getSelected() {
		return Selected;
	}
	public int getType() {
		return Type;
	}
	public String getValue() {
		return Value;
	}
}
