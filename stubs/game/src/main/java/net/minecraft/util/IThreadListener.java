/* Stand-in for Minecraft 1.8.9's IThreadListener. */
package net.minecraft.util;

import java.util.concurrent.Future;

public interface IThreadListener {
    Future<Object> func_152344_a(Runnable task);

    boolean func_152345_ab();
}
