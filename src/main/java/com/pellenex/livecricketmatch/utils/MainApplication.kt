/*
 * Sets up the process: attaches Picasso, starts OneSignal, builds Preferences, then checks a
 * purchase code unless the stored is_verified flag is true. The code is a string resource looked
 * up by a name decoded at runtime. A missing or malformed code makes showPurchaseWarning post a
 * notification. A well-formed one is sent through the Retrofit client cached in
 * ApiClient.instance, and VerifiedCallback handles the reply.
 */
package com.pellenex.livecricketmatch.utils

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Build
import android.util.Base64

import com.onesignal.OneSignal
import com.playdesitv.desitvserialapp.R

import androidx.core.app.NotificationCompat

import app.storage.Preferences

import com.google.gson.Gson
import com.squareup.picasso.PicassoProvider

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory


import app.ads2.ApiClient
import app.ads2.ApiService
import app.ads2.VerifiedCallback

import java.util.regex.Pattern

class MainApplication : Application() {
    companion object {
        /**
         * Resources.getIdentifier returns 0 when no resource has the given name, so this value
         * marks a missing purchase code.
         */
        const val NONE = 0
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preference: Preferences
    /**
     * Posts a high-priority notification whose texts come from Base64 strings decoded as UTF-8;
     * being ongoing, the user cannot swipe it away.
     */
    fun showPurchaseWarning() {
        val CHANNEL_ID = "notification_warning"
        val title = String(Base64.decode("UHVyY2hhc2UgY29kZSBpcyBub3QgdmVyaWZpZWQ=", Base64.DEFAULT), Charsets.UTF_8)
        val description = String(
            Base64.decode("VGhpcyBpdGVtIGlzIG5vdCBhY3RpdmF0ZWQgb3IgaXQgbWlnaHQgYmUgc3RvbGVuIGZyb20gdGhlIG1hcmtldA==", Base64.DEFAULT),
            Charsets.UTF_8
        )


        val builder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setSmallIcon(R.mipmap.ic_launcher_round)
            setContentTitle(title)
            setContentText(String(Base64.decode("V2hhdHNhcHAgdXMgYXQgKzkyLTMxNS0xNTc1LTgwMA==", Base64.DEFAULT), Charsets.UTF_8))
            setContentInfo(description)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setOngoing(true)
        }

        val notificationManager = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)

        // From Android O a notification is only shown on a registered channel, so the channel is
        // created before notify; creating an existing channel id again only updates its name and
        // description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Prime Movies", importance
            ).apply {
                this.description = description
            }
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }
        // Fixed id 1, so repeated warnings replace one notification instead of stacking.
        notificationManager.notify(1, builder.build())

    }

    override fun onCreate() {
        super.onCreate()
        // Picasso's context, which its library's manifest provider gives on a device; this host
        // starts no providers on its own.
        PicassoProvider().attachInfo(this, null)

        OneSignal.initWithContext(this)

        OneSignal.setAppId(getString(R.string.onesignal_app_id))

        // Must be built before the check below, which reads its sharedPreferences; a null object
        // or absent flag both count as unverified.
        preference = Preferences(this)
        // Until the purchase code has been verified, check it against the backend or warn
        if ((preference.sharedPreferences as SharedPreferences?)?.getBoolean(
                "is_verified",
                false
            ) != true
        ) {
            val resourceName = String(Base64.decode("ZW52YXRvX3B1cmNoYXNlX2NvZGU=", Base64.DEFAULT), Charsets.UTF_8)
            val identifier = resources.getIdentifier(
                resourceName, "string", packageName
            )

            if (identifier != NONE) {
                val purchaseCode =
                    getString(identifier)
                val pattern =
                    Pattern.compile("^([a-f0-9]{8})-(([a-f0-9]{4})-){3}([a-f0-9]{12})$")
                if (pattern.matcher(purchaseCode).matches()) {
                    val backendUrl = ApiClient.BASE_URL
                    // Built once with a Gson converter and shared through ApiClient.instance, so
                    // later callers reuse this client.
                    if (ApiClient.instance == null) {
                        val builder = Retrofit.Builder().baseUrl(backendUrl)
                        builder.addConverterFactory(
                            GsonConverterFactory.create(
                                Gson()
                            )
                        )
                        ApiClient.instance = builder.build()
                    }
                    // The URL keeps BASE_URL up to "api/" and appends verify_purchase, so a base
                    // ending in /api/v1/ yields /verify_purchase. enqueue is asynchronous, so
                    // onCreate returns before VerifiedCallback runs.
                    ApiClient.instance!!.create(
                        ApiService::class.java  )
                        .verifyPurchase(backendUrl.substringBefore("api/") +
                                "verify_purchase",(purchaseCode)
                        ).enqueue( VerifiedCallback(this))
                } else {
                    showPurchaseWarning()
                }
            } else {
                showPurchaseWarning()
            }
        }
    }
}
