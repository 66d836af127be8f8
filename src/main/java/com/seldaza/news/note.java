/*
 * Plain value holder for one player update. The constructor takes the first name, last name and
 * update text, and the rest are filled through setters. Only the update text, analysis, update
 * time and sport can be read back through this class; team, position, the ids and the injury
 * fields have setters and no getters here.
 */
package com.seldaza.news;

/**
 * One player update shown by viewPlayerNote.
 */
public class note {
	/**
	 * firstname and lastname are set only by the constructor and have no getter.
	 */
	private String firstname, lastname, updateNote;
	private String analysis, updatetime, sport, team, position;
	private String playerid, xmlteamid, imageid, injuryType, injuryStatus;

	public note(String firstname, String lastname, String updateNote) {
		this.firstname = firstname;
		this.lastname = lastname;
		this.updateNote = updateNote;
	}

	public String getUpdateNote() {
		return updateNote;
	}

	public String getAnalysis() {
		return analysis;
	}

	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getSport() {
		return sport;
	}

	public void setSport(String sport) {
		this.sport = sport;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setPlayerid(String playerid) {
		this.playerid = playerid;
	}

	public void setXmlteamid(String xmlteamid) {
		this.xmlteamid = xmlteamid;
	}

	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	public void setInjuryType(String injuryType) {
		this.injuryType = injuryType;
	}

	public void setInjuryStatus(String injuryStatus) {
		this.injuryStatus = injuryStatus;
	}
}
