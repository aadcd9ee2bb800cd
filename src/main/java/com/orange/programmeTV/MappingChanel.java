/*
 * Pairs a channel number with its display name and logo file name. ReadProgrammeTV keys these
 * records by the channel name found in the feed and copies the three values into each programme's
 * ChaineTV.
 */
package com.orange.programmeTV;

public class MappingChanel {
	private int chanelNumber;
	private String chanelTitle;
	private String logo;
	
	public MappingChanel() {
	}
	public MappingChanel(int chanelNumber, String chanelTitle, String logo) {
		this.chanelNumber = chanelNumber;
		this.chanelTitle = chanelTitle;
		this.logo = logo;
	}
	public int getChanelNumber() {
		return chanelNumber;
	}
	public void setChanelNumber(int chanelNumber) {
		this.chanelNumber = chanelNumber;
	}
	public String getChanelTitle() {
		return chanelTitle;
	}
	public void setChanelTitle(String chanelTitle) {
		this.chanelTitle = chanelTitle;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	
}
