/*
 * Realm-persisted record for one business directory entry: an int id, names, descriptions, image
 * references, address, two double coordinates, contact and social-account strings, and an int
 * deleted marker. Realm stores each private field as a column and reaches it through the getters
 * and setters, which do no validation of their own. The no-argument constructor fills every String
 * with "" and every number with zero, while the full constructor copies its eighteen arguments
 * unchanged, nulls included.
 */
package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

public class BusinessDirectory extends RealmObject {

	/**
	 * There is no primary-key annotation, so Realm itself does not stop two records from sharing
	 * the same businessDirectoryId; any uniqueness must come from whoever writes the records.
	 */
	private int businessDirectoryId;
	private String businessDirectoryName;
	private String businessDirectoryCategoryDescription;
	private String businessDirectoryImagePrimary;
	private String businessDirectoryImageSecundary1;
	private String businessDirectoryImageSecundary2;
	private String businessDirectoryAddress;
	/**
	 * businessDirectoryLatitude and businessDirectoryLength are raw doubles with no range check; a
	 * default-constructed record reports 0.0 for both, which is also a real value and cannot be
	 * told apart from an unset one.
	 */
	private double businessDirectoryLatitude;
	private double businessDirectoryLength;
	private String businessDirectoryPhone;
	private String businessDirectorySchedule;
	private String businessDirectoryUrl;
	private String businessDirectoryContact;
	private String businessDirectoryAccountFacebook;
	private String businessDirectoryAccountTwitter;
	private String businessDirectoryDescriptionShort;
	private String businessDirectoryDescriptionLong;
	/**
	 * Deleted marker stored as an int rather than a boolean; this class gives no meaning to
	 * particular values and never reads the marker itself.
	 */
	private int businessDirectoryDeleted;

	/**
	 * Realm builds instances through a public no-argument constructor, so this one must stay; it
	 * sets every String to "" so reads of a fresh record return an empty string instead of null.
	 */
	public BusinessDirectory() {

		this.businessDirectoryId = 0;
		this.businessDirectoryName = "";
		this.businessDirectoryCategoryDescription = "";
		this.businessDirectoryImagePrimary = "";
		this.businessDirectoryImageSecundary1 = "";
		this.businessDirectoryImageSecundary2 = "";
		this.businessDirectoryAddress = "";
		this.businessDirectoryLatitude = 0.0;
		this.businessDirectoryLength = 0.0;
		this.businessDirectoryPhone = "";
		this.businessDirectorySchedule = "";
		this.businessDirectoryUrl = "";
		this.businessDirectoryContact = "";
		this.businessDirectoryAccountFacebook = "";
		this.businessDirectoryAccountTwitter = "";
		this.businessDirectoryDescriptionShort = "";
		this.businessDirectoryDescriptionLong = "";
		this.businessDirectoryDeleted = 0;

	}

	/**
	 * Copies each argument straight into its field in declaration order; several neighbours share
	 * a type (the two secondary image strings, the two doubles, the two description strings), so
	 * swapped arguments compile without error and land in the wrong column.
	 */
	public BusinessDirectory(int businessDirectoryId,
							 String businessDirectoryName,
							 String businessDirectoryCategoryDescription,
							 String businessDirectoryImagePrimary,
							 String businessDirectoryImageSecundary1,
							 String businessDirectoryImageSecundary2,
							 String businessDirectoryAddress,
							 double businessDirectoryLatitude,
							 double businessDirectoryLength,
							 String businessDirectoryPhone,
							 String businessDirectorySchedule,
							 String businessDirectoryUrl,
							 String businessDirectoryContact,
							 String businessDirectoryAccountFacebook,
							 String businessDirectoryAccountTwitter,
							 String businessDirectoryDescriptionShort,
							 String businessDirectoryDescriptionLong,
							 int businessDirectoryDeleted) {

		this.businessDirectoryId = businessDirectoryId;
		this.businessDirectoryName = businessDirectoryName;
		this.businessDirectoryCategoryDescription = businessDirectoryCategoryDescription;
		this.businessDirectoryImagePrimary = businessDirectoryImagePrimary;
		this.businessDirectoryImageSecundary1 = businessDirectoryImageSecundary1;
		this.businessDirectoryImageSecundary2 = businessDirectoryImageSecundary2;
		this.businessDirectoryAddress = businessDirectoryAddress;
		this.businessDirectoryLatitude = businessDirectoryLatitude;
		this.businessDirectoryLength = businessDirectoryLength;
		this.businessDirectoryPhone = businessDirectoryPhone;
		this.businessDirectorySchedule = businessDirectorySchedule;
		this.businessDirectoryUrl = businessDirectoryUrl;
		this.businessDirectoryContact = businessDirectoryContact;
		this.businessDirectoryAccountFacebook = businessDirectoryAccountFacebook;
		this.businessDirectoryAccountTwitter = businessDirectoryAccountTwitter;
		this.businessDirectoryDescriptionShort = businessDirectoryDescriptionShort;
		this.businessDirectoryDescriptionLong = businessDirectoryDescriptionLong;
		this.businessDirectoryDeleted = businessDirectoryDeleted;

	}

	public int getBusinessDirectoryId() {
		return businessDirectoryId;
	}

