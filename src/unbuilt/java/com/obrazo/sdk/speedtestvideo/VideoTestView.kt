/*
 * Hosts a player view inside a FrameLayout and builds the player it shows. configurePlayer must
 * run before setPlaylistAndPlay: it creates the track selector, the bandwidth meter and the g2
 * player and attaches that player to the view. setPlaylistAndPlay only logs an error while no
 * player is attached. The class implements g_2, and its callbacks c, j, m and q add the view and a
 * layout listener, resume or pause a GL surface, and detach the player, which m does below API 24
 * and q does at 24 and above.
 */
package com.obrazo.sdk.speedtestvideo

import android.content.Context
import android.net.Uri
import android.opengl.GLSurfaceView
import android.widget.FrameLayout

import androidx.compose.foundation.lazy.layout.j0
import androidx.lifecycle.g_2
import androidx.lifecycle.x

import com.google.android.exoplayer2.c1
import com.google.android.exoplayer2.e1
import com.google.android.exoplayer2.g2
import com.google.android.exoplayer2.q0
import com.google.android.exoplayer2.s0
import com.google.android.exoplayer2.t0
import com.google.android.exoplayer2.v0
import com.google.android.exoplayer2.x0
import com.google.android.exoplayer2.y0
import com.google.android.gms.internal.ads.yj0
import com.google.common.collect.g0
import com.google.common.collect.r1

import java.util.Collections
import java.util.HashMap

internal class VideoTestView(context: Context) : FrameLayout(context, null, 0), g_2 {
    val logger = Logger("VideoTestView.kt")


    /**
     * Created with this view but added as a child only in c.
     */
    val playerView = com.google.android.exoplayer2.ui.n_2(context)

    val viewStateTracker = ViewStateTracker()

    /**
     * These start at false and zero, so isViewReady is false until they change. This class never
     * assigns them itself, and c hands this view to LayoutListener.
     */
    var visible = false
    var viewWidth = 0
    var viewHeight = 0

    inner class ViewStateTracker {
        /**
         * Reading timer or owner before it is assigned throws
         * UninitializedPropertyAccessException, and neither is assigned in this file.
         */
        lateinit var timer: Timer
        lateinit var owner: ViewStateOwner

        // True once the view is visible and has been laid out with a non-zero size
        fun isViewReady(): Boolean {
            return visible && viewWidth > 0 && viewHeight > 0
        }
    }

    fun configurePlayer(context: Context) {
        playerView.setUseController(false)
        val freq = 100
        val cellSwitchFreq = 250
        val mobileSwitchFreq = 250
        val preferCellTracksOverMobile = false
        // The arguments are positional, so the local names above are the only record of which
        // value is which.
        val selectionOverride = com.google.android.exoplayer2.k_2(freq, cellSwitchFreq, mobileSwitchFreq, preferCellTracksOverMobile)

        val trackSelector = com.google.android.exoplayer2.trackselection.p_2(context, selectionOverride)

        // The logged size is whatever viewWidth and viewHeight hold at this moment, which is zero
        // if nothing has set them yet.
        logger.log("Configuring video view with no constrains for view of size { width = $viewWidth ; height = $viewHeight }", Logger.LogLevel.DEBUG)


        val standardParameters = com.google.android.exoplayer2.trackselection.i_2(
            com.google.android.exoplayer2.trackselection.h_2(context)
        )
        trackSelector.g(standardParameters)

        // Current parameters of the selector are read under its lock
        val currentParameters = synchronized(trackSelector.c) { trackSelector.g }
        // A second parameter set is built from a builder seeded with the selector's current
        // parameters and given standardParameters through a, then installed in place of the first.
        val taskParamsBuilder = com.google.android.exoplayer2.trackselection.h_2(currentParameters)
        taskParamsBuilder.a(standardParameters)
        val taskParams = com.google.android.exoplayer2.trackselection.i_2(taskParamsBuilder)
        trackSelector.g(taskParams)

        // Build the player with its own bandwidth meter and the track selector above
        val playerBuilder = com.google.android.exoplayer2.q(context)
        val bandwidthMeterBuilder = yj0(context, 2)
        @Suppress("UNCHECKED_CAST")
        val bandwidthMeter = com.google.android.exoplayer2.upstream.o_2(
            bandwidthMeterBuilder.c as Context,
            bandwidthMeterBuilder.d as HashMap<Int, Long>,
            bandwidthMeterBuilder.b,
            bandwidthMeterBuilder.e as com.google.android.exoplayer2.util.v,
            bandwidthMeterBuilder.a_3
        )
        // r stays false through all three builder assignments and is set true only after them,
        // just before g2 consumes the builder.
        com.google.android.exoplayer2.util.a.k(!playerBuilder.r)
        playerBuilder.f = com.google.android.exoplayer2.n_2(0, bandwidthMeter)
        com.google.android.exoplayer2.util.a.k(!playerBuilder.r)
        playerBuilder.e_2 = com.google.android.exoplayer2.n_2(1, trackSelector)
        com.google.android.exoplayer2.util.a.k(!playerBuilder.r)
        playerBuilder.r = true
        val player = g2(playerBuilder)

        // After this assignment, setPlaylistAndPlay and getPlayer see a non-null player.
        playerView.player = player
    }

