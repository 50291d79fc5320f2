package lv.lu.mii.mola.transf;

/**
 * A class-wrapper of {@code p2_4_2_o}.
 */
public class HW {

    private final p2_4_2_o delegate;

    /**
     * Keeps the given instance as is; null is accepted and stored.
     */
    public HW(p2_4_2_o delegate) {
        this.delegate = delegate;
    }

}
