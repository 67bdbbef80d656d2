/*
 * Keeps one cape per player UUID and gives the renderer the texture location for a profile.
 * Registration and removal run through executeOnMainThread. Lookups read the map directly and
 * register the texture with the game's texture manager again if it is missing.
 */
package gg.fenredex.mod.client.cosmetics

import com.mojang.authlib.GameProfile
import gg.fenredex.mod.client.utils.MinecraftUtils
import gg.fenredex.mod.client.utils.executeOnMainThread
import java.util.UUID
import kotlin.jvm.JvmStatic
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.texture.AbstractTexture
import net.minecraft.util.ResourceLocation

object CapeManager {
    private data class Cape(val id: ResourceLocation, val texture: AbstractTexture)

    private val loadedCapes = mutableMapOf<String, Cape>()

    fun registerCape(uuid: UUID, id: String, texture: AbstractTexture) {
        executeOnMainThread {
            val cape = Cape(createIdentifier(id), texture)
            registerTexture(cape)
            // A second registration for the same UUID replaces the earlier cape.
            loadedCapes[uuid.toString()] = cape
        }
    }

    fun removeCape(uuid: UUID) {
        executeOnMainThread {
            loadedCapes.remove(uuid.toString())
        }
    }

    @Suppress("LocalVariableName")
    @JvmStatic
    fun getRenderedCapeFor(profile: GameProfile): ResourceLocation? {
        val cape = loadedCapes[profile.id.toString()] ?: return null
        registerTexture(cape)
        return cape.id
    }

    private fun registerTexture(cape: Cape) {
        // Registration is skipped when the identifier is already present. Two capes created with
        // the same id string therefore share whichever texture was registered first.
        if (!MinecraftUtils.isTexturePresent(cape.id))
            Minecraft.func_71410_x().field_71446_o.func_110579_a(cape.id, cape.texture)
    }

    private fun createIdentifier(id: String): ResourceLocation {
        return ResourceLocation("mantle", "capes/$id")
    }
}
