/*
 * Realm-persisted summary of an event: an int id, title, image string, short description and an
 * int deleted marker. The no-argument constructor, which Realm needs to create instances, starts
 * strings at "" and ints at 0; the five-argument constructor copies its values unchanged, nulls
 * included.
 */
package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

public class Event extends RealmObject {

	private int eventsId;
	private String eventsTitle;
	private String eventsImage;
	private String eventsDescriptionShort;
	/**
	 * Deleted marker kept as an int; nothing in this class reads it or limits its values.
	 */
	private int eventsDeleted;

	public Event() {

		this.eventsId = 0;
		this.eventsTitle = "";
		this.eventsImage = "";
		this.eventsDescriptionShort = "";
		this.eventsDeleted = 0;

	}

	/**
	 * Title, image and description are all Strings, so swapping any two of them compiles silently.
	 */
	public Event(int eventsId,
				 String eventsTitle,
				 String eventsImage,
				 String eventsDescriptionShort,
				 int eventsDeleted) {

		this.eventsId = eventsId;
		this.eventsTitle = eventsTitle;
		this.eventsImage = eventsImage;
		this.eventsDescriptionShort = eventsDescriptionShort;
		this.eventsDeleted = eventsDeleted;

	}

	public int getEventsId() {
		return eventsId;
	}

	public void setEventsId(int eventsId) {
		this.eventsId = eventsId;
	}

	public String getEventsTitle() {
		return eventsTitle;
	}

	public void setEventsTitle(String eventsTitle) {
		this.eventsTitle = eventsTitle;
	}

	public String getEventsImage() {
		return eventsImage;
	}

	public void setEventsImage(String eventsImage) {
		this.eventsImage = eventsImage;
	}

	public String getEventsDescriptionShort() {
		return eventsDescriptionShort;
	}

	public void setEventsDescriptionShort(String eventsDescriptionShort) {
		this.eventsDescriptionShort = eventsDescriptionShort;
	}

	public int getEventsDeleted() {
		return eventsDeleted;
	}

	public void setEventsDeleted(int eventsDeleted) {
		this.eventsDeleted = eventsDeleted;
	}
}
