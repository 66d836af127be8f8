/*
 * Turns menu labels and sport names into the screen to open, an icon resource, a headshot image
 * address and a short sport code. getHeadShotUrl takes its path pieces from getSportDirect; the
 * other functions stand alone. Only getSportDirect ignores letter case; the rest match exactly,
 * and each falls back to a default when nothing matches.
 */
package fensaVex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.seldaza.news.AaeAskQuestion
import com.seldaza.news.R
import com.seldaza.news.UserLogin
import com.seldaza.news.about
import com.seldaza.news.newsList
import com.seldaza.news.search

/**
 * The label is written under "sport" even for SEARCH or LOGIN, replacing any earlier value in the
 * bundle.
 */
fun handleNewsMenu(x: String, context: Context, bundle: Bundle): Intent {
    // Set a variable for the sport clicked
    bundle.putString("sport", x)

    return when (x) {
        "SEARCH" -> Intent(context, search::class.java)
        "ASK AN EXPERT" -> Intent(context, AaeAskQuestion::class.java)
        "ABOUT" -> Intent(context, about::class.java)
        "LOGIN" -> Intent(context, UserLogin::class.java)
        else -> Intent(context, newsList::class.java)

    }
}

fun getHeadShotUrl(imageid: String, Sport: String): String {
    var i = getSportDirect(Sport)
    // For "CAR" this puts racing in the folder and nascar inside the file name.
    return "http://www.sportsnews.example/images/headshots/${i.Direct}/xt.fss.l.${i.Sport}.com-p.${imageid}.jpg"
}

internal fun getSportDirect(Sport: String): SportDirect {
    // Unlisted sports such as Soccer or CFB fall back to the NFL pair.
    return when (Sport.toUpperCase()) {
        "NFL" -> SportDirect("NFL", "NFL")
        "NBA" -> SportDirect("NBA", "NBA")
        "NHL" -> SportDirect("NHL", "NHL")
        "MLB" -> SportDirect("MLB", "MLB")
        "CAR" -> SportDirect("nascar", "racing")
        "NASCAR" -> SportDirect("nascar", "racing")
        "PGA" -> SportDirect("GOLF", "PGA")
        "GOLF" -> SportDirect("GOLF", "PGA")
        else -> SportDirect("NFL", "NFL")
    }
}


fun GetSportIcon(x: String): Int {
    
    // The match is case-sensitive, so "nfl" misses and gets the football icon by default.
    return when (x) {
        "NFL" -> R.drawable.football
        "NBA" -> R.drawable.basketball
        "Soccer" -> R.drawable.soccer
        "NHL" -> R.drawable.hockey
        "MLB" -> R.drawable.baseball
        "NASCAR" -> R.drawable.nascar
        "CAR" -> R.drawable.nascar
        "CFB" -> R.drawable.cfb
        "CBB" -> R.drawable.cbb
        "College Basketball" -> R.drawable.cbb
        "College Football" -> R.drawable.cfb
        "GOLF" -> R.drawable.golf
        "PGA" -> R.drawable.golf
        else -> R.drawable.football
    }
}

// Return the sport code for a display name
fun getSportStringFromDisplay(x: String) : String {
    var s = x

    // Other names, such as "NFL", come back unchanged.
    when (s) {
        "College Basketball" -> s = "CBB"
        "College Football" -> s = "CFB"
        "NASCAR" -> s = "CAR"
        "GOLF" -> s = "PGA"
    }
    return s
}
