/*
 * Realm-persisted detail record for an event: its own int id, an int eventsDetailIdEvent, title,
 * image, a java.util.Date, address, two double coordinates, short and long descriptions and an int
 * deleted marker. The no-argument constructor, needed by Realm, gives strings "", numbers zero and
 * the date null; the eleven-argument constructor copies every value unchanged. Getters and setters
 * pass values straight through with no validation.
 */
package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

import java.util.Date;

public class EventDetail extends RealmObject {

	private int eventsDetailId;
	/**
	 * Plain int with no Realm relationship or annotation, so nothing in this class checks that it
	 * matches the id of any other stored record.
	 */
	private int eventsDetailIdEvent;
	private String eventsDetailTitle;
	private String eventsDetailImage;
	/**
	 * The only reference field that defaults to null rather than a value; code reading it from a
	 * default-constructed or partly filled record must handle null.
	 */
	private Date eventsDetailDateEvent;
	private String eventsDetailAddress;
	private double eventsDetailLatitude;
	private double eventsDetailLength;
	private String eventsDetailDescriptionShort;
	private String eventsDetailDescriptionLong;
	private int eventsDetailDeleted;

	public EventDetail() {

		this.eventsDetailId = 0;
		this.eventsDetailIdEvent = 0;
		this.eventsDetailTitle = "";
		this.eventsDetailImage = "";
		// Left null because there is no empty Date to match the "" used for strings; Realm accepts
		// a null Date here because the field is not annotated as required.
		this.eventsDetailDateEvent = null;
		this.eventsDetailAddress = "";
		this.eventsDetailLatitude = 0.0;
		this.eventsDetailLength = 0.0;
		this.eventsDetailDescriptionShort = "";
		this.eventsDetailDescriptionLong = "";
		this.eventsDetailDeleted = 0;

	}

	/**
	 * eventsDetailId and eventsDetailIdEvent are adjacent ints, and latitude and length are
	 * adjacent doubles, so swapping either pair compiles without complaint.
	 */
	public EventDetail(int eventsDetailId,
					   int eventsDetailIdEvent,
					   String eventsDetailTitle,
					   String eventsDetailImage,
					   Date eventsDetailDateEvent,
					   String eventsDetailAddress,
					   double eventsDetailLatitude,
					   double eventsDetailLength,
					   String eventsDetailDescriptionShort,
					   String eventsDetailDescriptionLong,
					   int eventsDetailDeleted) {

		this.eventsDetailId = eventsDetailId;
		this.eventsDetailIdEvent = eventsDetailIdEvent;
		this.eventsDetailTitle = eventsDetailTitle;
		this.eventsDetailImage = eventsDetailImage;
		this.eventsDetailDateEvent = eventsDetailDateEvent;
		this.eventsDetailAddress = eventsDetailAddress;
		this.eventsDetailLatitude = eventsDetailLatitude;
		this.eventsDetailLength = eventsDetailLength;
		this.eventsDetailDescriptionShort = eventsDetailDescriptionShort;
		this.eventsDetailDescriptionLong = eventsDetailDescriptionLong;
		this.eventsDetailDeleted = eventsDetailDeleted;

	}

	public int getEventsDetailId() {
		return eventsDetailId;
	}

	public void setEventsDetailId(int eventsDetailId) {
		this.eventsDetailId = eventsDetailId;
	}

	public int getEventsDetailIdEvent() {
		return eventsDetailIdEvent;
	}

	public void setEventsDetailIdEvent(int eventsDetailIdEvent) {
		this.eventsDetailIdEvent = eventsDetailIdEvent;
	}

	public String getEventsDetailTitle() {
		return eventsDetailTitle;
	}

	public void setEventsDetailTitle(String eventsDetailTitle) {
		this.eventsDetailTitle = eventsDetailTitle;
	}

	public String getEventsDetailImage() {
		return eventsDetailImage;
	}

	public void setEventsDetailImage(String eventsDetailImage) {
		this.eventsDetailImage = eventsDetailImage;
	}

	/**
	 * May return null, the value set by the no-argument constructor.
	 */
	public Date getEventsDetailDateEvent() {
		return eventsDetailDateEvent;
	}

	public void setEventsDetailDateEvent(Date eventsDetailDateEvent) {
		this.eventsDetailDateEvent = eventsDetailDateEvent;
	}

	public String getEventsDetailAddress() {
		return eventsDetailAddress;
	}

	public void setEventsDetailAddress(String eventsDetailAddress) {
		this.eventsDetailAddress = eventsDetailAddress;
	}

	public double getEventsDetailLatitude() {
		return eventsDetailLatitude;
	}

	public void setEventsDetailLatitude(double eventsDetailLatitude) {
		this.eventsDetailLatitude = eventsDetailLatitude;
	}

	public double getEventsDetailLength() {
		return eventsDetailLength;
	}

	public void setEventsDetailLength(double eventsDetailLength) {
		this.eventsDetailLength = eventsDetailLength;
	}

	public String getEventsDetailDescriptionShort() {
		return eventsDetailDescriptionShort;
	}

	public void setEventsDetailDescriptionShort(String eventsDetailDescriptionShort) {
		this.eventsDetailDescriptionShort = eventsDetailDescriptionShort;
	}

	public String getEventsDetailDescriptionLong() {
		return eventsDetailDescriptionLong;
	}

	public void setEventsDetailDescriptionLong(String eventsDetailDescriptionLong) {
		this.eventsDetailDescriptionLong = eventsDetailDescriptionLong;
	}

	public int getEventsDetailDeleted() {
		return eventsDetailDeleted;
	}

	/**
	 * Accepts any int; the class attaches no meaning to particular values.
	 */
	public void setEventsDetailDeleted(int eventsDetailDeleted) {
		this.eventsDetailDeleted = eventsDetailDeleted;
	}
}