    /**
     * addView throws if playerView already has a parent, so this must run only once per view
     * instance. Each call also registers one more LayoutListener.
     */
    override fun c(owner: x) {
        viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this@VideoTestView, viewStateTracker))

        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Only a GLSurfaceView surface is resumed, and any other kind of surface is left alone.
     */
    override fun j(owner: x) {
        (playerView.d as? GLSurfaceView)?.onResume()
    }

    /**
     * Below API 24 the player is released here by calling a() and detaching it. From then on,
     * setPlaylistAndPlay logs an error until configurePlayer runs again.
     */
    override fun m(owner: x) {
        if (AndroidVersion.sdkInt < 24) {
            playerView.player?.a()
            playerView.player = null
        }

        val surface = playerView.d
        if (surface is GLSurfaceView) {
            surface.onPause()
        }
    }

    /**
     * At API 24 and above the detach happens here instead of in m, so for a given device only one
     * of the two callbacks does it.
     */
    override fun q(owner: x) {
        if (AndroidVersion.sdkInt >= 24) {
            playerView.player?.a()
            playerView.player = null
        }
    }

    /**
     * Builds a single media item from the playlist URL, marked with the HLS MIME type, wraps it in
     * one media source, and starts playback on the attached player.
     */
    fun setPlaylistAndPlay(playlist: String) {
        val media = playerView.player
        if (media != null) {
            val mediaSourceFactory = q0()
            val drmBuilder = androidx.savedstate.internal.a()
            val uri = Uri.parse(playlist)
            com.google.android.exoplayer2.util.a.k(drmBuilder.e == null || drmBuilder.d != null)
            val mediaItem = if (uri != null) x0(
                uri,
                "application/x-mpegURL",
                if (drmBuilder.d != null) t0(drmBuilder) else null,
                null,
                Collections.emptyList(),
                null,
                r1.e,
                null
            ) else null
            val mediaSource = c1(
                "",
                s0(mediaSourceFactory),
                mediaItem,
                v0(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f),
                e1.p0,
                y0.c
            )
            (media as j0).Q0(g0.w(mediaSource))
            media.C(true)
            media.k()
        } else {
            logger.log("Illegal State: trying to set playlist when view is not ready", Logger.LogLevel.ERROR)
        }
    }

    override fun p(owner: x) {

    }

    override fun t(owner: x) {

    }

    /**
     * Returns null before configurePlayer and after the detach in m or q. Any player attached in
     * this file comes from configurePlayer, so it is a g2.
     */
    fun getPlayer(): g2? {
        return playerView.player as g2?
    }
}
