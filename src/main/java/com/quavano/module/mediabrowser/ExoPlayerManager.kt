/*
 * Keeps one ExoPlayer per integer position in a map owned by a process-wide singleton, creating
 * each player on the first getPlayer call for that position. The pause methods scan the whole map
 * and act on each entry by comparing its key with the given position, so positions never passed to
 * getPlayer are simply skipped. removePlayer releases and drops one player. releaseAll releases
 * every player and clears the singleton, so the next getInstance builds a fresh manager.
 */
package com.quavano.module.mediabrowser

import android.content.Context
import android.util.Log
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class ExoPlayerManager private constructor(var context: Context) {

    private val players = mutableMapOf<Int, ExoPlayer>()


    /**
     * 根据position获取播放器，第一次没有会初始化，以后可以直接使用
     */
    fun getPlayer(position: Int): ExoPlayer? {
        // A new position gets a player built with the singleton's context and stored, so calling
        // getPlayer(3) twice returns the same instance.
        val player: ExoPlayer?
        if (players[position] != null) {
            player = players[position]
        } else {
            player = ExoPlayer.Builder(context).build()
            players[position] = player
        }
        Log.e(TAG, "getPlayer: $position -- $player")
        return player
    }

    /**
     * Only the player keyed by position is paused; if none exists, nothing happens.
     */
    fun pausePlayer(position: Int) {
        Log.e(TAG, "pausePlayerWithOut: $position")
        val iterator = players.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val position0 = next.key
            val player = next.value
            if (position0 == position) {
                player.pause()
            }

        }
    }

    /**
     * With players at 0, 1 and 2 and position 1, players 0 and 2 pause and 1 plays; a position
     * with no player leaves every player paused.
     */
    fun pauseOthersPlaySelected(position: Int) {
        Log.e(TAG, "pausePlayerWithOut: $position")
        val iterator = players.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val position0 = next.key
            val player = next.value
            if (position0 != position) {
                player.pause()
            }else{
                player.play()
            }

        }
    }

    /**
     * 对这个position以外的播放器进行暂停
     */
    fun pauseOthers(position: Int) {
        // Unlike pauseOthersPlaySelected, the selected player's state is left as it is.
        Log.e(TAG, "pausePlayerWithOut: $position")
        val iterator = players.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val position0 = next.key
            val player = next.value
            if (position0 != position) {
                player.pause()
            }
        }
    }

    /**
     * 释放所有的播放器，并清除单例
     */
    fun releaseAll() {
        Log.e(TAG, "release:")
        val iterator = players.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val player = next.value
            player.release()
        }
        // The next getInstance will create a new manager using the context passed in that call.
        instance = null
        players!!.clear()
    }


    fun removePlayer(position: Int) {
        Log.e(TAG, "removePlayer: $position")
        // The player is released before its entry is removed, and unknown positions are ignored.
        if (players[position] != null) {
            players[position]?.release()
            players!!.remove(position)
        }

    }

    companion object {
        private const val TAG = "ExoPlayerManager"

        @Volatile
        private var instance: ExoPlayerManager? = null

        /**
         * The volatile read skips the lock once a manager exists, and the second check inside
         * synchronized stops two threads from each building one. The context is used only when the
         * manager is created; later calls ignore their argument.
         */
        fun getInstance(context: Context): ExoPlayerManager {
            return instance ?: synchronized(this) {
                instance ?: ExoPlayerManager(context).also {
                    instance = it
                }
            }
        }
    }

}
