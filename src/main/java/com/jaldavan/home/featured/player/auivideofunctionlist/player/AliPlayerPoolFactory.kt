/*
 * Maps a pool type string to its shared pool; only the featured type resolves, and any other
 * string, including TYPE_PLAYER_DETAILS, throws IllegalArgumentException.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.player

class AliPlayerPoolFactory {

    fun getPlayerPool(type: String): PlayerPool {
        return when (type) {
            TYPE_PLAYER_FEATURED -> {
                FeaturedPlayerPool.getInstance()
            }
            else -> {
                throw IllegalArgumentException("type undefined")
            }
        }
    }

    companion object {
        const val TYPE_PLAYER_FEATURED = "player_featured"
        const val TYPE_PLAYER_DETAILS = "player_details"
    }
}
