package lv.lu.mii.mola.transf;

import lv.lu.mii.lx.repository.ILxModelRepository;
import lv.lu.mii.lx.runtime.stdLib.MutableLong;

/**
 * The global variables of {@code p2_4_2_o}: the trace's indent string and nesting depth.
 */
public class L0_GlobalVars {

    /** The indent string put before each trace line: a newline and one tab per level above 1. */
    public final StringBuilder elemVar___IDENTstr_ = new StringBuilder();

    /** The nesting depth of the trace. */
    public final MutableLong elemVar___IDENTint_ = new MutableLong(0L);

    /**
     * Creates the variables for a run on the given repository; they hold no model objects.
     */
    public L0_GlobalVars(ILxModelRepository repo) {
    }

}
