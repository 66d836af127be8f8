/*
 * Checks helpers that need no running app: RotoKotlinKt's headshot URLs, sport codes and icons,
 * and RotoCommon's date text, tag stripping and free-agent text.
 */
package com.seldaza.news;

import static org.junit.Assert.assertEquals;

import com.seldaza.news.util.RotoCommon;

import org.junit.Test;

import fensaVex.RotoKotlinKt;

public class RulesTest {

	@Test
	public void headshotUrlsTakeTheSportsFolderAndFileNameWithNflForUnknownSports() {
		// A code picks both the folder and the name inside the file; car and golf are given in
		// lower case here, and CBB gets the NFL pair, as an unknown code does.
		assertEquals("http://www.sportsnews.example/images/headshots/racing/xt.fss.l.nascar.com-p.123.jpg", RotoKotlinKt.getHeadShotUrl("123", "car"));
		assertEquals("http://www.sportsnews.example/images/headshots/PGA/xt.fss.l.GOLF.com-p.9.jpg", RotoKotlinKt.getHeadShotUrl("9", "golf"));
		assertEquals("http://www.sportsnews.example/images/headshots/NFL/xt.fss.l.NFL.com-p.5.jpg", RotoKotlinKt.getHeadShotUrl("5", "CBB"));
	}

	@Test
	public void sportNamesGiveTheirCodesAndIcons() {
		assertEquals("CFB", RotoKotlinKt.getSportStringFromDisplay("College Football"));
		assertEquals("CAR", RotoKotlinKt.getSportStringFromDisplay("NASCAR"));
		assertEquals("PGA", RotoKotlinKt.getSportStringFromDisplay("GOLF"));
		assertEquals("NHL", RotoKotlinKt.getSportStringFromDisplay("NHL"));
		// GetSportIcon takes display names and codes alike, as College Basketball and PGA show,
		// and gives the football icon for a name it does not know.
		assertEquals(R.drawable.cbb, RotoKotlinKt.GetSportIcon("College Basketball"));
		assertEquals(R.drawable.golf, RotoKotlinKt.GetSportIcon("PGA"));
		assertEquals(R.drawable.football, RotoKotlinKt.GetSportIcon("Curling"));
	}

	@Test
	public void textHelpers() {
		assertEquals("Dec 15, 6:05 PM", RotoCommon.parse_date("2026-12-15T18:05:00"));
		// Text that is not in the server's time form comes back unchanged.
		assertEquals("last night", RotoCommon.parse_date("last night"));
		assertEquals("threw two TDs", RotoCommon.html2text("threw <b>two</b> TDs"));
		// An empty team becomes FA; any other team is kept as it is.
		assertEquals("FA", RotoCommon.checkFA(""));
		assertEquals("KC", RotoCommon.checkFA("KC"));
	}
}
