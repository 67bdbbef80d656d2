/* Stand-in for Minecraft 1.8.9's Entity. */
package net.minecraft.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class Entity {
    private static final AtomicInteger nextEntityID = new AtomicInteger();
    private final int field_145783_c = nextEntityID.incrementAndGet();
    protected UUID field_96093_i = UUID.randomUUID();
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z;
    protected DataWatcher field_70180_af = new DataWatcher(this);

    public Entity(World world) {
        field_70170_p = world;
        // Only flag slot 0 is registered; the game also registers air and name slots.
        field_70180_af.func_75682_a(0, (byte) 0);
        func_70088_a();
    }

    /** entityInit */
    protected abstract void func_70088_a();

    public int func_145782_y() { return field_145783_c; }
    public UUID func_110124_au() { return field_96093_i; }
    public DataWatcher func_70096_w() { return field_70180_af; }
    /**
     * Always "entity"; the game gives the custom or translated name.
     */
    public String func_70005_c_() { return "entity"; }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** attackEntityFrom */
    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    protected boolean func_70083_f(int flag) { return (field_70180_af.func_75683_a(0) & 1 << flag) != 0; }
    public boolean func_70093_af() { return func_70083_f(1); }
    public boolean func_82150_aj() { return func_70083_f(5); }

    @Override public String toString() { return getClass().getSimpleName() + "['" + func_70005_c_() + "'/" + field_145783_c + "]"; }
}
