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
    public float field_70177_z, field_70125_A;
    public boolean field_70128_L;
    protected DataWatcher field_70180_af;

    public Entity(World world) {
        field_70170_p = world;
        field_70180_af = new DataWatcher(this);
        field_70180_af.func_75682_a(0, (byte) 0);
        func_70088_a();
    }

    /** entityInit: adds this kind of entity's watched values. */
    protected abstract void func_70088_a();

    public int func_145782_y() { return field_145783_c; }

    public UUID func_110124_au() { return field_96093_i; }

    public DataWatcher func_70096_w() { return field_70180_af; }

    public String func_70005_c_() { return "entity"; }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public float func_70047_e() { return 0.85F; }

    public void func_70106_y() { field_70128_L = true; }

    /** attackEntityFrom: the client does not deal damage, the server does. */
    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    /** onDataWatcherUpdate: called for each value the server changed. */
    public void func_145781_i(int dataId) {}

    protected boolean func_70083_f(int flag) { return (field_70180_af.func_75683_a(0) & 1 << flag) != 0; }

    protected void func_70052_a(int flag, boolean set) {
        byte flags = field_70180_af.func_75683_a(0);
        field_70180_af.func_75692_b(0, (byte) (set ? flags | 1 << flag : flags & ~(1 << flag)));
    }

    public boolean func_70093_af() { return func_70083_f(1); }

    public void func_70095_a(boolean sneaking) { func_70052_a(1, sneaking); }

    public boolean func_82150_aj() { return func_70083_f(5); }

    public void func_82142_c(boolean invisible) { func_70052_a(5, invisible); }

    @Override public String toString() { return getClass().getSimpleName() + "['" + func_70005_c_() + "'/" + field_145783_c + "]"; }
}
