/*
 * ConfigSync is a single class that plays different roles depending on `kind`, keeping all of its
 * state in two untyped slots, `first` and `second`. Each secondary constructor fixes the kind and
 * decides which argument goes into which slot. Each override or helper then casts those slots to
 * the types it needs, so a method only works on an instance built by the matching constructor;
 * otherwise its casts throw. Beyond the future-chaining callback and the failure path, the class
 * also copies a BusinessModel into PreferenceUtils, renders kind 11 as JSON, and looks up string
 * resources by name.
 */
package app.config

import android.content.Context
import android.content.res.Resources

import checks.NullChecks

import com.google.android.gms.internal.ads.ar1
import com.google.android.gms.internal.ads.bb0
import com.google.android.gms.internal.ads.bi0
import com.google.android.gms.internal.ads.ci0
import com.google.android.gms.internal.ads.dg1
import com.google.android.gms.internal.ads.di0
import com.google.android.gms.internal.ads.fp
import com.google.android.gms.internal.ads.fr1
import com.google.android.gms.internal.ads.hj
import com.google.android.gms.internal.ads.i60
import com.google.android.gms.internal.ads.i90
import com.google.android.gms.internal.ads.j41
import com.google.android.gms.internal.ads.ju0
import com.google.android.gms.internal.ads.k92
import com.google.android.gms.internal.ads.kb_2
import com.google.android.gms.internal.ads.l92
import com.google.android.gms.internal.ads.m90
import com.google.android.gms.internal.ads.mj
import com.google.android.gms.internal.ads.n90
import com.google.android.gms.internal.ads.ol0
import com.google.android.gms.internal.ads.p51
import com.google.android.gms.internal.ads.p71
import com.google.android.gms.internal.ads.xn0
import com.google.android.gms.internal.ads.y61
import com.google.android.gms.internal.ads.yq1
import com.google.android.gms.internal.ads.z90
import com.onesignal.w2_2

import handlers.FailureHandler

import holders.ValueHolder

import java.util.UUID

import model.BusinessModel

import org.json.JSONException
import org.json.JSONObject

import infix.imrankst1221.rocket.library.utility.PreferenceUtils

import ru.koshelek63.app.R

import tasks.TaskRunnable

/**
 * Holds two values and, depending on [kind], acts as one of several callbacks
 * or helpers over them.
 */
class ConfigSync(val kind: Int, var first: Any?, var second: Any?) : y61, yq1, bb0, dg1, xn0 {

    /**
     * For every kind except 12, `first` becomes the app's Resources and `second` becomes a package
     * name, which is the pair getStringByName needs. Kind 12 leaves `first` null and keeps only
     * the Context in `second`.
     */
    constructor(context: Context, kind: Int) : this(kind, null, null) {
        if (kind != 12) {
            NullChecks.checkNotNull(context)
            val resources = context.resources
            first = resources
            // Because the resource id comes from the app's own R class, this yields the package
            // that getIdentifier must search when looking up names later.
            second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
        } else {
            // In this branch `first` stays null, so getStringByName and any other method that
            // casts `first` cannot be used on a kind 12 instance.
            second = context
        }
    }

    /**
     * The owner is stored in `second` and `p` in `first`, which is the reverse of the parameter
     * order. c() and i() rely on this layout: they read `second` as di0 and `first` as yq1.
     */
    constructor(owner: di0?, p: p51?) : this(5, p, owner)

    /**
     * This is kind 0, with the holder in `first` and the ol0 in `second`; newInstance uses this
     * form.
     */
    constructor(ads: ol0?, holder: ValueHolder?) : this(0, holder, ads)

    constructor(k: k92?, h: hj?) : this(10, k, h)

    /**
     * This is kind 2, which keeps the UUID in `first` and the byte array in `second`.
     */
    constructor(uuid: UUID?, data: ByteArray?) : this(2, uuid, data)

    companion object {
        @JvmStatic
        fun newInstance(): ConfigSync {
            return ConfigSync(ol0(), ValueHolder())
        }
    }

