/*
 * Describes one picker tab: a picker type, a title and a data source chosen by which addTabInfo
 * overload is called (item list with a key map, DateData, CalendarData or KeyboardData). Each
 * overload sets only its own source and leaves the others as they were, so a second call on the
 * same object keeps the earlier source too. The tab also carries a list count limit, a layer
 * number and one callback, each set separately.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import java.util.ArrayList;
import java.util.HashMap;

public class TabInfo {
	private CalendarData calenderData ;
	private KeyboardData keyboardData;
	private ArrayList<String> itemlist;
	private HashMap<String,MultiListData> listData;
	private DateData dateData;
	private int pickerType;
	private String title;
	/**
	 * Starts at -1; nothing in this class reads or checks it beyond the getter.
	 */
	private int listMaxCount = -1;
	private int LayerNumber = 0;
	private MultiSingleCallBack mSinglecallback;
	/**
	 * Stores both the item list and the map by reference; entries in listData are looked up by
	 * String key.
	 */
	public void addTabInfo(int pickerType,String title,ArrayList<String> itemlist,HashMap<String,MultiListData> listData){
		this.title = title;
		this.pickerType = pickerType;
		this.itemlist  = itemlist;
		this.listData = listData;
	}
	
	public void addTabInfo(int pickerType,String title,DateData dateData){
		this.pickerType = pickerType;
		this.title = title;
		this.dateData = dateData;
	}
	public void addTabInfo(int pickerType,String title,CalendarData calenderData){
		this.pickerType = pickerType;
		this.title = title;
		this.calenderData = calenderData;
	}
	
	public void addTabInfo(int pickerType,String title,KeyboardData keyboardData){
		this.pickerType = pickerType;
		this.title = title;
		this.keyboardData = keyboardData;
	}
	public CalendarData getCalenderData() {
		return calenderData;
	}
	public DateData getDateData() {
		return dateData;
	}
	public ArrayList<String> getItemlist() {
		return itemlist;
	}
	public KeyboardData getKeyboardData() {
		return keyboardData;
	}
	public int getLayerNumber() {
		return LayerNumber;
	}
	public HashMap<String, MultiListData> getListData() {
		return listData;
	}
	public int getListMaxCount() {
		return listMaxCount;
	}
	public int getPickerType() {
		return pickerType;
	}
	public String getTitle() {
		return title;
	}
	public MultiSingleCallBack getmSinglecallback() {
		return mSinglecallback;
	}
	public void setCalenderData(CalendarData calenderData) {
		this.calenderData = calenderData;
	}
	public void setDateData(DateData dateData) {
		this.dateData = dateData;
	}
	/**
	 * Writes LayerNumber, which is read back through getLayerNumber.
	 */
	public void setGoToLayer(int goToLayer) {
		LayerNumber = goToLayer;
	}
	public void setListData(HashMap<String, MultiListData> listData) {
		this.listData = listData;
	}
	public void setListMaxCount(int listMaxCount) {
		this.listMaxCount = listMaxCount;
	}
	public void setmSinglecallback(MultiSingleCallBack mSinglecallback) {
		this.mSinglecallback = mSinglecallback;
	}
}
