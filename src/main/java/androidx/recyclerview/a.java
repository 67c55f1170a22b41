package androidx.recyclerview;

/**
 * Only a holder for the static array below; it has no instance members.
 */
public abstract class a {

    /**
     * Styleable attribute ids.
     */
    public static final int[] a = {
        16842948, 16842987, 16842993, 2130969175,
        2130969176, 2130969177, 2130969178, 2130969179,
        2130969382, 2130969968, 2130970084, 2130970105
    };
}