	/**
	 * On an object already managed by Realm, this setter and every other one changes stored data,
	 * so Realm requires the call inside a write transaction; on an unmanaged instance it only
	 * changes the Java field.
	 */
	public void setBusinessDirectoryId(int businessDirectoryId) {
		this.businessDirectoryId = businessDirectoryId;
	}

	public String getBusinessDirectoryName() {
		return businessDirectoryName;
	}

	/**
	 * Passing null stores null, so the non-null default from the no-argument constructor holds
	 * only until a setter or the full constructor supplies null.
	 */
	public void setBusinessDirectoryName(String businessDirectoryName) {
		this.businessDirectoryName = businessDirectoryName;
	}

	public String getBusinessDirectoryCategoryDescription() {
		return businessDirectoryCategoryDescription;
	}

	public void setBusinessDirectoryCategoryDescription(String businessDirectoryCategoryDescription) {
		this.businessDirectoryCategoryDescription = businessDirectoryCategoryDescription;
	}

	/**
	 * Returns the stored string unchanged; this class does not load or resolve the image it refers
	 * to.
	 */
	public String getBusinessDirectoryImagePrimary() {
		return businessDirectoryImagePrimary;
	}

	public void setBusinessDirectoryImagePrimary(String businessDirectoryImagePrimary) {
		this.businessDirectoryImagePrimary = businessDirectoryImagePrimary;
	}

	public String getBusinessDirectoryImageSecundary1() {
		return businessDirectoryImageSecundary1;
	}

	public void setBusinessDirectoryImageSecundary1(String businessDirectoryImageSecundary1) {
		this.businessDirectoryImageSecundary1 = businessDirectoryImageSecundary1;
	}

	public String getBusinessDirectoryImageSecundary2() {
		return businessDirectoryImageSecundary2;
	}

	public void setBusinessDirectoryImageSecundary2(String businessDirectoryImageSecundary2) {
		this.businessDirectoryImageSecundary2 = businessDirectoryImageSecundary2;
	}

	public String getBusinessDirectoryAddress() {
		return businessDirectoryAddress;
	}

	public void setBusinessDirectoryAddress(String businessDirectoryAddress) {
		this.businessDirectoryAddress = businessDirectoryAddress;
	}

	public double getBusinessDirectoryLatitude() {
		return businessDirectoryLatitude;
	}

	public void setBusinessDirectoryLatitude(double businessDirectoryLatitude) {
		this.businessDirectoryLatitude = businessDirectoryLatitude;
	}

	public double getBusinessDirectoryLength() {
		return businessDirectoryLength;
	}

	public void setBusinessDirectoryLength(double businessDirectoryLength) {
		this.businessDirectoryLength = businessDirectoryLength;
	}

	public String getBusinessDirectoryPhone() {
		return businessDirectoryPhone;
	}

	public void setBusinessDirectoryPhone(String businessDirectoryPhone) {
		this.businessDirectoryPhone = businessDirectoryPhone;
	}

	public String getBusinessDirectorySchedule() {
		return businessDirectorySchedule;
	}

	public void setBusinessDirectorySchedule(String businessDirectorySchedule) {
		this.businessDirectorySchedule = businessDirectorySchedule;
	}

	/**
	 * Stored as given; nothing here checks that the string parses as a URL.
	 */
	public String getBusinessDirectoryUrl() {
		return businessDirectoryUrl;
	}

	public void setBusinessDirectoryUrl(String businessDirectoryUrl) {
		this.businessDirectoryUrl = businessDirectoryUrl;
	}

	public String getBusinessDirectoryContact() {
		return businessDirectoryContact;
	}

	public void setBusinessDirectoryContact(String businessDirectoryContact) {
		this.businessDirectoryContact = businessDirectoryContact;
	}

	public String getBusinessDirectoryAccountFacebook() {
		return businessDirectoryAccountFacebook;
	}

	public void setBusinessDirectoryAccountFacebook(String businessDirectoryAccountFacebook) {
		this.businessDirectoryAccountFacebook = businessDirectoryAccountFacebook;
	}

	public String getBusinessDirectoryAccountTwitter() {
		return businessDirectoryAccountTwitter;
	}

	public void setBusinessDirectoryAccountTwitter(String businessDirectoryAccountTwitter) {
		this.businessDirectoryAccountTwitter = businessDirectoryAccountTwitter;
	}

	public String getBusinessDirectoryDescriptionShort() {
		return businessDirectoryDescriptionShort;
	}

	public void setBusinessDirectoryDescriptionShort(String businessDirectoryDescriptionShort) {
		this.businessDirectoryDescriptionShort = businessDirectoryDescriptionShort;
	}

	public String getBusinessDirectoryDescriptionLong() {
		return businessDirectoryDescriptionLong;
	}

	public void setBusinessDirectoryDescriptionLong(String businessDirectoryDescriptionLong) {
		this.businessDirectoryDescriptionLong = businessDirectoryDescriptionLong;
	}

	public int getBusinessDirectoryDeleted() {
		return businessDirectoryDeleted;
	}

	/**
	 * Accepts any int, negatives included; no check ties the value to 0 or 1.
	 */
	public void setBusinessDirectoryDeleted(int businessDirectoryDeleted) {
		this.businessDirectoryDeleted = businessDirectoryDeleted;
	}
}
