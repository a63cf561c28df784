/*
 * Models a full company profile parsed by Gson from one JSON object: scalar text fields, a list of
 * brand strings, and lists of nested link objects for ads, products, services, info and places.
 * Each nested type is a static class implementing Serializable, so Java serialization can write
 * the lists declared here together with their elements. On the outer class only IsCollect,
 * DiscussCount and PositionCount have setters; every other parsed value is read-only through this
 * API.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyDetail extends ExtensionData implements Serializable {
	/**
	 * The list fields have no initialiser, so each list getter returns null when its key is
	 * missing from the JSON; check for null before iterating.
	 */
	@SerializedName("LinkAD")
	private ArrayList<AD> LinkAD;
	@SerializedName("DiscussCount")
	private int DiscussCount;
	@SerializedName("CompanyName")
	private String CompanyName;
	@SerializedName("Tel")
	private String Tel;
	@SerializedName("Web")
	private String Web;
	@SerializedName("Ypoint")
	private String Ypoint;
	@SerializedName("LinkProduct")
	private ArrayList<Product> LinkProduct;
	@SerializedName("Stamp")
	private String Stamp;
	@SerializedName("Chairman")
	private String Chairman;
	@SerializedName("MailLog")
	private boolean MailLog;
	@SerializedName("Trade")
	private String Trade;
	@SerializedName("VideoLink")
	private String VideoLink;
	@SerializedName("CompanyLogo")
	private String CompanyLogo;
	@SerializedName("PositionCount")
	private int PositionCount;
	@SerializedName("Address")
	private String Address;
	/**
	 * "brands" is the only lowercase key in this class. Gson matches keys case-sensitively, so
	 * each name must match the JSON exactly.
	 */
	@SerializedName("brands")
	private ArrayList<String> brands;
	@SerializedName("MailID")
	private int MailID;
	@SerializedName("LinkService")
	private ArrayList<Service> LinkService;
	@SerializedName("Benefit")
	private String Benefit;
	@SerializedName("Staff")
	private String Staff;
	@SerializedName("Products")
	private String Products;
	@SerializedName("Capital")
	private String Capital;
	@SerializedName("Xpoint")
	private String Xpoint;
	/**
	 * setCollect overwrites the parsed "IsCollect" value, so afterwards isCollect reports the
	 * caller's value rather than the server's.
	 */
	@SerializedName("IsCollect")
	private boolean IsCollect;
	@SerializedName("LinkInfo")
	private ArrayList<Info> LinkInfo;
	@SerializedName("Fax")
	private String Fax;
	@SerializedName("CompanyBanner")
	private String CompanyBanner;
	@SerializedName("Brief")
	private String Brief;
	@SerializedName("LinkPlace")
	private ArrayList<Place> LinkPlace;
	/**
	 * BriefHtml and Brief come from separate keys; nothing here derives one from the other.
	 */
	@SerializedName("BriefHtml")
	private String BriefHtml;
	
	private String InterViewFileWeb = "";
	private String shareTitle = "";
	private String shareContent = "";
	private String shareLink = "";
	private String shareImg = "";
	
	public String getAddress() {
		return Address;
	}
	
	public String getBenefit() {
		return Benefit;
	}
	
	public ArrayList<String> getBrands() {
		return brands;
	}
	
	public String getBrief() {
		return Brief;
	}
	
	public String getBriefHtml() {
		return BriefHtml;
	}
	
	public String getCapital() {
		return Capital;
	}
	
	public String getChairman() {
		return Chairman;
	}
	
	public String getCompanyBanner() {
		return CompanyBanner;
	}
	
	public String getCompanyLogo() {
		return CompanyLogo;
	}
	
	public String getCompanyName() {
		return CompanyName;
	}
	
	public int getDiscussCount() {
		return DiscussCount;
	}
	
	public String getFax() {
		return Fax;
	}
	
	public String getInterViewFileWeb() {
		return InterViewFileWeb;
	}
	
	public ArrayList<AD> getLinkAD() {
		return LinkAD;
	}
	
	public ArrayList<Info> getLinkInfo() {
		return LinkInfo;
	}
	
	public ArrayList<Place> getLinkPlace() {
		return LinkPlace;
	}
	
	public ArrayList<Product> getLinkProduct() {
		return LinkProduct;
	}
	
	public ArrayList<Service> getLinkService() {
		return LinkService;
	}
	
	public int getMailID() {
		return MailID;
	}
	
	public int getPositionCount() {
		return PositionCount;
	}
	
	public String getProducts() {
		return Products;
	}
	
	public String getShareContent() {
		return shareContent;
	}
	
	public String getShareImg() {
		return shareImg;
	}
	
	public String getShareLink() {
		return shareLink;
	}
	
	public String getShareTitle() {
		return shareTitle;
	}
	
	public String getStaff() {
		return Staff;
	}
	
	public String getStamp() {
		return Stamp;
	}
	
	public String getTel() {
		return Tel;
	}
	
	public String getTrade() {
		return Trade;
	}
	
	public String getVideoLink() {
		return VideoLink;
	}
	
	public String getWeb() {
		return Web;
	}
	
	public String getXpoint() {
		return Xpoint;
	}
	
	public String getYpoint() {
		return Ypoint;
	}
	
	public boolean isCollect() {
		return IsCollect;
	}
	
	public boolean isMailLog() {
		return MailLog;
	}
	
	public void setCollect(boolean collect) {
		IsCollect = collect;
	}
	
	public void setDiscussCount(int discussCount) {
		DiscussCount = discussCount;
	}
	
	public void setPositionCount(int positionCount) {
		PositionCount = positionCount;
	}
	
	/**
	 * The nested types implement Serializable because the outer class holds them in ArrayList
	 * fields. A non-serializable element would make Java serialization of a CompanyDetail throw
	 * NotSerializableException.
	 */
	public static class AD implements Serializable{
		
		@SerializedName("LinkUrl")
		private String LinkUrl;
		@SerializedName("LinkStr")
		private String LinkStr;
		
		public String getLinkStr() {
			return LinkStr;
		}
		
		public String getLinkUrl() {
			return LinkUrl;
		}

	}
	/**
	 * Product holds a further list, LinkImgInfo, so each product's images come from a JSON array
	 * inside that product's object.
	 */
	public static class Product implements Serializable{
		
		@SerializedName("LinkImgInfo")
		private ArrayList<ImgInfo> LinkImgInfo;
		@SerializedName("LinkMore")
		private String LinkMore;
		
		public ArrayList<ImgInfo> getLinkImgInfo() {
			return LinkImgInfo;
		}
		
		public String getLinkMore() {
			return LinkMore;
		}
		
		
		/**
		 * Static nested class that implements Serializable, like its sibling classes.
		 */
		public static class ImgInfo implements Serializable{
			@SerializedName("LinkImg")
			private String LinkImg;
			@SerializedName("LinkUrl")
			private String LinkUrl;
			@SerializedName("LinkStr")
			private String LinkStr;
			
			public String getLinkImg() {
				return LinkImg;
			}
			
			public String getLinkStr() {
				return LinkStr;
			}
			
			public String getLinkUrl() {
				return LinkUrl;
			}

		}
		
		
	}
	
	public static class Service implements Serializable{
		@SerializedName("LinkUrl")
		private String LinkUrl;
		@SerializedName("LinkStr")
		private String LinkStr;
		
		public String getLinkStr() {
			return LinkStr;
		}
		public String getLinkUrl() {
			return LinkUrl;
		}

	}
	
	/**
	 * Info adds LinkContent to the LinkUrl/LinkStr pair that AD and Service also carry. The three
	 * are separate types, so a list of one cannot be passed where another is expected.
	 */
	public static class Info implements Serializable{
		@SerializedName("LinkContent")
		private String LinkContent;
		@SerializedName("LinkUrl")
		private String LinkUrl;
		@SerializedName("LinkStr")
		private String LinkStr;
		
		public String getLinkContent() {
			return LinkContent;
		}
		
		public String getLinkStr() {
			return LinkStr;
		}
		
		public String getLinkUrl() {
			return LinkUrl;
		}
		
		
	}
	
	/**
	 * Place is the only nested type with setters, so its entries can be changed after parsing;
	 * each setter stores the string as given.
	 */
	public static class Place implements Serializable{
		@SerializedName("LinkImg")
		private String LinkImg;
		@SerializedName("LinkKind")
		private String LinkKind;
		@SerializedName("LinkStr")
		private String LinkStr;
		
		public String getLinkImg() {
			return LinkImg;
		}
		public String getLinkKind() {
			return LinkKind;
		}
		
		public String getLinkStr() {
			return LinkStr;
		}
		
		public void setLinkImg(String linkImg) {
			LinkImg = linkImg;
		}
		
		public void setLinkKind(String linkKind) {
			LinkKind = linkKind;
		}
		
		public void setLinkStr(String linkStr) {
			LinkStr = linkStr;
		}
		
		
	}
	
}
