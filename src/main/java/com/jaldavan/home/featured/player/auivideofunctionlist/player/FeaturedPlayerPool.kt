/*
 * One process-wide pool for the featured list; getInstance returns the object itself.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.player

object FeaturedPlayerPool : PlayerPool() {
    fun getInstance(): FeaturedPlayerPool {
        return this
    }

}
