/*
 * Gathers device and install details: an install-referrer query string, the active network
 * transport and a local IP address. Both referrer methods turn the asynchronous
 * InstallReferrerClient callback into a blocking call. They do this by waiting on a one-count
 * CountDownLatch that the callback releases. fetchReferrerUrl also keeps its result in the shared
 * referrerUrl field and uses "-" when the referrer cannot be read. getGoogleAdsReferrer records an
 * outcome code internally but returns only the query string or "".
 */
package com.milavia.quimera.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.milavia.quimera.SDKConfig
import java.net.NetworkInterface
import java.util.Collections
import java.util.concurrent.CountDownLatch

internal object Tools
{
    //----------------------------------
    // Variables
    //----------------------------------

    internal var referrerUrl = ""

    //----------------------------------
    // FETCHS
    //----------------------------------

    fun fetchReferrerUrl() : String {
        // Cleared first, so the field holds no earlier result while the new fetch runs.
        referrerUrl = ""
        // Released once by the setup callback. If the thread that delivers that callback is the
        // one blocked in await, the wait never ends.
        val done = CountDownLatch(1)
        val referrerClient = InstallReferrerClient.newBuilder(SDKConfig.context).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established.
                        try {
                            val response = referrerClient.installReferrer
                            // The raw referrer string follows "?", and the timestamps and version
                            // are appended after it. For example, a referrer of a=b gives
                            // "?a=b&referrerClickTimestampSeconds=…".
                            var url = "?"
                            url += response.installReferrer
                            url += "&referrerClickTimestampSeconds=" + response.referrerClickTimestampSeconds
                            url += "&referrerClickTimestampServerSeconds=" + response.referrerClickTimestampServerSeconds
                            url += "&installBeginTimestampSeconds=" + response.installBeginTimestampSeconds
                            url += "&installBeginTimestampServerSeconds=" + response.installBeginTimestampServerSeconds
                            url += "&installVersion=" + response.installVersion
                            referrerUrl = url;
                            Log.logGeneralMsg("GCLID OK -> $url");
                        } catch (e: RemoteException) {
                            e.printStackTrace();
                            // "-" marks a failed read, as in the non-OK branch.
                            referrerUrl = "-";
                        } finally {
                            // Closes the connection whether or not the read succeeded.
                            referrerClient.endConnection();
                        }
                    }
                    else -> {
                        // No referrer to read (no store service, say): "-" as on a failed read.
                        referrerUrl = "-"
                    }
                }
                // Counted down for every response code, so await returns in every setup outcome.
                done.countDown()
            }




            override fun onInstallReferrerServiceDisconnected() {
                TODO("Not yet implemented")
            }
        })
        // Blocks the calling thread until the setup callback has written the new result.
        done.await()
        return referrerUrl;
    }

    // Returns "" when there is no active network or when its transport is none of the three
    // checked.
    fun getConnectionType(): String {
        val cm = SDKConfig.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)

        return if (capabilities != null) {
            when {
                // Cellular is checked first, so a network that reports both cellular and Wi-Fi
                // yields "MOBILE DATA".
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    "MOBILE DATA"
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    "WIFI"
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    "ETHERNET"
                }
                else -> {
                    ""
                }
            }
        } else {
            ""
        }
    }

    //----------------------------------
    // API UTILITIES
    //----------------------------------
    fun getCurrentIP(): String? {

        // forEach is inline, so the return below leaves getCurrentIP itself. The first
        // non-loopback address found wins, whether IPv4 or IPv6.
        Collections.list(NetworkInterface.getNetworkInterfaces()).forEach { networkInterface ->
            Collections.list(networkInterface.inetAddresses).forEach {inetAddress ->
                if(!inetAddress.isLoopbackAddress) {
                    return inetAddress.hostAddress
                }
            }
        }
        // Reached only when every address is loopback or there are no interfaces.
        return ""

    }

    fun getGoogleAdsReferrer(): String {
        Log.logGeneralMsg("Trying to retrieve GCLID")
        var gclid = ""
        val done = CountDownLatch(1)
        val context = SDKConfig.context
        // gclid is captured and set by the callback; it is read only after the latch opens.
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Read without a try block, unlike in fetchReferrerUrl.
                        val response: ReferrerDetails = referrerClient.installReferrer
                        gclid = "?installReferrer=${response.installReferrer}" +
                                "&referrerClickTimestampSeconds" + "${response.referrerClickTimestampSeconds}" +
                                "&referrerClickTimestampServerSeconds" + "${response.referrerClickTimestampServerSeconds}" +
                                "&installBeginTimestampSeconds" + "${response.installBeginTimestampSeconds}" +
                                "&installBeginTimestampServerSeconds" + "${response.installBeginTimestampServerSeconds}" +
                                "&installVersion" + "${response.installVersion}"
                        Log.logGeneralMsg("GCLID OK -> $gclid")
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Log.logGeneralMsg("GCLID SERVICE_UNAVAILABLE")
                        // The single-character codes 1 to 4 only mark which branch ran.
                        gclid = "2"
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Log.logGeneralMsg("GCLID FEATURE_NOT_SUPPORTED")
                        gclid = "1"

                    }
                    else -> {
                        Log.logGeneralMsg("GCLID -- SOMETHING WHEN WRONG")
                        gclid = "3"
                    }
                }
                done.countDown()
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A disconnect also opens the latch. If setup already counted down, this extra
                // countDown has no effect.
                gclid = "4"
                done.countDown()

            }
        })
        // The wait ends once a callback has set a value.
        done.await()
        // All failure codes are one character long, so they collapse to "". For example,
        // SERVICE_UNAVAILABLE sets "2", which is returned as "". A successful result always starts
        // with "?installReferrer=", so it is longer and kept.
        if(gclid!!.length == 1) gclid = ""
        return gclid
    }
}
