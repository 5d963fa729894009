/*
 * Holds one generated resource identifier as a compile-time int constant.
 */
package androidx.savedstate.ktx;

public final class R$id {
    public static final int view_tree_saved_state_registry_owner = 2131231362;
}
