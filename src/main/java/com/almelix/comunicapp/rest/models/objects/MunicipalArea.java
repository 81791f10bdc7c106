/*
 * Realm-persisted record for a municipal area: an int id, title, image string, short description
 * and an int deleted marker. The no-argument constructor, which Realm needs, sets strings to ""
 * and ints to 0; the five-argument constructor copies its arguments unchanged, so a null string
 * passed in is stored as null.
 */
package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

public class MunicipalArea extends RealmObject {

	/**
	 * There is no primary-key annotation, so Realm does not itself keep this id unique across
	 * stored records.
	 */
	private int municipalAreaId;
	private String municipalAreaTitle;
	private String municipalAreaImage;
	private String municipalAreaDescriptionShort;
	private int municipalAreaDeleted;

	public MunicipalArea() {

		this.municipalAreaId = 0;
		this.municipalAreaTitle = "";
		this.municipalAreaImage = "";
		this.municipalAreaDescriptionShort = "";
		this.municipalAreaDeleted = 0;

	}

	public MunicipalArea(int municipalAreaId,
						 String municipalAreaTitle,
						 String municipalAreaImage,
						 String municipalAreaDescriptionShort,
						 int municipalAreaDeleted) {

		this.municipalAreaId = municipalAreaId;
		this.municipalAreaTitle = municipalAreaTitle;
		this.municipalAreaImage = municipalAreaImage;
		this.municipalAreaDescriptionShort = municipalAreaDescriptionShort;
		this.municipalAreaDeleted = municipalAreaDeleted;

	}

	public int getMunicipalAreaId() {
		return municipalAreaId;
	}

	public void setMunicipalAreaId(int municipalAreaId) {
		this.municipalAreaId = municipalAreaId;
	}

	public String getMunicipalAreaTitle() {
		return municipalAreaTitle;
	}

	public void setMunicipalAreaTitle(String municipalAreaTitle) {
		this.municipalAreaTitle = municipalAreaTitle;
	}

	public String getMunicipalAreaImage() {
		return municipalAreaImage;
	}

	public void setMunicipalAreaImage(String municipalAreaImage) {
		this.municipalAreaImage = municipalAreaImage;
	}

	public String getMunicipalAreaDescriptionShort() {
		return municipalAreaDescriptionShort;
	}

	public void setMunicipalAreaDescriptionShort(String municipalAreaDescriptionShort) {
		this.municipalAreaDescriptionShort = municipalAreaDescriptionShort;
	}

	public int getMunicipalAreaDeleted() {
		return municipalAreaDeleted;
	}

	/**
	 * Any int is accepted; this class attaches no meaning to particular values.
	 */
	public void setMunicipalAreaDeleted(int municipalAreaDeleted) {
		this.municipalAreaDeleted = municipalAreaDeleted;
	}
}
