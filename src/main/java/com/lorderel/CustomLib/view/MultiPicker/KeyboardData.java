/*
 * Holds the settings a keyboard tab reads back through its getters: input text and hints, size and
 * value limits, decimal flags, a tab title and a set of custom buttons. Each custom button is
 * spread across seven parallel lists that only the seven-argument setCustomButton fills, one entry
 * per list per call, so one index picks out the same button in every list. The getters hand out
 * the lists themselves, not copies, so callers that edit them change this object's state.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import android.view.View;

import com.lorderel.CustomLib.view.Keyboard.TypeValue;

import java.util.ArrayList;

public class KeyboardData {
	
	/**
	 * The three CUSTOMONCLICK values are what callers pass as onclickSet; this class only stores
	 * them in mOnclickSet, except the image-and-listener overload, which always stores
	 * CUSTOMONCLICKCUSTOM.
	 */
	public static final int CUSTOMONCLICKDEFAULT = 0;
	public static final int CUSTOMONCLICKCUSTOM = 1;
	public static final int CUSTOMONCLICK_DECIMALPOINT = 2;
	private String mKeyBoardText;
	private String mKeyBoardFirstTextHint;
	private String mKeyBoardTextHint;
	private int mkeyBoardtype;
	private boolean cansetempty = false;
	private int minSize = 0;
	private int maxSize = 0;
	/**
	 * Starts empty and is replaced wholesale by setMaxSizelist; nothing here ties it to minSize or
	 * maxSize.
	 */
	private ArrayList<Integer> maxSizelist = new ArrayList<Integer>();
	private int maxValue =0;
	/**
	 * maxValue and maxValueTip have no separate setters and change only together through
	 * setMaxValueandTip.
	 */
	private String maxValueTip = "";
	
	
	/**
	 * These six lists plus typelist stay the same length only while buttons are added through
	 * setCustomButton; adding to one of them through its getter shifts it out of step with the
	 * rest.
	 */
	private ArrayList<Integer> mCustomButton = new ArrayList<Integer>();
	private ArrayList<String> mCustomButtonText = new ArrayList<String>();
	private ArrayList<Integer> mCustomButtonBackgroundColor = new ArrayList<Integer>();
	private ArrayList<Integer> mImageId = new ArrayList<Integer>();
	private ArrayList<View.OnClickListener> mKeyBoardOnClickListener = new ArrayList<View.OnClickListener>();
	private ArrayList<Integer> mOnclickSet = new ArrayList<Integer>();
	
	private ArrayList<String> mSalaryTypeStringList = new ArrayList<String>();
	
	private boolean isDecimal = false;
	private boolean isFrontCanZero = true;
	/**
	 * Boxed, so setPoint(null) is stored as is and getPoint then returns null.
	 */
	private Integer point =2;
	/**
	 * Seventh parallel list, one TypeValue list per custom button; overloads without a list append
	 * a new empty list rather than null.
	 */
	private ArrayList<ArrayList<TypeValue>> typelist = new ArrayList<ArrayList<TypeValue>>();
	
	private String tabTitle = "";
	
	public String getTabTitle() {
		return tabTitle;
	}
	public void setTabTitle(String tabTitle) {
		this.tabTitle = tabTitle;
	}
	public ArrayList<ArrayList<TypeValue>> getTypelist() {
		return typelist;
	}
	public ArrayList<String> getSalaryTypeStringList() {
		return mSalaryTypeStringList;
	}
	/**
	 * Stores the caller's list reference; this list is kept apart from typelist and the button
	 * lists.
	 */
	public void setSalaryTypeStringList(ArrayList<String> mSalaryTypeStringList) {
	
		this.mSalaryTypeStringList = mSalaryTypeStringList;
	}
	/**
	 * Image-and-listener variant: background color 0, an empty type list, and onclickSet always
	 * CUSTOMONCLICKCUSTOM.
	 */
	public void setCustomButton(int customButton,String customButtonText,int imageId,View.OnClickListener onClickListener){
		setCustomButton(customButton, customButtonText, imageId, 0,new ArrayList<TypeValue>() ,CUSTOMONCLICKCUSTOM, onClickListener);
	}
	/**
	 * Color variant: image id 0 and a null listener.
	 */
	public void setCustomButton(int customButton,String customButtonText,int backgroundColor,int onclickSet){
		setCustomButton(customButton, customButtonText, 0, backgroundColor,new ArrayList<TypeValue>(),onclickSet, null);
	}
	/**
	 * Type-list variant: image id and background color both 0 and a null listener.
	 */
	public void setCustomButton(int customButton,String customButtonText,ArrayList<TypeValue> salaryType, int onclickSet){
		setCustomButton(customButton, customButtonText, 0, 0,salaryType,onclickSet, null);
	}
	/**
	 * Appends to all seven lists with no duplicate check, so after two calls index 1 in every list
	 * describes the second button, even if both calls used the same customButton value.
	 */
	public void setCustomButton(int customButton,String customButtonText,int imageId,int backgroundColor ,ArrayList<TypeValue> salaryTypeList,int onclickSet,View.OnClickListener onClickListener){
		mCustomButton.add(customButton);
		mCustomButtonText.add(customButtonText);
		mCustomButtonBackgroundColor.add(backgroundColor);
		mImageId.add(imageId);
		// Two overloads append null here, so readers of getmKeyBoardOnClickListener must allow
		// null entries.
		mKeyBoardOnClickListener.add(onClickListener);
		mOnclickSet.add(onclickSet);
		typelist.add(salaryTypeList);
	}
	public ArrayList<Integer> getCustomButtonBackgroundColor() {
		return mCustomButtonBackgroundColor;
	}
	public void setCansetempty(boolean cansetempty) {
		this.cansetempty = cansetempty;
	}
	public boolean isCansetempty() {
		return cansetempty;
	}
	public int getMaxSize() {
		return maxSize;
	}
	public ArrayList<Integer> getMaxSizelist(){
		return maxSizelist;
	}
	public int getMaxValue() {
		return maxValue;
	}
	public String getMaxValueTip() {
		return maxValueTip;
	}
	public int getMinSize() {
		return minSize;
	}
	public Integer getPoint() {
		return point;
	}
	public int getkeyBoardtype() {
		return mkeyBoardtype;
	}
	public ArrayList<Integer> getmCustomButton() {
		return mCustomButton;
	}
	public ArrayList<String> getmCustomButtonText() {
		return mCustomButtonText;
	}
	public ArrayList<Integer> getmImageId() {
		return mImageId;
	}
	public String getmKeyBoardFirstTextHint() {
		return mKeyBoardFirstTextHint;
	}
	public ArrayList<View.OnClickListener> getmKeyBoardOnClickListener() {
		return mKeyBoardOnClickListener;
	}
	public String getmKeyBoardText() {
		return mKeyBoardText;
	}
	public String getmKeyBoardTextHint() {
		return mKeyBoardTextHint;
	}
	public ArrayList<Integer> getmOnclickSet() {
		return mOnclickSet;
	}
	public boolean isDecimal() {
		return isDecimal;
	}
	
	public boolean isFrontCanZero() {
		return isFrontCanZero;
	}
	public void setDecimal(boolean isDecimal) {
		this.isDecimal = isDecimal;
	}
	public void setFrontCanZero(boolean isFrontCanZero) {
		this.isFrontCanZero = isFrontCanZero;
	}
	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}
	public void setMaxSizelist(ArrayList<Integer> maxSizelist) {
		this.maxSizelist = maxSizelist;
	}
	public void setMaxValueandTip(int maxValue,String maxValueTip) {
		this.maxValue = maxValue;
		this.maxValueTip = maxValueTip;
	}
	public void setMinSize(int minSize) {
		this.minSize = minSize;
	}
	public void setPoint(Integer point) {
		this.point = point;
	}
	public void setkeyBoardtype(int mkeyBoardtype) {
		this.mkeyBoardtype = mkeyBoardtype;
	}
	public void setmKeyBoardFirstTextHint(String mKeyBoardFirstTextHint) {
		this.mKeyBoardFirstTextHint = mKeyBoardFirstTextHint;
	}
	public void setmKeyBoardText(String mKeyBoardText) {
		this.mKeyBoardText = mKeyBoardText;
	}
	public void setmKeyBoardTextHint(String mKeyBoardTextHint) {
		this.mKeyBoardTextHint = mKeyBoardTextHint;
	}
}
