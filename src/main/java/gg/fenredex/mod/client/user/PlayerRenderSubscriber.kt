/*
 * Each player render event passes the rendered player's uuid to UserCacheManager.attemptCacheFor,
 * so players are cached as they are drawn.
 */
package gg.fenredex.mod.client.user

import gg.fenredex.mod.client.events.PlayerRenderEvent
import gg.fenredex.mod.lib.enhancedeventbus.invokers.Invoker

class PlayerRenderSubscriber: Invoker.SubscriberMethod {
    override fun invoke(arg: Any?) {
        val event = arg as PlayerRenderEvent

        val uuid = event.player.func_146103_bH().id
        UserCacheManager.attemptCacheFor(uuid)
    }
}
