package com.melvotro.appmovil.firstapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** Starts the home screen as the launcher does. Robolectric plays the greeting only once told what the sound holds. */
fun home(): FirstAppActivity {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    return Robolectric.buildActivity(FirstAppActivity::class.java).setup().get()
}

/** Points the app at one stand-in server for the whole run, unless the settings already name one. */
fun usarStandIn() {
    // The first call starts the server and sets the property, so later tests reuse it. The account
    // base ends with a slash because the app joins file names to it.
    if (System.getProperty("appmovil.api.url") == null) {
        val url = StandInServer().url
        System.setProperty("appmovil.api.url", url)
        System.setProperty("appmovil.cuentas.url", "$url/android_mysql/")
    }
}

/** Runs the main looper until [listo] holds: answers from the server arrive on other threads. */
fun esperar(listo: () -> Boolean) {
    // After ten seconds the check fails the test.
    val hasta = System.currentTimeMillis() + 10_000
    while (!listo()) {
        check(System.currentTimeMillis() < hasta) { "no answer in time" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Does [accion] and waits for the Toast it leads to. */
fun toastTras(accion: () -> Unit): String {
    // Toasts are counted, not compared by text, so a repeat of the previous message still counts
    // as new.
    val antes = ShadowToast.shownToastCount()
    accion()
    esperar { ShadowToast.shownToastCount() > antes }
    return ShadowToast.getTextOfLatestToast()
}

/** Starts the screen that [from] started last, as Android would, checking that it is [screen]. */
fun <T : Activity> siguiente(from: Activity, screen: Class<T>): T {
    // Reading the intent removes it, so each started screen is followed once.
    val intent: Intent = shadowOf(from).nextStartedActivity
    check(intent.component!!.className == screen.name) { "started ${intent.component}" }
    return Robolectric.buildActivity(screen, intent).setup().get()
}
