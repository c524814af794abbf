/*
 * Four contact-channel flags (email, mail, SMS, phone) with plain accessors.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

public class MyPreferencesModel {
	
	/**
	 * Boxed Boolean rather than boolean, so each flag starts null; a getter result must be
	 * null-checked before unboxing, or a NullPointerException is thrown.
	 */
	private Boolean byEmail;	
	private Boolean byMail;	
	private Boolean bySMS;	
	private Boolean byPhone;
	
	public Boolean getByEmail() {
		return byEmail;
	}
	public void setByEmail(Boolean byEmail) {
		this.byEmail = byEmail;
	}
	public Boolean getByMail() {
		return byMail;
	}
	public void setByMail(Boolean byMail) {
		this.byMail = byMail;
	}
	public Boolean getBySMS() {
		return bySMS;
	}
	public void setBySMS(Boolean bySMS) {
		this.bySMS = bySMS;
	}
	public Boolean getByPhone() {
		return byPhone;
	}
	public void setByPhone(Boolean byPhone) {
		this.byPhone = byPhone;
	}
	
}
