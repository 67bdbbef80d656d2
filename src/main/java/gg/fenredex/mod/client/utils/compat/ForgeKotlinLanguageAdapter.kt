/*
 * Lets Forge load mod classes written as Kotlin objects. An instance request returns the object's
 * singleton, or calls the no-arg constructor for a plain class. Proxies are written onto the
 * target's singleton.
 */
package gg.fenredex.mod.client.utils.compat

import java.lang.reflect.Field
import java.lang.reflect.Method
import net.minecraftforge.fml.common.FMLModContainer
import net.minecraftforge.fml.common.ILanguageAdapter
import net.minecraftforge.fml.common.ModContainer
import net.minecraftforge.fml.relauncher.Side

class ForgeKotlinLanguageAdapter : ILanguageAdapter {
    override fun getNewInstance(
        container: FMLModContainer?,
        clz: Class<*>,
        classLoader: ClassLoader,
        method: Method?
    ): Any = clz.kotlin.objectInstance ?: clz.newInstance()

    override fun supportsStatics() = false

    override fun setProxy(target: Field, proxyTarget: Class<*>, proxy: Any?) {
        // For a target that is not an object, objectInstance is null, so the field is set
        // statically.
        target.set(proxyTarget.kotlin.objectInstance, proxy)
    }

    override fun setInternalProxies(container: ModContainer?, side: Side?, classLoader: ClassLoader?) {
    }
}