    /**
     * Only casts, so any kind rejects an argument that is not an l92 with a ClassCastException.
     */
    override fun a(o: Any?) {
        o as l92
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(o: Any?) {
        // If the argument is not a bi0, a ClassCastException is thrown before anything is
        // scheduled.
        val result = o as bi0
        val owner = second as di0
        // This list decides which branch runs below: a null or empty list skips the chaining
        // entirely.
        val futures = result.a
        val callback = first as yq1
        if (futures != null && !futures.isEmpty()) {
            // The chain starts from ar1.q(null), and each loop pass wraps the previous chain. With
            // futures [f1, f2], the result is t(p(t(p(q(null)), ci0 for f1)), ci0 for f2), so f1
            // is nested inside f2's step. Every step passes `owner.a` as its executor.
            var chain: fr1 = ar1.q(null)
            // Each future runs after the previous one, with failures caught along the way
            for (future in futures as List<fr1>) {
                // Each pass wraps the chain twice. First ar1.p attaches a FailureHandler(1,
                // callback) for Throwable. Then ar1.t adds a ci0 step for the current future,
                // using the same owner, callback and executor.
                chain = ar1.t(ar1.p(chain, Throwable::class.java, FailureHandler(1, callback), owner.a), ci0(owner, callback, future, 0), owner.a)
            }
            // m90 is attached only to the outermost chain, once after the loop, so it sees the end
            // of the whole sequence.
            ar1.x(chain, m90(owner, callback), owner.a)
        } else {
            // When there are no futures, mj(4, callback) is handed straight to the owner's
            // executor, so the callback still gets a follow-up without any chain being built.
            owner.a.execute(mj(4, callback))
        }
    }

    /** Copies the configuration held in [first] into the preferences. */
    fun saveConfig() {
        // `first` must hold a BusinessModel or null; any other type throws here. When it is null,
        // every model write below is skipped, but OFFLINE_MODE is still written.
        val mBusinessModelArray = first as BusinessModel?

        if (mBusinessModelArray?.packageName != null) {
            val appName = mBusinessModelArray.packageName
            PreferenceUtils.getInstance().savePrefString("PACKAGE_NAME", appName)
        }

        if (mBusinessModelArray?.configureFor != null) {
            val configureFor = mBusinessModelArray.configureFor
            PreferenceUtils.getInstance().savePrefString("CONFIGURE_FOR", configureFor)
        }

        if (mBusinessModelArray?.webUrl != null) {
            val websiteUrl = mBusinessModelArray.webUrl
            PreferenceUtils.getInstance().savePrefString("WEB_URL", websiteUrl)
        }
        if (mBusinessModelArray?.toolbar != null) {
            val toolbarStyle = mBusinessModelArray.toolbar
            PreferenceUtils.getInstance().savePrefString("TOOLBAR", toolbarStyle)
        }
        if (mBusinessModelArray?.navigation != null) {
            val navigationStyle = mBusinessModelArray.navigation
            PreferenceUtils.getInstance().savePrefString("NAVIGATION", navigationStyle)
        }
        if (mBusinessModelArray?.leftMenu != null) {
            val leftMenu = mBusinessModelArray.leftMenu
            PreferenceUtils.getInstance().savePrefString("LEFT_MENU", leftMenu)
        }
        if (mBusinessModelArray?.rightMenu != null) {
            val rightMenu = mBusinessModelArray.rightMenu
            PreferenceUtils.getInstance().savePrefString("RIGHT_MENU", rightMenu)
        }
        if (mBusinessModelArray?.appTheme != null) {
            val appTheme = mBusinessModelArray.appTheme
            PreferenceUtils.getInstance().savePrefString("APP_THEME", appTheme)
        }
        if (mBusinessModelArray?.loader != null) {
            val loader = mBusinessModelArray.loader
            PreferenceUtils.getInstance().savePrefString("LOADER", loader)
        }
        if (mBusinessModelArray?.errorText != null) {
            val errorText = mBusinessModelArray.errorText
            PreferenceUtils.getInstance().savePrefString("ERROR_TEXT", errorText)
        }
        if (mBusinessModelArray?.errorTitle != null) {
            val errorTitle = mBusinessModelArray.errorTitle
            PreferenceUtils.getInstance().savePrefString("ERROR_TITLE", errorTitle)
        }
        if (mBusinessModelArray?.aboutText != null) {
            val aboutText = mBusinessModelArray.aboutText
            PreferenceUtils.getInstance().savePrefString("ABOUT_TEXT", aboutText)
        }
        if (mBusinessModelArray?.aboutEmail != null) {
            val aboutEmail = mBusinessModelArray.aboutEmail
            PreferenceUtils.getInstance().savePrefString("ABOUT_EMAIL", aboutEmail)
        }
        if (mBusinessModelArray?.aboutMobile != null) {
            val aboutMobile = mBusinessModelArray.aboutMobile
            PreferenceUtils.getInstance().savePrefString("ABOUT_MOBILE", aboutMobile)
        }
        if (mBusinessModelArray?.aboutWebsite != null) {
            val aboutWebsite = mBusinessModelArray.aboutWebsite
            PreferenceUtils.getInstance().savePrefString("ABOUT_WEBSITE", aboutWebsite)
        }
        if (mBusinessModelArray?.loaderText != null) {
            val loaderText = mBusinessModelArray.loaderText
            PreferenceUtils.getInstance().savePrefString("LOADER_TEXT", loaderText)
        }
        if (mBusinessModelArray?.noInternetTitle != null) {
            val noInternetTitle = mBusinessModelArray.noInternetTitle
            PreferenceUtils.getInstance().savePrefString("NO_INTERNET_TITLE", noInternetTitle)
        }
        if (mBusinessModelArray?.noInternetDetails != null) {
            val noInternetDetails = mBusinessModelArray.noInternetDetails
            PreferenceUtils.getInstance().savePrefString("NO_INTERNET_DETAILS", noInternetDetails)
        }
        if (mBusinessModelArray?.menuHeaderTitle != null) {
            val menuHeaderTitle = mBusinessModelArray.menuHeaderTitle
            PreferenceUtils.getInstance().savePrefString("MENU_HEADER_TITLE", menuHeaderTitle)
        }
        if (mBusinessModelArray?.menuHeaderDetails != null) {
            val menuHeaderDetails = mBusinessModelArray.menuHeaderDetails
            PreferenceUtils.getInstance().savePrefString("MENU_HEADER_DETAILS", menuHeaderDetails)
        }
        if (mBusinessModelArray?.tryAgainText != null) {
            val tryAgainText = mBusinessModelArray.tryAgainText
            PreferenceUtils.getInstance().savePrefString("TRY_AGAIN_TEXT", tryAgainText)
        }
        // savePrefInt takes the value first and the key second, which is the reverse of
        // savePrefString. Keep this order when adding new int keys.
        if (mBusinessModelArray != null) {
            val loaderDelay = mBusinessModelArray.loaderDelay
            PreferenceUtils.getInstance().savePrefInt(loaderDelay, "LOADER_DELAY")
        }
        if (mBusinessModelArray != null) {
            val noNetIntMillSec = mBusinessModelArray.noInternetInterval
            PreferenceUtils.getInstance().savePrefInt(noNetIntMillSec, "NO_INTERNET_INTERVAL")
        }
        // ADMOB_ID follows the same null-guard rule as the other string fields, while the delay
        // values around it are written unconditionally.
        if (mBusinessModelArray?.admobId != null) {
            val admobId = mBusinessModelArray.admobId
            PreferenceUtils.getInstance().savePrefString("ADMOB_ID", admobId)
        }
        if (mBusinessModelArray != null) {
            val adDelay = mBusinessModelArray.adDelay
            PreferenceUtils.getInstance().savePrefInt(adDelay, "AD_DELAY")
        }
        if (mBusinessModelArray != null) {
            val bannerAdDelay = mBusinessModelArray.bannerAdDelay
            PreferenceUtils.getInstance().savePrefInt(bannerAdDelay, "BANNER_AD_DELAY")
        }
        if (mBusinessModelArray != null) {
            val interstitialDelay = mBusinessModelArray.interstitialAdDelay
            PreferenceUtils.getInstance().savePrefInt(interstitialDelay, "INTERSTITIAL_AD_DELAY")
        }
        if (mBusinessModelArray != null) {
            val rewardedDelay = mBusinessModelArray.rewardedAdDelay
            PreferenceUtils.getInstance().savePrefInt(rewardedDelay, "REWARDED_AD_DELAY")
        }
        if (mBusinessModelArray?.banner != null) {
            val bannerAd = mBusinessModelArray.banner
            PreferenceUtils.getInstance().savePrefString("BANNER", bannerAd)
        }
        if (mBusinessModelArray?.interstitial != null) {
            val interstitialAd = mBusinessModelArray.interstitial
            PreferenceUtils.getInstance().savePrefString("INTERSTITIAL", interstitialAd)
        }
        if (mBusinessModelArray?.rewarded != null) {
            val rewardedAd = mBusinessModelArray.rewarded
            PreferenceUtils.getInstance().savePrefString("REWARDED", rewardedAd)
        }

        // The FB_ block repeats the same pattern: the id and unit strings are saved only when
        // non-null, and all four delays are saved whenever the model exists.
        if (mBusinessModelArray?.fbAdId != null) {
            val fbAdId = mBusinessModelArray.fbAdId
            PreferenceUtils.getInstance().savePrefString("FB_AD_ID", fbAdId)
        }

        if (mBusinessModelArray != null) {
            val fbAdDelay = mBusinessModelArray.fbAdDelay
            PreferenceUtils.getInstance().savePrefInt(fbAdDelay, "FB_AD_DELAY")
        }

        if (mBusinessModelArray != null) {
            val fbBannerDelay = mBusinessModelArray.fbBannerDelay
            PreferenceUtils.getInstance().savePrefInt(fbBannerDelay, "FB_BANNER_DELAY")
        }

        if (mBusinessModelArray != null) {
            val fbInterstitialDelay = mBusinessModelArray.fbInterstitialDelay
            PreferenceUtils.getInstance().savePrefInt(fbInterstitialDelay, "FB_INTERSTITIAL_DELAY")
        }

        if (mBusinessModelArray != null) {
            val fbRewardedDelay = mBusinessModelArray.fbRewardedDelay
            PreferenceUtils.getInstance().savePrefInt(fbRewardedDelay, "FB_REWARDED_DELAY")
        }

        if (mBusinessModelArray?.fbBanner != null) {
            val bannerAdFb = mBusinessModelArray.fbBanner
            PreferenceUtils.getInstance().savePrefString("FB_BANNER", bannerAdFb)
        }

        if (mBusinessModelArray?.fbInterstitial != null) {
            val interstitialAdFb = mBusinessModelArray.fbInterstitial
            PreferenceUtils.getInstance().savePrefString("FB_INTERSTITIAL", interstitialAdFb)
        }
        if (mBusinessModelArray?.fbRewarded != null) {
            val rewardedAdFb = mBusinessModelArray.fbRewarded
            PreferenceUtils.getInstance().savePrefString("FB_REWARDED", rewardedAdFb)
        }

        // Boolean flags carry no null check of their own, so each one overwrites its key every
        // time a model is present.
        if (mBusinessModelArray != null) {
            val fileUpload = mBusinessModelArray.fileUpload
            PreferenceUtils.getInstance().savePrefBoolean("FILE_UPLOAD", fileUpload)
        }

        if (mBusinessModelArray != null) {
            val photoUpload = mBusinessModelArray.photoUpload
            PreferenceUtils.getInstance().savePrefBoolean("PHOTO_UPLOAD", photoUpload)
        }

        if (mBusinessModelArray != null) {
            val cameraUpload = mBusinessModelArray.cameraPhotoUpload
            PreferenceUtils.getInstance().savePrefBoolean("CAMERA_PHOTO_UPLOAD", cameraUpload)
        }

        if (mBusinessModelArray != null) {
            val multipleFileUpload = mBusinessModelArray.multipleFileUpload
            PreferenceUtils.getInstance().savePrefBoolean("MULTIPLE_FILE_UPLOAD", multipleFileUpload)
        }

        if (mBusinessModelArray != null) {
            val javaScript = mBusinessModelArray.javascript
            PreferenceUtils.getInstance().savePrefBoolean("JAVASCRIPT", javaScript)
        }

        if (mBusinessModelArray != null) {
            val webZoom = mBusinessModelArray.websiteZoom
            PreferenceUtils.getInstance().savePrefBoolean("WEBSITE_ZOOM", webZoom)
        }

        // OFFLINE_MODE is written as false on every call, even when `first` is null, and nothing
        // in the model can set it to true.
        PreferenceUtils.getInstance().savePrefBoolean("OFFLINE_MODE", false)

        if (mBusinessModelArray != null) {
            val pullToRefresh = mBusinessModelArray.pullToRefreshEnable
            PreferenceUtils.getInstance().savePrefBoolean("PULL_TO_REFRESH_ENABLE", pullToRefresh)
        }


        if (mBusinessModelArray != null) {
            val downloadsIn = mBusinessModelArray.downloadsIn
            PreferenceUtils.getInstance().savePrefBoolean("DOWNLOADS_IN", downloadsIn)
        }

        if (mBusinessModelArray != null) {
            val desktopMood = mBusinessModelArray.desktopMood
            PreferenceUtils.getInstance().savePrefBoolean("DESKTOP_MOOD", desktopMood)
        }

        if (mBusinessModelArray != null) {
            val fullScreen = mBusinessModelArray.fullScreen
            PreferenceUtils.getInstance().savePrefBoolean("FULL_SCREEN", fullScreen)
        }

        if (mBusinessModelArray != null) {
            val rtlMood = mBusinessModelArray.rtlMood
            PreferenceUtils.getInstance().savePrefBoolean("RTL_MOOD", rtlMood)
        }

        if (mBusinessModelArray != null) {
            val isSplashScreen = mBusinessModelArray.splashScreen
            PreferenceUtils.getInstance().savePrefBoolean("SPLASH_SCREEN", isSplashScreen)
        }

        // The splash type, quote and footer are strings guarded against null, unlike the
        // SPLASH_SCREEN flag just above them.
        if (mBusinessModelArray?.splashScreenType != null) {
            val splashLoaderType = mBusinessModelArray.splashScreenType
            PreferenceUtils.getInstance().savePrefString("SPLASH_SCREEN_TYPE", splashLoaderType)
        }

        if (mBusinessModelArray?.splashQuote != null) {
            val splashQuote = mBusinessModelArray.splashQuote
            PreferenceUtils.getInstance().savePrefString("SPLASH_QUOTE", splashQuote)
        }

        if (mBusinessModelArray?.splashFooter != null) {
            val splashFooter = mBusinessModelArray.splashFooter
            PreferenceUtils.getInstance().savePrefString("SPLASH_FOOTER", splashFooter)
        }

        // PERMISSION_DIALOG is the last key written; with a non-null model, saveConfig ends after
        // this boolean.
        if (mBusinessModelArray != null) {
            val isPermissionDialog = mBusinessModelArray.permissionDialog
            PreferenceUtils.getInstance().savePrefBoolean("PERMISSION_DIALOG", isPermissionDialog)
        }
    }

    /**
     * The yq1 in `first` is told about the failure before TaskRunnable(4, owner) is queued on
     * i60.e. Swapping the two would let the task run before the callback sees the error.
     */
    override fun i(e: Throwable) {
        (first as yq1).i(e)
        val owner = second as di0
        i60.e.execute(TaskRunnable(4, owner))
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 11 expects w2_2 values in both slots and returns a JSON object with "from" and
            // "to" keys built from their a() results.
            11 -> {
                val json = JSONObject()
                try {
                    json.put("from", (first as w2_2).a())
                    json.put("to", (second as w2_2).a())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                json.toString()
            }
            else -> super.toString()
        }
    }

    override fun v() {
        // This method expects a j41 in `first` and an fp in `second`, and passes the listener to
        // `target.c.b2` without any checks.
        val target = first as j41
        val listener = second as fp
        target.c.b2(listener)
    }

    override fun zza_2(): p71 {
        val source = first as n90
        // `second` must itself implement y61. It can be another ConfigSync, in which case its own
        // zza_2 runs first and its result is nested inside the i90 built here.
        val inner = second as y61
        // The arguments are evaluated left to right, so `source.c` is read before inner.zza_2()
        // runs. A fresh kb_2(5, source) is created on every call.
        return i90(source.c, inner.zza_2(), source.p, source.q, source, kb_2(5, source))
    }

    /**
     * The flag `z` has no effect on what this method does. It always calls c1() on the z90 before
     * t0().t().
     */
    override fun b(z: Boolean) {
        // `first` is still cast to ju0, so an instance whose `first` holds some other type fails
        // here, even though the value is not used afterwards.
        val owner = first as ju0
        val target = second as z90
        target.c1()
        target.t0().t()
    }

    fun getStringByName(name: String): String? {
        // getIdentifier searches the package stored in `second` by the Context constructor and
        // returns 0 when no string resource has that name. This method requires an instance built
        // with a kind other than 12, since kind 12 leaves `first` null.
        val resId = (first as Resources).getIdentifier(name, "string", second as String)
        // An unknown name makes this method return null rather than throw, so callers must handle
        // a missing string themselves.
        if (resId == 0) {
            return null
        } else {
            // The id is already known to exist at this point, so getString resolves it against the
            // current configuration of these Resources.
            return (first as Resources).getString(resId)
        }
    }
}
