package gg.fenredex.mod.client.utils

import net.minecraft.entity.item.EntityItem

object ItemEntityStackTracker {
    /**
     * The stack size of the item entity, 0 when it holds no stack.
     */
    @JvmStatic
    fun getStackAmount(entity: EntityItem): Int = entity.func_92059_d()?.field_77994_a ?: 0
}
