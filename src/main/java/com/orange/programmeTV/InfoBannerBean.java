/*
 * Holds one programme entry as plain fields: its channel, title, genre, start and end times as
 * text, the following programme, csa and time strings, and eight boolean flags. A bean is either
 * built empty and filled through setters, as ReadProgrammeTV does, or filled all at once by the
 * full constructor. The nested ChaineTV holds the channel's logo, number and name.
 */
package com.orange.programmeTV;

public class InfoBannerBean {
	/**
	 * Set to a ChaineTV made through this bean itself, because ChaineTV is an inner class and
	 * needs an enclosing InfoBannerBean instance.
	 */
	private ChaineTV chaine;
	private String csa;
	private String titre;
	private String genre;
	/**
	 * Start and end are kept as the text received, for example 20:50, and nothing here parses
	 * them; endTime stays null until a caller sets it.
	 */
	private String startTime;
	private String endTime;
	/**
	 * When ReadProgrammeTV fills it, this is the following programme's start and title joined by a
	 * space, for example 22:35 Film.
	 */
	private String next;
	private String time;
	
	// Sous-classes ChaineTV
	public class ChaineTV {
		/**
		 * ChaineTV is a non-static inner class, so outside the bean it is created as bean.new
		 * ChaineTV(...). Its number is a String, and ReadProgrammeTV converts the int channel
		 * number with Integer.toString.
		 */
		private String logo;
		private String number;
		private String titre;
		public ChaineTV() {
		}
		public ChaineTV(String logo, String number, String titre) {
			this.logo = logo;
			this.number = number;
			this.titre = titre;
		}
		public String getLogo() {
			return logo;
		}
		public void setLogo(String logo) {
			this.logo = logo;
		}
		public String getNumber() {
			return number;
		}
		public void setNumber(String number) {
			this.number = number;
		}
		public String getTitre() {
			return titre;
		}
		public void setTitre(String titre) {
			this.titre = titre;
		}
		
	}
	
	// Attributs boolean
	private boolean troisd = false;
	/**
	 * Every flag starts false, so a bean made with the no-argument constructor reports none of
	 * them until a setter is called.
	 */
	private boolean format16_9 = false;
	private boolean dts = false;
	private boolean ears = false;
	private boolean hd = false;
	private boolean vo_vf = false;
	private boolean dolby = false;
	private boolean vm = false;
	
	public InfoBannerBean() {
	}
	
	// Constructeur
	public InfoBannerBean(ChaineTV chaine, String csa, String titre,
			String genre, String startTime, String endTime, String next,
			String time, boolean troisd, boolean format16_9, boolean dts,
			boolean ears, boolean hd, boolean vo_vf, boolean dolby, boolean vm) {
		super();
		this.chaine = chaine;
		this.csa = csa;
		this.titre = titre;
		this.genre = genre;
		this.startTime = startTime;
		this.endTime = endTime;
		this.next = next;
		this.time = time;
		this.troisd = troisd;
		this.format16_9 = format16_9;
		this.dts = dts;
		this.ears = ears;
		this.hd = hd;
		this.vo_vf = vo_vf;
		this.dolby = dolby;
		this.vm = vm;
	}

	// Getters & Setters
	public ChaineTV getChaine() {
		return chaine;
	}

	public void setChaine(ChaineTV chaine) {
		this.chaine = chaine;
	}

	public String getCsa() {
		return csa;
	}

	public void setCsa(String csa) {
		this.csa = csa;
	}

	public String getTitre() {
		return titre;
	}

	public void setTitre(String titre) {
		this.titre = titre;
	}

	public String getGenre() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getNext() {
		return next;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isTroisd() {
		return troisd;
	}

	public void setTroisd(boolean troisd) {
		this.troisd = troisd;
	}

	public boolean isFormat16_9() {
		return format16_9;
	}

	public void setFormat16_9(boolean format16_9) {
		this.format16_9 = format16_9;
	}

	public boolean isDts() {
		return dts;
	}

	public void setDts(boolean dts) {
		this.dts = dts;
	}

	public boolean isEars() {
		return ears;
	}

	public void setEars(boolean ears) {
		this.ears = ears;
	}

	public boolean isHd() {
		return hd;
	}

	public void setHd(boolean hd) {
		this.hd = hd;
	}

	public boolean isVo_vf() {
		return vo_vf;
	}

	public void setVo_vf(boolean vo_vf) {
		this.vo_vf = vo_vf;
	}

	public boolean isDolby() {
		return dolby;
	}

	public void setDolby(boolean dolby) {
		this.dolby = dolby;
	}

	public boolean isVm() {
		return vm;
	}

	public void setVm(boolean vm) {
		this.vm = vm;
	}
	
	
}
