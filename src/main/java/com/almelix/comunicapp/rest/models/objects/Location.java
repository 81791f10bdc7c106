/*
 * Realm-persisted place record: an int id, two int markers locationsModule and locationsMain,
 * title, image, address, two double coordinates, short and long descriptions and an int deleted
 * marker. A no-argument constructor, required by Realm, fills strings with "" and numbers with
 * zero; the eleven-argument constructor copies each value unchanged. Accessors read and write the
 * fields directly with no checks.
 */
package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

public class Location extends RealmObject {

	private int locationsId;
	/**
	 * locationsModule and locationsMain are plain ints whose values this class never interprets or
	 * restricts; both start at 0 from the no-argument constructor.
	 */
	private int locationsModule;
	private int locationsMain;
	private String locationsTitle;
	private String locationsImage;
	private String locationsAddress;
	/**
	 * The coordinates default to 0.0, which is also a valid value, so a record that never received
	 * coordinates cannot be told apart from one placed at zero.
	 */
	private double locationsLatitude;
	private double locationsLength;
	private String locationsDescriptionShort;
	private String locationsDescriptionLong;
	private int locationsDeleted;

	public Location() {
		this.locationsId = 0;
		this.locationsModule = 0;
		this.locationsMain = 0;
		this.locationsTitle = "";
		this.locationsImage = "";
		this.locationsAddress = "";
		this.locationsLatitude = 0.0;
		this.locationsLength = 0.0;
		this.locationsDescriptionShort = "";
		this.locationsDescriptionLong = "";
		this.locationsDeleted = 0;
	}

	/**
	 * The first three parameters are all ints (id, module, main), so a swapped pair compiles
	 * silently and lands in the wrong column.
	 */
	public Location(int locationsId,
					int locationsModule,
					int locationsMain,
					String locationsTitle,
					String locationsImage,
					String locationsAddress,
					double locationsLatitude,
					double locationsLength,
					String locationsDescriptionShort,
					String locationsDescriptionLong,
					int locationsDeleted) {

		this.locationsId = locationsId;
		this.locationsModule = locationsModule;
		this.locationsMain = locationsMain;
		this.locationsTitle = locationsTitle;
		this.locationsImage = locationsImage;
		this.locationsAddress = locationsAddress;
		this.locationsLatitude = locationsLatitude;
		this.locationsLength = locationsLength;
		this.locationsDescriptionShort = locationsDescriptionShort;
		this.locationsDescriptionLong = locationsDescriptionLong;
		this.locationsDeleted = locationsDeleted;

	}

	public int getLocationsId() {
		return locationsId;
	}

	public void setLocationsId(int locationsId) {
		this.locationsId = locationsId;
	}

	public int getLocationsModule() {
		return locationsModule;
	}

	public void setLocationsModule(int locationsModule) {
		this.locationsModule = locationsModule;
	}

	public int getLocationsMain() {
		return locationsMain;
	}

	/**
	 * Accepts any int, including values other than 0 and 1.
	 */
	public void setLocationsMain(int locationsMain) {
		this.locationsMain = locationsMain;
	}

	public String getLocationsTitle() {
		return locationsTitle;
	}

	public void setLocationsTitle(String locationsTitle) {
		this.locationsTitle = locationsTitle;
	}

	public String getLocationsImage() {
		return locationsImage;
	}

	public void setLocationsImage(String locationsImage) {
		this.locationsImage = locationsImage;
	}

	public String getLocationsAddress() {
		return locationsAddress;
	}

	public void setLocationsAddress(String locationsAddress) {
		this.locationsAddress = locationsAddress;
	}

	public double getLocationsLatitude() {
		return locationsLatitude;
	}

	public void setLocationsLatitude(double locationsLatitude) {
		this.locationsLatitude = locationsLatitude;
	}

	public double getLocationsLength() {
		return locationsLength;
	}

	public void setLocationsLength(double locationsLength) {
		this.locationsLength = locationsLength;
	}

	public String getLocationsDescriptionShort() {
		return locationsDescriptionShort;
	}

	public void setLocationsDescriptionShort(String locationsDescriptionShort) {
		this.locationsDescriptionShort = locationsDescriptionShort;
	}

	public String getLocationsDescriptionLong() {
		return locationsDescriptionLong;
	}

	public void setLocationsDescriptionLong(String locationsDescriptionLong) {
		this.locationsDescriptionLong = locationsDescriptionLong;
	}

	public int getLocationsDeleted() {
		return locationsDeleted;
	}

	/**
	 * No check on the value; this class never reads the marker itself.
	 */
	public void setLocationsDeleted(int locationsDeleted) {
		this.locationsDeleted = locationsDeleted;
	}
}
